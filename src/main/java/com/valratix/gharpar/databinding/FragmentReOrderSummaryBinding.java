/*
 * Holds typed references to the views of the fragment_re_order_summary layout that bind looks up
 * by id, so callers can reach them without their own lookups. Creation runs from inflate to bind
 * to the private constructor. inflate builds the view tree from the layout resource, can add it to
 * a parent, and passes the root to bind. bind looks up each expected id under that root in a fixed
 * order and throws at the first one not found; otherwise it builds the binding. All fields are
 * final and set once, so the binding keeps pointing at the views it found when it was created.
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
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, directly or through inflate, because the constructor is
 * private. That means every field has already passed a null check when an object exists.
 */
public final class FragmentReOrderSummaryBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot, which returns it typed as ConstraintLayout.
   * It is the same object that was passed to bind, not a child of it.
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
   * A nested binding rather than a view. bind wraps the view found under toolbar_layout with
   * LayoutCustomToolbarBinding.bind, so that view's own children are reached through this object
   * and not through fields here.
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
   * Typed as plain View, so bind accepts any widget under this id. Callers get only the View API
   * without a cast.
   */
  @NonNull
  public final View view;

  private FragmentReOrderSummaryBinding(@NonNull ConstraintLayout rootView,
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
    // Plain field assignments with no copying or checks. The binding and the view hierarchy share
    // the same view objects, so changes made through a field show on screen.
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
   * Returns the root stored by the constructor, narrowed from the interface's View return type to
   * ConstraintLayout. Callers can use ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * does not build layout params for the root from its layout_ attributes. The caller must set
   * params or add the root to a container that supplies them.
   */
  @NonNull
  public static FragmentReOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A parent, when given, lets LayoutInflater create
   * the root's layout params. The view is only added to the parent when attachToParent is true.
   * Passing true means parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentReOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. The inflated
    // layout's own root is then what comes back, rather than the parent, so bind searches the
    // right tree. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_re_order_summary, parent, false);
    // Adds the root itself after inflating, which gives the same effect as letting the inflater
    // attach it. Because it happens before bind, a lookup failure in bind leaves the view already
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception thrown by bind, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  /**
   * Resolves every expected id under rootView and builds the binding, or throws naming the first
   * id not found. It can be called on a view tree that was inflated elsewhere. That tree must have
   * a ConstraintLayout root, because the root is cast before it is stored.
   */
  @NonNull
  public static FragmentReOrderSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a failed lookup it still holds the id that failed,
    // which is what the error message after the block reports.
    int id;
    // Each failed lookup breaks out of this labelled block. Control then skips the return at its
    // end and falls through to the throw below. Only a run where every lookup succeeds reaches the
    // constructor call.
    missingId: {
      id = R.id.apply_coupon_code_title;
      // findViewById searches rootView and all its descendants, and returns the first match or
      // null. If an id appears twice in the tree, the first one found in the search is the one
      // bound.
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

      id = R.id.cl_order_summery;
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

      id = R.id.cv_special_instruction;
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

      id = R.id.hamperContainer;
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

      // Looked up as a plain View, then handed to LayoutCustomToolbarBinding.bind, which builds
      // the nested binding stored in toolbarLayout. The null check comes first because that bind
      // call needs a non-null view.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception raised by the nested bind passes straight out of this method, so the lookups
      // after this point do not run.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      // The lookups continue in the same fixed order. If several ids are missing, only the first
      // one in this sequence is reported. For example, with both tvDate and validTill absent, the
      // error names tvDate, because its lookup comes earlier.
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

      id = R.id.tv_free_service_discount;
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

      id = R.id.validTill;
      TextView validTill = rootView.findViewById(id);
      if (validTill == null) {
        break missingId;
      }

      // Any widget type is accepted for this id, since the variable is a plain View.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout. That check happens only after all the
      // id lookups have run.
      return new FragmentReOrderSummaryBinding((ConstraintLayout) rootView, applyCouponCodeTitle,
          btnApplyCoupon, clDisclaimer, clOrderSummery, couponCard, couponContainer, couponDesc,
          couponSection, couponTitle, cvAddress, cvAmountBreakUp, cvDate, cvSpecialInstruction,
          discountPercentage, discountTitle, hamperContainer, imageView, imgCouponCard,
          imgCouponIcon, nestedScrollView2, redeemed, removeCoupon, rvOrderSummary,
          binding_toolbarLayout, tvAddress, tvAddressValue, tvCouponDiscount, tvCouponDiscountValue,
          tvDate, tvDealDiscount, tvDealDiscountValue, tvDisclaimerText, tvDiscount, tvDiscountValue,
          tvFreeServiceDiscount, tvFreeServiceDiscountValue, tvNetTotal, tvNetTotalValue, tvOrderTime,
          tvOutStanding, tvOutStandingValue, tvRsTitle, tvSpecialInstructions,
          tvSpecialInstructionsValue, tvSubmitOrder, tvTotalAmount, tvTotalAmountValue, tvTravelCharges,
          tvTravelChargesValue, tvWaitingCharges, tvWaitingChargesValue, validTill, view);
    }
    // Turns the numeric id of the failed lookup into its resource name, in the form
    // package:id/entry. For example, a missing tvSubmitOrder gives a name ending in
    // id/tvSubmitOrder, which the message can show instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with some fields unset. The
    // message always starts with the same fixed text followed by the resource name, which lets
    // logs be searched by id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
