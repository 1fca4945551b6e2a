/*
 * Wraps the dialog_citiies_list layout, a CardView holding a RecyclerView, two text views and an
 * OK button, in an object with typed fields. Either inflate overload inflates that layout and
 * passes the result to bind, which resolves the four children by ID and refuses to build the
 * object if any is absent. Because every field is final, callers get stable references for the
 * lifetime of the binding.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogCitiiesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Button okButton;

  private DialogCitiiesListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView citiesRecyclerView, @NonNull TextView descriptionTextView,
      @NonNull TextView headingTextView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.citiesRecyclerView = citiesRecyclerView;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the optional addView afterwards means parent must
    // be non-null when attachToParent is true. In that case the inflated root, not parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.dialog_citiies_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiiesListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup jumps past the return to the throw, so no partially filled binding can be
    // created.
    missingId: {
      id = R.id.citiesRecyclerView;
      RecyclerView citiesRecyclerView = rootView.findViewById(id);
      if (citiesRecyclerView == null) {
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

      // okButton is the last ID checked, so it is reported only when the other three children were
      // all found.
      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CardView, even when all
      // four children exist.
      return new DialogCitiiesListBinding((CardView) rootView, citiesRecyclerView,
          descriptionTextView, headingTextView, okButton);
    }
    // The stored int ID is converted to a readable package:id/entry name before it is placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
