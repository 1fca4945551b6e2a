/*
 * Holds typed references to every view of the order summary layout: the bill rows, coupon and
 * special-note sections, the address and item lists, and the submit button. Instances come only
 * from bind, which both inflate overloads reach after inflating the layout. bind looks up each
 * view by ID and stops at the first one missing, throwing a NullPointerException that names it.
 * The layout's root is stored twice, as the private rootView behind getRoot and as the public root
 * field. A root that is not a ConstraintLayout fails with a ClassCastException instead.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentEcommerceOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView applyCoupon;

  @NonNull
  public final ConstraintLayout bill;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clItems;

  @NonNull
  public final ConstraintLayout clSpecialNotes;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponDiscountValue;

  /**
   * A plain ConstraintLayout reference; unlike an include, it gets no binding of its own.
   */
  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final TextView dealDiscount;

  @NonNull
  public final TextView dealDiscountValue;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView deliveryFeeValue;

  @NonNull
  public final EditText etSpecialInstruction;

  @NonNull
  public final EditText etcoupon;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final TextView itemTotalValue;

  @NonNull
  public final TextView netTotal;

  @NonNull
  public final TextView netTotalValue;

  @NonNull
  public final TextView removeCoupon;

  /**
   * Same object as rootView. bind assigns it the cast root without a lookup, so it needs no null
   * check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView specialNotesTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tvSubmitOrder;

  @NonNull
  public final TextView tvcoupon;

  /**
   * Typed as a bare View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Private; bind passes the views in field order. Adding or removing a view means changing the
   * field, this parameter list and the constructor call in bind together.
   */
  private FragmentEcommerceOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView applyCoupon, @NonNull ConstraintLayout bill,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clItems,
      @NonNull ConstraintLayout clSpecialNotes, @NonNull TextView couponDiscount,
      @NonNull TextView couponDiscountValue, @NonNull ConstraintLayout customToolbar,
      @NonNull TextView dealDiscount, @NonNull TextView dealDiscountValue,
      @NonNull TextView deliveryFee, @NonNull TextView deliveryFeeValue,
      @NonNull EditText etSpecialInstruction, @NonNull EditText etcoupon,
      @NonNull ImageView imageBack, @NonNull TextView itemTotal, @NonNull TextView itemTotalValue,
      @NonNull TextView netTotal, @NonNull TextView netTotalValue, @NonNull TextView removeCoupon,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvAddress,
      @NonNull RecyclerView rvItems, @NonNull TextView specialNotesTitle, @NonNull TextView title,
      @NonNull Button tvSubmitOrder, @NonNull TextView tvcoupon, @NonNull View view1) {
    this.rootView = rootView;
    this.amount = amount;
    this.applyCoupon = applyCoupon;
    this.bill = bill;
    this.clCoupon = clCoupon;
    this.clItems = clItems;
    this.clSpecialNotes = clSpecialNotes;
    this.couponDiscount = couponDiscount;
    this.couponDiscountValue = couponDiscountValue;
    this.customToolbar = customToolbar;
    this.dealDiscount = dealDiscount;
    this.dealDiscountValue = dealDiscountValue;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeValue = deliveryFeeValue;
    this.etSpecialInstruction = etSpecialInstruction;
    this.etcoupon = etcoupon;
    this.imageBack = imageBack;
    this.itemTotal = itemTotal;
    this.itemTotalValue = itemTotalValue;
    this.netTotal = netTotal;
    this.netTotalValue = netTotalValue;
    this.removeCoupon = removeCoupon;
    this.root = root;
    this.rvAddress = rvAddress;
    this.rvItems = rvItems;
    this.specialNotesTitle = specialNotesTitle;
    this.title = title;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvcoupon = tvcoupon;
    this.view1 = view1;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommerceOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommerceOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the inflated root, not the parent, comes
    // back for bind. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ecommerce_order_summary, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommerceOrderSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups follow the field order. When several views are missing, only the earliest in that
    // order is reported, for example amount before title.
    missingId: {
      id = R.id.amount;
      // findViewById is generic, so each result is cast to the declared type. A view of another
      // class with this ID throws ClassCastException rather than taking the null branch.
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.apply_coupon;
      TextView applyCoupon = rootView.findViewById(id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.bill;
      ConstraintLayout bill = rootView.findViewById(id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.clItems;
      ConstraintLayout clItems = rootView.findViewById(id);
      if (clItems == null) {
        break missingId;
      }

      id = R.id.clSpecialNotes;
      ConstraintLayout clSpecialNotes = rootView.findViewById(id);
      if (clSpecialNotes == null) {
        break missingId;
      }

      id = R.id.coupon_discount;
      TextView couponDiscount = rootView.findViewById(id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_discount_value;
      TextView couponDiscountValue = rootView.findViewById(id);
      if (couponDiscountValue == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.deal_discount;
      TextView dealDiscount = rootView.findViewById(id);
      if (dealDiscount == null) {
        break missingId;
      }

      id = R.id.deal_discount_value;
      TextView dealDiscountValue = rootView.findViewById(id);
      if (dealDiscountValue == null) {
        break missingId;
      }

      id = R.id.delivery_fee;
      TextView deliveryFee = rootView.findViewById(id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.delivery_fee_value;
      TextView deliveryFeeValue = rootView.findViewById(id);
      if (deliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.etSpecialInstruction;
      EditText etSpecialInstruction = rootView.findViewById(id);
      if (etSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.etcoupon;
      EditText etcoupon = rootView.findViewById(id);
      if (etcoupon == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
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

      id = R.id.removeCoupon;
      TextView removeCoupon = rootView.findViewById(id);
      if (removeCoupon == null) {
        break missingId;
      }

      // The cast runs only after the first 21 lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error. id is
      // left unchanged, but no break follows the cast, so its value is not used for this step.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvAddress;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.specialNotesTitle;
      TextView specialNotesTitle = rootView.findViewById(id);
      if (specialNotesTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSubmitOrder;
      Button tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tvcoupon;
      TextView tvcoupon = rootView.findViewById(id);
      if (tvcoupon == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private field and once for root, so both fields
      // refer to one object.
      return new FragmentEcommerceOrderSummaryBinding((ConstraintLayout) rootView, amount,
          applyCoupon, bill, clCoupon, clItems, clSpecialNotes, couponDiscount, couponDiscountValue,
          customToolbar, dealDiscount, dealDiscountValue, deliveryFee, deliveryFeeValue,
          etSpecialInstruction, etcoupon, imageBack, itemTotal, itemTotalValue, netTotal,
          netTotalValue, removeCoupon, root, rvAddress, rvItems, specialNotesTitle, title,
          tvSubmitOrder, tvcoupon, view1);
    }
    // Reached only through a break, so id holds the ID that was not found. For example, if
    // etcoupon were absent, the message would end in its entry name, id/etcoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
