/*
 * Binds the dialog_guest_phone layout, a CardView root with three text views, an image view and an
 * OK button, to final typed fields. Either inflate overload inflates that layout and passes the
 * result to bind. bind resolves the five children by ID in a fixed order and throws on the first
 * one absent, and it can also wrap a tree inflated elsewhere. These are the same five IDs and
 * field types that DialogInfoBinding checks, but this layout has no cancelCardView.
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

public final class DialogGuestPhoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dialogImageView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView optionTextView;

  /**
   * The constructor is private, so every instance passes through bind and has all five children
   * present.
   */
  private DialogGuestPhoneBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView dialogImageView,
      @NonNull TextView headingTextView, @NonNull Button okButton,
      @NonNull TextView optionTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.dialogImageView = dialogImageView;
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
  public static DialogGuestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and returned unattached, without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so the bound view is the inflated root, not parent.
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_guest_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below, and success returns from inside the block, so the
    // throw is reached only when a view is missing.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // If this ID belongs to a view that is not an ImageView, the implicit cast throws
      // ClassCastException instead of the missing-view error.
      id = R.id.dialogImageView;
      ImageView dialogImageView = rootView.findViewById(id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // optionTextView is checked last and is reported only when the other four were found.
      id = R.id.optionTextView;
      TextView optionTextView = rootView.findViewById(id);
      if (optionTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the dialog_guest_phone root is not a CardView.
      return new DialogGuestPhoneBinding((CardView) rootView, descriptionTextView, dialogImageView,
          headingTextView, okButton, optionTextView);
    }
    // getResourceName turns the failed int ID into a package:id/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
