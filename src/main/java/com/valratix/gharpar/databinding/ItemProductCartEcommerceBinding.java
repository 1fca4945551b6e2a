/*
 * Holds typed references to the views of the item_product_cart_ecommerce layout, so callers reach
 * each one without repeated lookups. Both inflate methods create the layout and hand its root to
 * bind. bind finds each required view by id, stops at the first one that is absent and throws with
 * that id's resource name; otherwise it calls the private constructor once with every reference.
 * All fields are final and set only in that constructor, so a binding stays tied to the one view
 * tree it was built from.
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

public final class ItemProductCartEcommerceBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartProductImage;

  @NonNull
  public final ConstraintLayout clProductDetail;

  @NonNull
  public final CardView clProductImage;

  @NonNull
  public final ConstraintLayout clQuantity;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productprice;

  @NonNull
  public final TextView quantity;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView subroot;

  @NonNull
  public final TextView unitCount;

  /**
   * Private, so instances come only from bind, which has already checked that every child
   * reference is non-null.
   */
  private ItemProductCartEcommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cartProductImage, @NonNull ConstraintLayout clProductDetail,
      @NonNull CardView clProductImage, @NonNull ConstraintLayout clQuantity,
      @NonNull ImageView closeImg, @NonNull CardView cvClose,
      @NonNull ConstraintLayout innerConstraint, @NonNull ImageView ivItemAdd,
      @NonNull ImageView ivSub, @NonNull TextView originalPrice, @NonNull TextView productName,
      @NonNull TextView productprice, @NonNull TextView quantity, @NonNull ConstraintLayout root,
      @NonNull CardView subroot, @NonNull TextView unitCount) {
    this.rootView = rootView;
    this.cartProductImage = cartProductImage;
    this.clProductDetail = clProductDetail;
    this.clProductImage = clProductImage;
    this.clQuantity = clQuantity;
    this.closeImg = closeImg;
    this.cvClose = cvClose;
    this.innerConstraint = innerConstraint;
    this.ivItemAdd = ivItemAdd;
    this.ivSub = ivSub;
    this.originalPrice = originalPrice;
    this.productName = productName;
    this.productprice = productprice;
    this.quantity = quantity;
    this.root = root;
    this.subroot = subroot;
    this.unitCount = unitCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCartEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCartEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that LayoutInflater returns the layout's own root rather than the
    // parent. Attaching is then done by hand, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_product_cart_ecommerce, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the view it is called on as well as its descendants, so every id is
   * searched across the whole item tree.
   */
  @NonNull
  public static ItemProductCartEcommerceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Lookups run in a fixed order, so only the first absent
    // view is reported even when several are missing.
    missingId: {
      id = R.id.cart_product_image;
      ImageView cartProductImage = rootView.findViewById(id);
      if (cartProductImage == null) {
        break missingId;
      }

      id = R.id.cl_product_detail;
      ConstraintLayout clProductDetail = rootView.findViewById(id);
      if (clProductDetail == null) {
        break missingId;
      }

      id = R.id.cl_product_image;
      CardView clProductImage = rootView.findViewById(id);
      if (clProductImage == null) {
        break missingId;
      }

      id = R.id.cl_quantity;
      ConstraintLayout clQuantity = rootView.findViewById(id);
      if (clQuantity == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.cvClose;
      CardView cvClose = rootView.findViewById(id);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.innerConstraint;
      ConstraintLayout innerConstraint = rootView.findViewById(id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.ivItemAdd;
      ImageView ivItemAdd = rootView.findViewById(id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productprice;
      TextView productprice = rootView.findViewById(id);
      if (productprice == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // The root is bound directly, so this step needs no lookup and cannot break to the throw.
      // Because the cast comes before the subroot and unitCount lookups, a root of the wrong type
      // throws here before those two are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subroot;
      CardView subroot = rootView.findViewById(id);
      if (subroot == null) {
        break missingId;
      }

      id = R.id.unitCount;
      TextView unitCount = rootView.findViewById(id);
      if (unitCount == null) {
        break missingId;
      }

      return new ItemProductCartEcommerceBinding((ConstraintLayout) rootView, cartProductImage,
          clProductDetail, clProductImage, clQuantity, closeImg, cvClose, innerConstraint,
          ivItemAdd, ivSub, originalPrice, productName, productprice, quantity, root, subroot,
          unitCount);
    }
    // For example, if every view up to product_name is found but productprice is absent, id equals
    // R.id.productprice here. getResourceName then returns its full name in
    // package:id/productprice form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
