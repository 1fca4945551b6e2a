/*
 * Wraps the item_rv_product_detail layout, a ConstraintLayout root with three nested
 * ConstraintLayouts, an ImageView and two TextViews, in typed final fields. Both inflate methods
 * inflate the layout without attaching it, optionally add it to the parent, and then call bind.
 * bind finds all six children by id, in a fixed order, and constructs the binding only when none
 * is missing. Otherwise it throws a NullPointerException naming the first id that was not found.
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

public final class ItemRvProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it has no matching id lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductDetailImage;

  @NonNull
  public final ConstraintLayout clQuantity;

  @NonNull
  public final ConstraintLayout clSoldout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView tvSoldOut;

  private ItemRvProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductDetailImage, @NonNull ConstraintLayout clQuantity,
      @NonNull ConstraintLayout clSoldout, @NonNull ImageView productImage,
      @NonNull TextView quantity, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.clProductDetailImage = clProductDetailImage;
    this.clQuantity = clQuantity;
    this.clSoldout = clSoldout;
    this.productImage = productImage;
    this.quantity = quantity;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view carries no layout params from its layout_ attributes until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the item root itself, not the parent, so bind sees
    // the layout's own top view.
    View root = inflater.inflate(R.layout.item_rv_product_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup and skips to the throw. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.cl_product_detail_image;
      ConstraintLayout clProductDetailImage = rootView.findViewById(id);
      if (clProductDetailImage == null) {
        break missingId;
      }

      id = R.id.cl_quantity;
      ConstraintLayout clQuantity = rootView.findViewById(id);
      if (clQuantity == null) {
        break missingId;
      }

      id = R.id.cl_soldout;
      ConstraintLayout clSoldout = rootView.findViewById(id);
      if (clSoldout == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = rootView.findViewById(id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new ItemRvProductDetailBinding((ConstraintLayout) rootView, clProductDetailImage,
          clQuantity, clSoldout, productImage, quantity, tvSoldOut);
    }
    // For example, if the first five views exist but tvSoldOut does not, id equals R.id.tvSoldOut
    // here. getResourceName then turns it into package:id/tvSoldOut for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
