/*
 * Binds the layout_custom_toolbar layout under a ConstraintLayout root that is also exposed as
 * customToolBarMainConstraintLayout. Its parts are a back image, a cart image, a cart-badge text
 * view, a fragment-name text view and two inner ConstraintLayouts. inflate creates the tree, and
 * bind fills one holder after checking six child ids in order, throwing with the first absent id's
 * name. bind can also be called on an existing root to get typed access without inflating again.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ConstraintLayout cartBadgeLayout;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final ConstraintLayout cartLayout;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout customToolBarMainConstraintLayout;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvFragmentName;

  private LayoutCustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout cartBadgeLayout,
      @NonNull ImageView cartImageView, @NonNull ConstraintLayout cartLayout,
      @NonNull ConstraintLayout customToolBarMainConstraintLayout, @NonNull TextView tvCartBadge,
      @NonNull TextView tvFragmentName) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cartBadgeLayout = cartBadgeLayout;
    this.cartImageView = cartImageView;
    this.cartLayout = cartLayout;
    this.customToolBarMainConstraintLayout = customToolBarMainConstraintLayout;
    this.tvCartBadge = tvCartBadge;
    this.tvFragmentName = tvFragmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run backImageView, cartBadgeLayout, cartImageView, cartLayout, tvCartBadge,
    // tvFragmentName. A null at any step breaks to the throw with id still set to that step's id,
    // so later views are not searched.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cartBadgeLayout;
      ConstraintLayout cartBadgeLayout = rootView.findViewById(id);
      if (cartBadgeLayout == null) {
        break missingId;
      }

      id = R.id.cartImageView;
      ImageView cartImageView = rootView.findViewById(id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.cartLayout;
      ConstraintLayout cartLayout = rootView.findViewById(id);
      if (cartLayout == null) {
        break missingId;
      }

      // Placed between lookups without touching id; the root cannot be absent, so no break is
      // possible here.
      ConstraintLayout customToolBarMainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvCartBadge;
      TextView tvCartBadge = rootView.findViewById(id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tvFragmentName;
      TextView tvFragmentName = rootView.findViewById(id);
      if (tvFragmentName == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // ConstraintLayout.
      return new LayoutCustomToolbarBinding((ConstraintLayout) rootView, backImageView,
          cartBadgeLayout, cartImageView, cartLayout, customToolBarMainConstraintLayout,
          tvCartBadge, tvFragmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
