/*
 * Binds the dialog_background_location layout, a CardView that holds an alert image, heading and
 * description texts, an option text and an OK button. inflate builds the tree and passes its root
 * to bind. bind finds those five children by id in field order and returns a binding only when all
 * of them exist; otherwise it throws with the missing id's name.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogBackgroundLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView optionTextView;

  /**
   * Private and called only from bind, once each reference is known to be non-null; the three
   * TextView parameters must stay in the order bind passes them.
   */
  private DialogBackgroundLocationBinding(@NonNull CardView rootView,
      @NonNull ImageView alertImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView headingTextView, @NonNull Button okButton,
      @NonNull TextView optionTextView) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.okButton = okButton;
    this.optionTextView = optionTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_background_location, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertImageView;
      ImageView alertImageView = rootView.findViewById(id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      // A view of another class under okButton makes this assignment throw ClassCastException, not
      // a missing-view error.
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionTextView = rootView.findViewById(id);
      if (optionTextView == null) {
        break missingId;
      }

      // The CardView cast runs last, after every child was found; a root of another type throws
      // ClassCastException here.
      return new DialogBackgroundLocationBinding((CardView) rootView, alertImageView,
          descriptionTextView, headingTextView, okButton, optionTextView);
    }
    // For example, if headingTextView is absent, the first two lookups succeed and the message
    // names headingTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
