/*
 * Gives typed access to the views of item_ecommerce_order_summary: the same seven children under
 * the same ids as ItemEcommerceOrderDetailBinding, but taken from a different layout resource.
 * inflate creates the tree and delegates to bind. bind checks the children one by one and only
 * then builds the holder, so a binding exists only when every required view was found.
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
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemEcommerceOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clProductImage;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productUnitCount;

  @NonNull
  public final TextView quantity;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemEcommerceOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clProductImage, @NonNull TextView originalPrice, @NonNull TextView price,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productUnitCount, @NonNull TextView quantity,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.clProductImage = clProductImage;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productImage = productImage;
    this.productName = productName;
    this.productUnitCount = productUnitCount;
    this.quantity = quantity;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcommerceOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the item comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcommerceOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params on the root while returning
    // the root itself. attachToParent then adds the root explicitly, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ecommerce_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcommerceOrderSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in declaration order and stop at the first null, so the thrown message names only
    // that view; e.g. a layout lacking productImage and quantity reports productImage.
    missingId: {
      id = R.id.clProductImage;
      CardView clProductImage = rootView.findViewById(id);
      if (clProductImage == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_unit_count;
      TextView productUnitCount = rootView.findViewById(id);
      if (productUnitCount == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // Both this cast and the one in the constructor call fail with ClassCastException if the
      // root is any other view type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEcommerceOrderSummaryBinding((ConstraintLayout) rootView, clProductImage,
          originalPrice, price, productImage, productName, productUnitCount, quantity, root);
    }
    // Converted to a readable resource name so the error shows which id is missing rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
