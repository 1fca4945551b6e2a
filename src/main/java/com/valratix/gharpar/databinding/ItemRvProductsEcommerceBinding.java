/*
 * Exposes the views of the item_rv_products_ecommerce layout as typed final fields. inflate
 * creates the layout and gives its root to bind. bind looks up eight children by id, stops at the
 * first absent one and throws with that id's resource name. If none is absent, bind creates the
 * binding, and rootProductEcommerce and getRoot then both refer to the layout's top
 * ConstraintLayout.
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

public final class ItemRvProductsEcommerceBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. It is the same object as rootProductEcommerce.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers must cast it to use any subclass methods. bind still requires
   * it to exist.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clProductImage;

  @NonNull
  public final ImageView dealBatch;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  /**
   * Set from the root view by a cast rather than by a lookup, so bind never reports it as missing.
   */
  @NonNull
  public final ConstraintLayout rootProductEcommerce;

  private ItemRvProductsEcommerceBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout clDescription, @NonNull ConstraintLayout clProductImage,
      @NonNull ImageView dealBatch, @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productQuantity,
      @NonNull ConstraintLayout rootProductEcommerce) {
    this.rootView = rootView;
    this.bar = bar;
    this.clDescription = clDescription;
    this.clProductImage = clProductImage;
    this.dealBatch = dealBatch;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.rootProductEcommerce = rootProductEcommerce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvProductsEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from its layout_ attributes until it
    // is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvProductsEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root that bind expects. The
    // parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.item_rv_products_ecommerce, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvProductsEcommerceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break keeps the failed id and jumps past the return to the throw. Lookups follow a
    // fixed order, so only the earliest missing view is named.
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = rootView.findViewById(id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.cl_product_image;
      ConstraintLayout clProductImage = rootView.findViewById(id);
      if (clProductImage == null) {
        break missingId;
      }

      id = R.id.deal_batch;
      ImageView dealBatch = rootView.findViewById(id);
      if (dealBatch == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = rootView.findViewById(id);
      if (productQuantity == null) {
        break missingId;
      }

      // This cast runs after all eight lookups, so any missing child is reported before a root
      // that is not a ConstraintLayout raises ClassCastException.
      ConstraintLayout rootProductEcommerce = (ConstraintLayout) rootView;

      return new ItemRvProductsEcommerceBinding((ConstraintLayout) rootView, bar, clDescription,
          clProductImage, dealBatch, productImage, productName, productPrice, productQuantity,
          rootProductEcommerce);
    }
    // For example, if bar through product_price are found but product_quantity is absent, id is
    // R.id.product_quantity here. The exception message then ends with its full name in
    // package:id/product_quantity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
