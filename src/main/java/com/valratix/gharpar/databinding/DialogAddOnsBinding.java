/*
 * Binds the dialog_add_ons layout, whose top element is a CardView rather than a ConstraintLayout.
 * inflate produces the tree and calls bind, which looks up the heading, cancel icon, add-on list,
 * top layout and must-select label by id, then builds the binding. If any of them is absent, bind
 * throws an exception naming that id. The class attaches nothing to the RecyclerView, so its
 * adapter has to be set by the caller.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogAddOnsBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind, so getRoot returns this narrower type rather than
   * a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvAddOn;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvMustSelectAddon;

  private DialogAddOnsBinding(@NonNull CardView rootView, @NonNull TextView headingTextView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvAddOn,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvMustSelectAddon) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.ivCancel = ivCancel;
    this.rvAddOn = rvAddOn;
    this.topLayout = topLayout;
    this.tvMustSelectAddon = tvMustSelectAddon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated CardView itself, which bind must receive
    // for its cast to hold.
    View root = inflater.inflate(R.layout.dialog_add_ons, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOnsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headingTextView;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rvAddOn;
      RecyclerView rvAddOn = rootView.findViewById(id);
      if (rvAddOn == null) {
        break missingId;
      }

      // topLayout is a child found by id like the others; unlike the root fields of the
      // ConstraintLayout-based bindings, it is not the root itself.
      id = R.id.topLayout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvMustSelectAddon;
      TextView tvMustSelectAddon = rootView.findViewById(id);
      if (tvMustSelectAddon == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups, so a root of another type
      // surfaces as ClassCastException only once every child was found.
      return new DialogAddOnsBinding((CardView) rootView, headingTextView, ivCancel, rvAddOn,
          topLayout, tvMustSelectAddon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
