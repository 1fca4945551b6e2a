/*
 * Binds the fragment_checkout_ecommerce layout to eighteen typed public fields. The public field
 * root and the private rootView end up holding the same ConstraintLayout, because bind casts the
 * given view for both. The other seventeen fields come from findViewById lookups checked in a
 * fixed order; the first miss ends the lookups and bind throws with that id's resource name.
 * inflate only inflates the layout, optionally adds it to a parent, and defers to bind, so both
 * paths apply the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentCheckoutEcommerceBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout bill;

  @NonNull
  public final Button btnAddProductToCart;

  @NonNull
  public final ConstraintLayout clEmptyCart;

  /**
   * Found under R.id.custom_toolbar; several ids in this layout are snake_case while the fields
   * are camelCase, so trace a field to the layout by its id.
   */
  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final ImageView imageBackCheckout;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final TextView itemTotalValue;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final TextView netTotal;

  @NonNull
  public final TextView netTotalValue;

  /**
   * Same ConstraintLayout as rootView, exposed publicly; bind assigns the cast root view to both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvProductCartEcommerce;

  @NonNull
  public final TextView title;

  /**
   * Typed as Button, so the view under R.id.tvCheckout must be a Button or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button tvCheckout;

  @NonNull
  public final TextView tvEmptyCart;

  @NonNull
  public final TextView tvEmptyCartDetails;

  /**
   * Typed as a plain View, so any view type under R.id.view1 passes the check as long as it
   * exists.
   */
  @NonNull
  public final View view1;

  /**
   * Private; parameter order must match the argument list in bind, where the positions line up
   * with the fields.
   */
  private FragmentCheckoutEcommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ConstraintLayout bill,
      @NonNull Button btnAddProductToCart, @NonNull ConstraintLayout clEmptyCart,
      @NonNull ConstraintLayout customToolbar, @NonNull ImageView imageBackCheckout,
      @NonNull TextView itemTotal, @NonNull TextView itemTotalValue, @NonNull ImageView ivEmptyCart,
      @NonNull TextView netTotal, @NonNull TextView netTotalValue, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvProductCartEcommerce, @NonNull TextView title,
      @NonNull Button tvCheckout, @NonNull TextView tvEmptyCart, @NonNull TextView tvEmptyCartDetails,
      @NonNull View view1) {
    this.rootView = rootView;
    this.amount = amount;
    this.bill = bill;
    this.btnAddProductToCart = btnAddProductToCart;
    this.clEmptyCart = clEmptyCart;
    this.customToolbar = customToolbar;
    this.imageBackCheckout = imageBackCheckout;
    this.itemTotal = itemTotal;
    this.itemTotalValue = itemTotalValue;
    this.ivEmptyCart = ivEmptyCart;
    this.netTotal = netTotal;
    this.netTotalValue = netTotalValue;
    this.root = root;
    this.rvProductCartEcommerce = rvProductCartEcommerce;
    this.title = title;
    this.tvCheckout = tvCheckout;
    this.tvEmptyCart = tvEmptyCart;
    this.tvEmptyCartDetails = tvEmptyCartDetails;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against a container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_checkout_ecommerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutEcommerceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, and that order decides which id gets reported when
      // several views are missing.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill;
      ConstraintLayout bill = rootView.findViewById(id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.btnAddProductToCart;
      Button btnAddProductToCart = rootView.findViewById(id);
      if (btnAddProductToCart == null) {
        break missingId;
      }

      id = R.id.clEmptyCart;
      ConstraintLayout clEmptyCart = rootView.findViewById(id);
      if (clEmptyCart == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.image_back_checkout;
      ImageView imageBackCheckout = rootView.findViewById(id);
      if (imageBackCheckout == null) {
        break missingId;
      }

      id = R.id.item_total;
      TextView itemTotal = rootView.findViewById(id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.item_total_value;
      TextView itemTotalValue = rootView.findViewById(id);
      if (itemTotalValue == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = rootView.findViewById(id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.net_total;
      TextView netTotal = rootView.findViewById(id);
      if (netTotal == null) {
        break missingId;
      }

      id = R.id.net_total_value;
      TextView netTotalValue = rootView.findViewById(id);
      if (netTotalValue == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.net_total_value; the next step sets id again before its
      // lookup, so a later failure still reports the right name.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_product_cart_ecommerce;
      RecyclerView rvProductCartEcommerce = rootView.findViewById(id);
      if (rvProductCartEcommerce == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      Button tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvEmptyCart;
      TextView tvEmptyCart = rootView.findViewById(id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      id = R.id.tvEmptyCartDetails;
      TextView tvEmptyCartDetails = rootView.findViewById(id);
      if (tvEmptyCartDetails == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast is repeated for rootView; it matches the root local above.
      return new FragmentCheckoutEcommerceBinding((ConstraintLayout) rootView, amount, bill,
          btnAddProductToCart, clEmptyCart, customToolbar, imageBackCheckout, itemTotal,
          itemTotalValue, ivEmptyCart, netTotal, netTotalValue, root, rvProductCartEcommerce, title,
          tvCheckout, tvEmptyCart, tvEmptyCartDetails, view1);
    }
    // Example: with every view present except title and view1, twelve lookups succeed, the break
    // happens at title, and the message names R.id.title; view1 is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
