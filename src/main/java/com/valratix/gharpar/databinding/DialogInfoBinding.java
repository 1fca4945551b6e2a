/*
 * Binds the dialog_info layout, a CardView root holding a second, nested CardView, three text
 * views, an image view and an OK button, to final typed fields. inflate builds the tree from that
 * layout and passes it to bind, which can also wrap a tree inflated elsewhere. bind looks up the
 * six children by ID in a fixed order, refuses to build the object if any is absent, and reports
 * the first one missing. getRoot returns the outer CardView, while cancelCardView is a separate
 * child found by its own ID.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a child CardView resolved by ID, and it is distinct from the root CardView returned by
   * getRoot.
   */
  @NonNull
  public final CardView cancelCardView;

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

  private DialogInfoBinding(@NonNull CardView rootView, @NonNull CardView cancelCardView,
      @NonNull TextView descriptionTextView, @NonNull ImageView dialogImageView,
      @NonNull TextView headingTextView, @NonNull Button okButton,
      @NonNull TextView optionTextView) {
    this.rootView = rootView;
    this.cancelCardView = cancelCardView;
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
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and returned unattached, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below attaches the inflated root. parent
    // must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every missing child breaks out to the throw, so the constructor runs only after all six
    // lookups have succeeded.
    missingId: {
      // cancelCardView is looked up first, so it is the one reported if the layout lacks it, even
      // when other children are also missing.
      id = R.id.cancelCardView;
      CardView cancelCardView = rootView.findViewById(id);
      if (cancelCardView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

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

      id = R.id.optionTextView;
      TextView optionTextView = rootView.findViewById(id);
      if (optionTextView == null) {
        break missingId;
      }

      // The outer root is cast to CardView only here, and the cast throws ClassCastException if
      // the dialog_info root has another type.
      return new DialogInfoBinding((CardView) rootView, cancelCardView, descriptionTextView,
          dialogImageView, headingTextView, okButton, optionTextView);
    }
    // id holds the failed lookup. For example, if only okButton is absent, the message ends with
    // its package:id/okButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
