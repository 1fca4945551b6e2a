/*
 * Gives typed access to the views of the product-detail screen, whose root is a ScrollView.
 * inflate builds the tree from R.layout.fragment_product_detail and passes its root to bind. bind
 * looks up twenty child views in a fixed order, stops at the first one that is absent, and reports
 * that view's resource name in a NullPointerException. Only when every lookup succeeds does bind
 * call the private constructor, so each looked-up field of a returned object points at a view
 * found in the tree. The root is exposed twice, once through getRoot() and once as the public root
 * field.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Holds the same object as the public root field, and getRoot() returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final ConstraintLayout cartBadgeLayout;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ConstraintLayout clBottomButton;

  @NonNull
  public final ConstraintLayout clImageProduct;

  /**
   * A Guideline is still a view with an ID, so it is required like the others, and a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageBackCheckout;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final ImageView ivItemSub;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final RecyclerView rvProductImage;

  @NonNull
  public final ConstraintLayout subroot;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final Button tvAddtoCart;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvItemCounter;

  /**
   * Private, because its only caller is bind, after every lookup has returned non-null.
   */
  private FragmentProductDetailBinding(@NonNull ScrollView rootView, @NonNull TextView actualPrice,
      @NonNull ConstraintLayout cartBadgeLayout, @NonNull ImageView cartImageView,
      @NonNull ConstraintLayout cartLayout, @NonNull ConstraintLayout clBottomButton,
      @NonNull ConstraintLayout clImageProduct, @NonNull Guideline guideline5,
      @NonNull ImageView imageBackCheckout, @NonNull ImageView ivItemAdd,
      @NonNull ImageView ivItemSub, @NonNull TextView productDesc, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productQuantity, @NonNull ScrollView root,
      @NonNull RecyclerView rvProductImage, @NonNull ConstraintLayout subroot,
      @NonNull TextView totalPrice, @NonNull Button tvAddtoCart, @NonNull TextView tvCartBadge,
      @NonNull TextView tvItemCounter) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.cartBadgeLayout = cartBadgeLayout;
    this.cartImageView = cartImageView;
    this.cartLayout = cartLayout;
    this.clBottomButton = clBottomButton;
    this.clImageProduct = clImageProduct;
    this.guideline5 = guideline5;
    this.imageBackCheckout = imageBackCheckout;
    this.ivItemAdd = ivItemAdd;
    this.ivItemSub = ivItemSub;
    this.productDesc = productDesc;
    this.productImage = productImage;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.root = root;
    this.rvProductImage = rvProductImage;
    this.subroot = subroot;
    this.totalPrice = totalPrice;
    this.tvAddtoCart = tvAddtoCart;
    this.tvCartBadge = tvCartBadge;
    this.tvItemCounter = tvItemCounter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the step below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id on the missing view.
      // Lookups stop there, and later views are not searched.
      id = R.id.actual_price;
      TextView actualPrice = rootView.findViewById(id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.cartBadgeLayout;
      // The result of findViewById is cast to the declared type on assignment. A view with this ID
      // but a different class therefore raises ClassCastException instead of reaching the null
      // check.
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

      id = R.id.clBottomButton;
      ConstraintLayout clBottomButton = rootView.findViewById(id);
      if (clBottomButton == null) {
        break missingId;
      }

      id = R.id.clImageProduct;
      ConstraintLayout clImageProduct = rootView.findViewById(id);
      if (clImageProduct == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_back_checkout;
      ImageView imageBackCheckout = rootView.findViewById(id);
      if (imageBackCheckout == null) {
        break missingId;
      }

      id = R.id.ivItemAdd;
      ImageView ivItemAdd = rootView.findViewById(id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.ivItemSub;
      ImageView ivItemSub = rootView.findViewById(id);
      if (ivItemSub == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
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

      id = R.id.product_quantity;
      TextView productQuantity = rootView.findViewById(id);
      if (productQuantity == null) {
        break missingId;
      }

      // This cast does not change id, so a root that is not a ScrollView raises ClassCastException
      // here instead of the missing-view error.
      ScrollView root = (ScrollView) rootView;

      // rv_product_image is searched after the root cast, so a wrong root type is reported before
      // a missing image list would be.
      id = R.id.rv_product_image;
      RecyclerView rvProductImage = rootView.findViewById(id);
      if (rvProductImage == null) {
        break missingId;
      }

      id = R.id.subroot;
      ConstraintLayout subroot = rootView.findViewById(id);
      if (subroot == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvAddtoCart;
      Button tvAddtoCart = rootView.findViewById(id);
      if (tvAddtoCart == null) {
        break missingId;
      }

      id = R.id.tvCartBadge;
      TextView tvCartBadge = rootView.findViewById(id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tvItemCounter;
      TextView tvItemCounter = rootView.findViewById(id);
      if (tvItemCounter == null) {
        break missingId;
      }

      // rootView is cast again and passed together with root, so the rootView and root fields end
      // up holding the same view.
      return new FragmentProductDetailBinding((ScrollView) rootView, actualPrice, cartBadgeLayout,
          cartImageView, cartLayout, clBottomButton, clImageProduct, guideline5, imageBackCheckout,
          ivItemAdd, ivItemSub, productDesc, productImage, productName, productQuantity, root,
          rvProductImage, subroot, totalPrice, tvAddtoCart, tvCartBadge, tvItemCounter);
    }
    // For example, if actual_price and cartBadgeLayout are found but cartImageView is not, id
    // holds R.id.cartImageView, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
