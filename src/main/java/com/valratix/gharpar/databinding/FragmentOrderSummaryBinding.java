/*
 * Gives the order summary screen typed, non-null references to the views of layout
 * fragment_order_summary, so callers read fields instead of searching the view tree. The inflate
 * overloads parse that layout, optionally attach the result to a parent, and pass its root to
 * bind. bind finds each required id in a fixed order, then either builds an instance through the
 * private constructor or throws an exception naming the first id it could not find. The included
 * toolbar is exposed as its own LayoutCustomToolbarBinding, built by delegating to that class's
 * bind. Every field is final and assigned once, so an instance is a fixed snapshot of one inflated
 * view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

/**
 * Instances come only from bind, reached directly or through inflate, so holding one means every
 * looked-up view was present when it was built. The references stay tied to the tree that was
 * bound; inflating again produces a new instance with new views rather than updating this one.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCouponCodeTitle;

  @NonNull
  public final Button btnApplyCoupon;

  @NonNull
  public final ConstraintLayout clDisclaimer;

  @NonNull
  public final ConstraintLayout clOrderSummery;

  @NonNull
  public final ConstraintLayout couponCard;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final ConstraintLayout couponSection;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvAmountBreakUp;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvSpecialInstruction;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final ImageView hamperContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCouponCard;

  @NonNull
  public final ImageView imgCouponIcon;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView redeemed;

  @NonNull
  public final TextView removeCoupon;

  @NonNull
  public final RecyclerView rvOrderSummary;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * its fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponDiscountValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDealDiscount;

  @NonNull
  public final TextView tvDealDiscountValue;

  @NonNull
  public final TextView tvDisclaimerText;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvFreeServiceDiscount;

  @NonNull
  public final TextView tvFreeServiceDiscountValue;

  @NonNull
  public final TextView tvNetTotal;

  @NonNull
  public final TextView tvNetTotalValue;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOutStanding;

  @NonNull
  public final TextView tvOutStandingValue;

  @NonNull
  public final TextView tvRsTitle;

  @NonNull
  public final TextView tvSpecialInstructions;

  @NonNull
  public final TextView tvSpecialInstructionsValue;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  @NonNull
  public final TextView tvTravelCharges;

  @NonNull
  public final TextView tvTravelChargesValue;

  @NonNull
  public final TextView tvWaitingCharges;

  @NonNull
  public final TextView tvWaitingChargesValue;

  @NonNull
  public final TextView validTill;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.view, and callers that
   * need a subclass API must cast.
   */
  @NonNull
  public final View view;

  private FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCouponCodeTitle, @NonNull Button btnApplyCoupon,
      @NonNull ConstraintLayout clDisclaimer, @NonNull ConstraintLayout clOrderSummery,
      @NonNull ConstraintLayout couponCard, @NonNull ConstraintLayout couponContainer,
      @NonNull TextView couponDesc, @NonNull ConstraintLayout couponSection,
      @NonNull TextView couponTitle, @NonNull CardView cvAddress, @NonNull CardView cvAmountBreakUp,
      @NonNull CardView cvDate, @NonNull CardView cvSpecialInstruction,
      @NonNull TextView discountPercentage, @NonNull TextView discountTitle,
      @NonNull ImageView hamperContainer, @NonNull ImageView imageView,
      @NonNull ImageView imgCouponCard, @NonNull ImageView imgCouponIcon,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView redeemed,
      @NonNull TextView removeCoupon, @NonNull RecyclerView rvOrderSummary,
      @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressValue, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCouponDiscountValue, @NonNull TextView tvDate,
      @NonNull TextView tvDealDiscount, @NonNull TextView tvDealDiscountValue,
      @NonNull TextView tvDisclaimerText, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvFreeServiceDiscount,
      @NonNull TextView tvFreeServiceDiscountValue, @NonNull TextView tvNetTotal,
      @NonNull TextView tvNetTotalValue, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOutStanding, @NonNull TextView tvOutStandingValue,
      @NonNull TextView tvRsTitle, @NonNull TextView tvSpecialInstructions,
      @NonNull TextView tvSpecialInstructionsValue, @NonNull TextView tvSubmitOrder,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountValue,
      @NonNull TextView tvTravelCharges, @NonNull TextView tvTravelChargesValue,
      @NonNull TextView tvWaitingCharges, @NonNull TextView tvWaitingChargesValue,
      @NonNull TextView validTill, @NonNull View view) {
    // The root is stored apart from the public fields because it is not found by id; it is the
    // view bind was given.
    this.rootView = rootView;
    this.applyCouponCodeTitle = applyCouponCodeTitle;
    this.btnApplyCoupon = btnApplyCoupon;
    this.clDisclaimer = clDisclaimer;
    this.clOrderSummery = clOrderSummery;
    this.couponCard = couponCard;
    this.couponContainer = couponContainer;
    this.couponDesc = couponDesc;
    this.couponSection = couponSection;
    this.couponTitle = couponTitle;
    this.cvAddress = cvAddress;
    this.cvAmountBreakUp = cvAmountBreakUp;
    this.cvDate = cvDate;
    this.cvSpecialInstruction = cvSpecialInstruction;
    this.discountPercentage = discountPercentage;
    this.discountTitle = discountTitle;
    this.hamperContainer = hamperContainer;
    this.imageView = imageView;
    this.imgCouponCard = imgCouponCard;
    this.imgCouponIcon = imgCouponIcon;
    this.nestedScrollView2 = nestedScrollView2;
    this.redeemed = redeemed;
    this.removeCoupon = removeCoupon;
    this.rvOrderSummary = rvOrderSummary;
    // Stores the child binding built in bind, not the raw include view, so callers never repeat
    // the toolbar lookups.
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponDiscountValue = tvCouponDiscountValue;
    this.tvDate = tvDate;
    this.tvDealDiscount = tvDealDiscount;
    this.tvDealDiscountValue = tvDealDiscountValue;
    this.tvDisclaimerText = tvDisclaimerText;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvFreeServiceDiscount = tvFreeServiceDiscount;
    this.tvFreeServiceDiscountValue = tvFreeServiceDiscountValue;
    this.tvNetTotal = tvNetTotal;
    this.tvNetTotalValue = tvNetTotalValue;
    this.tvOrderTime = tvOrderTime;
    this.tvOutStanding = tvOutStanding;
    this.tvOutStandingValue = tvOutStandingValue;
    this.tvRsTitle = tvRsTitle;
    this.tvSpecialInstructions = tvSpecialInstructions;
    this.tvSpecialInstructionsValue = tvSpecialInstructionsValue;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvTravelCharges = tvTravelCharges;
    this.tvTravelChargesValue = tvTravelChargesValue;
    this.tvWaitingCharges = tvWaitingCharges;
    this.tvWaitingChargesValue = tvWaitingChargesValue;
    this.validTill = validTill;
    this.view = view;
  }

  /**
   * Fulfils ViewBinding by returning the same root object bind received, so the host displays the
   * very tree whose children the fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; with a null parent, LayoutInflater has no container
   * to build LayoutParams for the root, so the root's layout_ attributes are not applied until
   * something adds it to a parent.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to generate the root's LayoutParams even when attachToParent is
   * false; when attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself; with true it
    // would return parent, and bind would search and cast the wrong view. Attaching is instead
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the result is the same whether or not the root joined a
    // parent.
    return bind(root);
  }

  /**
   * Looks up the views under rootView one id at a time and stops at the first that is absent;
   * findViewById also matches rootView itself and searches all descendants, so nesting depth in
   * the layout does not matter. For example, if coupon_card were missing, id would still hold
   * R.id.coupon_card when control breaks out, the exception would name that id, and the lookups
   * after it would be skipped. Each result is assigned to a typed local, so a view of an
   * incompatible class at a matching id raises ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return below and falls through to the error code.
    // That code is reachable only after a failed lookup, so id then holds the missing view's id.
    missingId: {
      id = R.id.apply_coupon_code_title;
      TextView applyCouponCodeTitle = rootView.findViewById(id);
      if (applyCouponCodeTitle == null) {
        break missingId;
      }

      id = R.id.btnApplyCoupon;
      Button btnApplyCoupon = rootView.findViewById(id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      id = R.id.clDisclaimer;
      ConstraintLayout clDisclaimer = rootView.findViewById(id);
      if (clDisclaimer == null) {
        break missingId;
      }

      id = R.id.clOrderSummery;
      ConstraintLayout clOrderSummery = rootView.findViewById(id);
      if (clOrderSummery == null) {
        break missingId;
      }

      id = R.id.coupon_card;
      ConstraintLayout couponCard = rootView.findViewById(id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      ConstraintLayout couponContainer = rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      TextView couponDesc = rootView.findViewById(id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_section;
      ConstraintLayout couponSection = rootView.findViewById(id);
      if (couponSection == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.cvAddress;
      CardView cvAddress = rootView.findViewById(id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cvAmountBreakUp;
      CardView cvAmountBreakUp = rootView.findViewById(id);
      if (cvAmountBreakUp == null) {
        break missingId;
      }

      id = R.id.cvDate;
      CardView cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cvSpecialInstruction;
      CardView cvSpecialInstruction = rootView.findViewById(id);
      if (cvSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.discount_percentage;
      TextView discountPercentage = rootView.findViewById(id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = rootView.findViewById(id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.hamper_container;
      ImageView hamperContainer = rootView.findViewById(id);
      if (hamperContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_coupon_card;
      ImageView imgCouponCard = rootView.findViewById(id);
      if (imgCouponCard == null) {
        break missingId;
      }

      id = R.id.img_coupon_icon;
      ImageView imgCouponIcon = rootView.findViewById(id);
      if (imgCouponIcon == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.redeemed;
      TextView redeemed = rootView.findViewById(id);
      if (redeemed == null) {
        break missingId;
      }

      id = R.id.removeCoupon;
      TextView removeCoupon = rootView.findViewById(id);
      if (removeCoupon == null) {
        break missingId;
      }

      id = R.id.rvOrderSummary;
      RecyclerView rvOrderSummary = rootView.findViewById(id);
      if (rvOrderSummary == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its concrete type is not needed here;
      // only its presence is checked before it is wrapped.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the include in its own binding; how its children are found is decided by that
      // class's bind, and any exception from it propagates out of this method before the later
      // lookups run.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = rootView.findViewById(id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = rootView.findViewById(id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscountValue;
      TextView tvCouponDiscountValue = rootView.findViewById(id);
      if (tvCouponDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDealDiscount;
      TextView tvDealDiscount = rootView.findViewById(id);
      if (tvDealDiscount == null) {
        break missingId;
      }

      id = R.id.tvDealDiscountValue;
      TextView tvDealDiscountValue = rootView.findViewById(id);
      if (tvDealDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerText;
      TextView tvDisclaimerText = rootView.findViewById(id);
      if (tvDisclaimerText == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvFreeServiceDiscount;
      TextView tvFreeServiceDiscount = rootView.findViewById(id);
      if (tvFreeServiceDiscount == null) {
        break missingId;
      }

      id = R.id.tvFreeServiceDiscountValue;
      TextView tvFreeServiceDiscountValue = rootView.findViewById(id);
      if (tvFreeServiceDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvNetTotal;
      TextView tvNetTotal = rootView.findViewById(id);
      if (tvNetTotal == null) {
        break missingId;
      }

      id = R.id.tvNetTotalValue;
      TextView tvNetTotalValue = rootView.findViewById(id);
      if (tvNetTotalValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOutStanding;
      TextView tvOutStanding = rootView.findViewById(id);
      if (tvOutStanding == null) {
        break missingId;
      }

      id = R.id.tvOutStandingValue;
      TextView tvOutStandingValue = rootView.findViewById(id);
      if (tvOutStandingValue == null) {
        break missingId;
      }

      id = R.id.tvRsTitle;
      TextView tvRsTitle = rootView.findViewById(id);
      if (tvRsTitle == null) {
        break missingId;
      }

      id = R.id.tvSpecialInstructions;
      TextView tvSpecialInstructions = rootView.findViewById(id);
      if (tvSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.tvSpecialInstructionsValue;
      TextView tvSpecialInstructionsValue = rootView.findViewById(id);
      if (tvSpecialInstructionsValue == null) {
        break missingId;
      }

      id = R.id.tvSubmitOrder;
      TextView tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountValue;
      TextView tvTotalAmountValue = rootView.findViewById(id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.tvTravelCharges;
      TextView tvTravelCharges = rootView.findViewById(id);
      if (tvTravelCharges == null) {
        break missingId;
      }

      id = R.id.tvTravelChargesValue;
      TextView tvTravelChargesValue = rootView.findViewById(id);
      if (tvTravelChargesValue == null) {
        break missingId;
      }

      id = R.id.tvWaitingCharges;
      TextView tvWaitingCharges = rootView.findViewById(id);
      if (tvWaitingCharges == null) {
        break missingId;
      }

      id = R.id.tvWaitingChargesValue;
      TextView tvWaitingChargesValue = rootView.findViewById(id);
      if (tvWaitingChargesValue == null) {
        break missingId;
      }

      id = R.id.valid_till;
      TextView validTill = rootView.findViewById(id);
      if (validTill == null) {
        break missingId;
      }

      // Found as plain View, so presence is the only check made for this id.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a root of another class raises
      // ClassCastException here, after every lookup has already succeeded. Argument order must
      // match the constructor's parameter list exactly, including binding_toolbarLayout in the
      // toolbarLayout slot.
      return new FragmentOrderSummaryBinding((ConstraintLayout) rootView, applyCouponCodeTitle,
          btnApplyCoupon, clDisclaimer, clOrderSummery, couponCard, couponContainer, couponDesc,
          couponSection, couponTitle, cvAddress, cvAmountBreakUp, cvDate, cvSpecialInstruction,
          discountPercentage, discountTitle, hamperContainer, imageView, imgCouponCard,
          imgCouponIcon, nestedScrollView2, redeemed, removeCoupon, rvOrderSummary,
          binding_toolbarLayout, tvAddress, tvAddressValue, tvCouponDiscount, tvCouponDiscountValue,
          tvDate, tvDealDiscount, tvDealDiscountValue, tvDisclaimerText, tvDiscount,
          tvDiscountValue, tvFreeServiceDiscount, tvFreeServiceDiscountValue, tvNetTotal,
          tvNetTotalValue, tvOrderTime, tvOutStanding, tvOutStandingValue, tvRsTitle,
          tvSpecialInstructions, tvSpecialInstructionsValue, tvSubmitOrder, tvTotalAmount,
          tvTotalAmountValue, tvTravelCharges, tvTravelChargesValue, tvWaitingCharges,
          tvWaitingChargesValue, validTill, view);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // identifies the view by name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result promise, so callers never need
    // a null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
