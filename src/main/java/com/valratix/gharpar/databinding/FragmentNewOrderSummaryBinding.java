/*
 * Binds the views of the fragment_new_order_summary layout to typed final fields, so callers reach
 * each widget without doing their own lookups. Callers get an instance in one of two ways: an
 * inflate overload inflates the layout, optionally adds it to a parent and hands the root to bind,
 * or bind is called directly on a root that is already inflated. bind looks up every id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. Only when
 * all ids are present does it pass the views to the private constructor. The view with id
 * toolbarLayout is wrapped in its own LayoutCustomToolbarBinding instead of being kept as a plain
 * view.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

/**
 * Holds one reference for each view that bind resolves, plus the root. Every field is final and
 * set once, so a newly inflated tree needs a new binding instead of reusing an old one.
 */
public final class FragmentNewOrderSummaryBinding implements ViewBinding {
  /**
   * Private, unlike the widget fields; callers reach it through getRoot, which the ViewBinding
   * interface requires. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several ids in bind use underscores while their fields use camelCase, for example
   * apply_coupon_code_title for this field and tv_first_time_discount for tvFirstTimeDiscount.
   * When searching the layout, use the id shown in bind, not the field name.
   */
  @NonNull
  public final TextView applyCouponCodeTitle;

  @NonNull
  public final Button btnApplyCoupon;

  /**
   * cardRadio and cashRadio are separate RadioButton fields, and nothing in this class links their
   * checked states to each other.
   */
  @NonNull
  public final RadioButton cardRadio;

  @NonNull
  public final ImageView cardlogo;

  @NonNull
  public final ImageView cashLogo;

  @NonNull
  public final RadioButton cashRadio;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clDisclaimer;

  @NonNull
  public final ConstraintLayout clOrderSummery;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPaymentHeading;

  @NonNull
  public final ConstraintLayout clPaymentMethods;

  @NonNull
  public final ConstraintLayout clcash;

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
  public final CardView cvDate;

  /**
   * Typed as ConstraintLayout, while cvAddress and cvDate are CardView. The field type must match
   * the layout element, because bind assigns the findViewById result to this type and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvSpecialInstruction;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final ConstraintLayout giftHamperContainer;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCouponCard;

  @NonNull
  public final ImageView imgCouponIcon;

  @NonNull
  public final ImageView imgwallet;

  @NonNull
  public final ImageView ivOrderSummary;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView paymentHeading;

  @NonNull
  public final TextView redeemed;

  @NonNull
  public final TextView removeCoupon;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderSummary;

  /**
   * A nested binding rather than a view: bind finds the view with this id and passes it to
   * LayoutCustomToolbarBinding.bind, so the widgets inside it are reached through this object.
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
  public final TextView tvFirstTimeDiscount;

  @NonNull
  public final TextView tvFirstTimeDiscountTitle;

  @NonNull
  public final TextView tvFreeServiceDiscountTitle;

  @NonNull
  public final TextView tvFreeServiceDiscountValue;

  @NonNull
  public final TextView tvLateReachDiscountTitle;

  @NonNull
  public final TextView tvLateReachDiscountValue;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRsTitle;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalValue;

  /**
   * Declared as Button, so the layout element with this id must be a Button or a subclass,
   * otherwise the assignment in bind fails.
   */
  @NonNull
  public final Button tvSubmitOrder;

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
   * view and view1 are typed as plain View, so only base View members are available through them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout wallet;

  /**
   * A SwitchCompat from AppCompat, not the framework Switch; the layout element must be this class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SwitchCompat walletSwitch;

  @NonNull
  public final TextView walletamount;

  @NonNull
  public final TextView walletdesc;

  @NonNull
  public final TextView walletdesc1;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each view field refers
   * to a view found under the same root. The parameters must stay in the same order as the
   * argument list in bind. Many of them share the TextView type, so a swapped pair still compiles
   * but binds two fields to each other's views.
   */
  private FragmentNewOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCouponCodeTitle, @NonNull Button btnApplyCoupon,
      @NonNull RadioButton cardRadio, @NonNull ImageView cardlogo, @NonNull ImageView cashLogo,
      @NonNull RadioButton cashRadio, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clDisclaimer, @NonNull ConstraintLayout clOrderSummery,
      @NonNull ConstraintLayout clPayment, @NonNull ConstraintLayout clPaymentHeading,
      @NonNull ConstraintLayout clPaymentMethods, @NonNull ConstraintLayout clcash,
      @NonNull ConstraintLayout couponCard, @NonNull ConstraintLayout couponContainer,
      @NonNull TextView couponDesc, @NonNull ConstraintLayout couponSection,
      @NonNull TextView couponTitle, @NonNull CardView cvAddress, @NonNull CardView cvDate,
      @NonNull ConstraintLayout cvSpecialInstruction, @NonNull TextView description,
      @NonNull TextView discountPercentage, @NonNull TextView discountTitle,
      @NonNull ConstraintLayout giftHamperContainer, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView icon, @NonNull ImageView imageView,
      @NonNull ImageView imgCouponCard, @NonNull ImageView imgCouponIcon, @NonNull ImageView imgwallet,
      @NonNull ImageView ivOrderSummary, @NonNull NestedScrollView nestedScrollView2,
      @NonNull TextView paymentHeading, @NonNull TextView redeemed, @NonNull TextView removeCoupon,
      @NonNull RecyclerView rvOrderSummary, @NonNull LayoutCustomToolbarBinding toolbarLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressValue, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCouponDiscountValue, @NonNull TextView tvDate, @NonNull TextView tvDealDiscount,
      @NonNull TextView tvDealDiscountValue, @NonNull TextView tvDisclaimerText,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvFirstTimeDiscount, @NonNull TextView tvFirstTimeDiscountTitle,
      @NonNull TextView tvFreeServiceDiscountTitle, @NonNull TextView tvFreeServiceDiscountValue,
      @NonNull TextView tvLateReachDiscountTitle, @NonNull TextView tvLateReachDiscountValue,
      @NonNull TextView tvOrderTime, @NonNull TextView tvRsTitle, @NonNull TextView tvSubTotal,
      @NonNull TextView tvSubTotalValue, @NonNull Button tvSubmitOrder,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountValue,
      @NonNull TextView tvTravelCharges, @NonNull TextView tvTravelChargesValue,
      @NonNull TextView tvWaitingCharges, @NonNull TextView tvWaitingChargesValue,
      @NonNull TextView validTill, @NonNull View view, @NonNull View view1,
      @NonNull ConstraintLayout wallet, @NonNull SwitchCompat walletSwitch,
      @NonNull TextView walletamount, @NonNull TextView walletdesc, @NonNull TextView walletdesc1) {
    // Only references are stored; no view is checked or changed here.
    this.rootView = rootView;
    this.applyCouponCodeTitle = applyCouponCodeTitle;
    this.btnApplyCoupon = btnApplyCoupon;
    this.cardRadio = cardRadio;
    this.cardlogo = cardlogo;
    this.cashLogo = cashLogo;
    this.cashRadio = cashRadio;
    this.clCard = clCard;
    this.clDisclaimer = clDisclaimer;
    this.clOrderSummery = clOrderSummery;
    this.clPayment = clPayment;
    this.clPaymentHeading = clPaymentHeading;
    this.clPaymentMethods = clPaymentMethods;
    this.clcash = clcash;
    this.couponCard = couponCard;
    this.couponContainer = couponContainer;
    this.couponDesc = couponDesc;
    this.couponSection = couponSection;
    this.couponTitle = couponTitle;
    this.cvAddress = cvAddress;
    this.cvDate = cvDate;
    this.cvSpecialInstruction = cvSpecialInstruction;
    this.description = description;
    this.discountPercentage = discountPercentage;
    this.discountTitle = discountTitle;
    this.giftHamperContainer = giftHamperContainer;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.icon = icon;
    this.imageView = imageView;
    this.imgCouponCard = imgCouponCard;
    this.imgCouponIcon = imgCouponIcon;
    this.imgwallet = imgwallet;
    this.ivOrderSummary = ivOrderSummary;
    this.nestedScrollView2 = nestedScrollView2;
    this.paymentHeading = paymentHeading;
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
    this.tvFirstTimeDiscount = tvFirstTimeDiscount;
    this.tvFirstTimeDiscountTitle = tvFirstTimeDiscountTitle;
    this.tvFreeServiceDiscountTitle = tvFreeServiceDiscountTitle;
    this.tvFreeServiceDiscountValue = tvFreeServiceDiscountValue;
    this.tvLateReachDiscountTitle = tvLateReachDiscountTitle;
    this.tvLateReachDiscountValue = tvLateReachDiscountValue;
    this.tvOrderTime = tvOrderTime;
    this.tvRsTitle = tvRsTitle;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvTravelCharges = tvTravelCharges;
    this.tvTravelChargesValue = tvTravelChargesValue;
    this.tvWaitingCharges = tvWaitingCharges;
    this.tvWaitingChargesValue = tvWaitingChargesValue;
    this.validTill = validTill;
    this.view = view;
    this.view1 = view1;
    this.wallet = wallet;
    this.walletSwitch = walletSwitch;
    this.walletamount = walletamount;
    this.walletdesc = walletdesc;
    this.walletdesc1 = walletdesc1;
  }

  /**
   * Returns the same rootView on every call. The return type narrows ViewBinding's View to
   * ConstraintLayout, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout params from a parent and the
   * caller must place the returned root itself.
   */
  @NonNull
  public static FragmentNewOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search the parent. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_new_order_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because otherwise this call throws
      // NullPointerException. The root is added before bind runs, so if bind then throws, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated roots go through the same checks as
    // roots passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any root the caller already holds. The root must be a ConstraintLayout and must
   * contain every id looked up below, or this method throws.
   */
  @NonNull
  public static FragmentNewOrderSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Each step stores the id before looking it up, so on a break id still holds the id that
    // failed. Example: if couponDesc and validTill were both absent, the lookups through
    // couponContainer succeed, couponDesc returns null, and the block is left with id equal to
    // R.id.couponDesc. validTill is never checked, so only the first absent id in this order is
    // reported.
    missingId: {
      // findViewById checks rootView itself before its descendants. If an id appears more than
      // once in the tree, it returns the first match found in a depth-first walk.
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

      id = R.id.cardRadio;
      RadioButton cardRadio = rootView.findViewById(id);
      if (cardRadio == null) {
        break missingId;
      }

      id = R.id.cardlogo;
      ImageView cardlogo = rootView.findViewById(id);
      if (cardlogo == null) {
        break missingId;
      }

      id = R.id.cashLogo;
      ImageView cashLogo = rootView.findViewById(id);
      if (cashLogo == null) {
        break missingId;
      }

      id = R.id.cashRadio;
      RadioButton cashRadio = rootView.findViewById(id);
      if (cashRadio == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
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

      id = R.id.clPayment;
      ConstraintLayout clPayment = rootView.findViewById(id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.clPaymentHeading;
      ConstraintLayout clPaymentHeading = rootView.findViewById(id);
      if (clPaymentHeading == null) {
        break missingId;
      }

      id = R.id.clPaymentMethods;
      ConstraintLayout clPaymentMethods = rootView.findViewById(id);
      if (clPaymentMethods == null) {
        break missingId;
      }

      id = R.id.clcash;
      ConstraintLayout clcash = rootView.findViewById(id);
      if (clcash == null) {
        break missingId;
      }

      id = R.id.couponCard;
      ConstraintLayout couponCard = rootView.findViewById(id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      ConstraintLayout couponContainer = rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponDesc;
      TextView couponDesc = rootView.findViewById(id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.couponSection;
      ConstraintLayout couponSection = rootView.findViewById(id);
      if (couponSection == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.cvAddress;
      CardView cvAddress = rootView.findViewById(id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cvDate;
      CardView cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cvSpecialInstruction;
      ConstraintLayout cvSpecialInstruction = rootView.findViewById(id);
      if (cvSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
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

      id = R.id.gift_hamper_container;
      ConstraintLayout giftHamperContainer = rootView.findViewById(id);
      if (giftHamperContainer == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      id = R.id.imgwallet;
      ImageView imgwallet = rootView.findViewById(id);
      if (imgwallet == null) {
        break missingId;
      }

      id = R.id.ivOrderSummary;
      ImageView ivOrderSummary = rootView.findViewById(id);
      if (ivOrderSummary == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.paymentHeading;
      TextView paymentHeading = rootView.findViewById(id);
      if (paymentHeading == null) {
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

      id = R.id.toolbarLayout;
      // Kept as a plain View because it is handed to LayoutCustomToolbarBinding.bind instead of
      // being stored.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup, before tvAddress and the later ids are
      // checked. Whatever it does for its own views happens at this point, ahead of any failure
      // for the remaining ids.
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

      id = R.id.tv_first_time_discount;
      TextView tvFirstTimeDiscount = rootView.findViewById(id);
      if (tvFirstTimeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_first_time_discount_title;
      TextView tvFirstTimeDiscountTitle = rootView.findViewById(id);
      if (tvFirstTimeDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeServiceDiscountTitle;
      TextView tvFreeServiceDiscountTitle = rootView.findViewById(id);
      if (tvFreeServiceDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeServiceDiscountValue;
      TextView tvFreeServiceDiscountValue = rootView.findViewById(id);
      if (tvFreeServiceDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_late_reach_discount_title;
      TextView tvLateReachDiscountTitle = rootView.findViewById(id);
      if (tvLateReachDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_late_reach_discount_value;
      TextView tvLateReachDiscountValue = rootView.findViewById(id);
      if (tvLateReachDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvRsTitle;
      TextView tvRsTitle = rootView.findViewById(id);
      if (tvRsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = rootView.findViewById(id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvSubTotalValue;
      TextView tvSubTotalValue = rootView.findViewById(id);
      if (tvSubTotalValue == null) {
        break missingId;
      }

      id = R.id.tvSubmitOrder;
      // A layout element of the wrong type at this id fails the assignment with ClassCastException
      // rather than returning null. That error bypasses the labeled block, so it does not produce
      // the missing-id message.
      Button tvSubmitOrder = rootView.findViewById(id);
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

      id = R.id.view;
      // The widest type, so any element with this id passes the assignment; only its presence is
      // required.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.wallet;
      ConstraintLayout wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.walletSwitch;
      SwitchCompat walletSwitch = rootView.findViewById(id);
      if (walletSwitch == null) {
        break missingId;
      }

      id = R.id.walletamount;
      TextView walletamount = rootView.findViewById(id);
      if (walletamount == null) {
        break missingId;
      }

      id = R.id.walletdesc;
      TextView walletdesc = rootView.findViewById(id);
      if (walletdesc == null) {
        break missingId;
      }

      id = R.id.walletdesc1;
      // This is the last required id. Reaching the return below means every lookup in the block
      // returned a view.
      TextView walletdesc1 = rootView.findViewById(id);
      if (walletdesc1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // id was found. The arguments follow the constructor's parameter order exactly, with
      // binding_toolbarLayout filling the toolbarLayout slot.
      return new FragmentNewOrderSummaryBinding((ConstraintLayout) rootView, applyCouponCodeTitle,
          btnApplyCoupon, cardRadio, cardlogo, cashLogo, cashRadio, clCard, clDisclaimer,
          clOrderSummery, clPayment, clPaymentHeading, clPaymentMethods, clcash, couponCard,
          couponContainer, couponDesc, couponSection, couponTitle, cvAddress, cvDate,
          cvSpecialInstruction, description, discountPercentage, discountTitle, giftHamperContainer,
          guideline5, guideline6, icon, imageView, imgCouponCard, imgCouponIcon, imgwallet,
          ivOrderSummary, nestedScrollView2, paymentHeading, redeemed, removeCoupon, rvOrderSummary,
          binding_toolbarLayout, tvAddress, tvAddressValue, tvCouponDiscount, tvCouponDiscountValue,
          tvDate, tvDealDiscount, tvDealDiscountValue, tvDisclaimerText, tvDiscount, tvDiscountValue,
          tvFirstTimeDiscount, tvFirstTimeDiscountTitle, tvFreeServiceDiscountTitle,
          tvFreeServiceDiscountValue, tvLateReachDiscountTitle, tvLateReachDiscountValue,
          tvOrderTime, tvRsTitle, tvSubTotal, tvSubTotalValue, tvSubmitOrder, tvTotalAmount,
          tvTotalAmountValue, tvTravelCharges, tvTravelChargesValue, tvWaitingCharges,
          tvWaitingChargesValue, validTill, view, view1, wallet, walletSwitch, walletamount,
          walletdesc, walletdesc1);
    }
    // Reached only through a break, so id holds an id from R. getResourceName turns it into a
    // readable name of the form package:id/entry, so the message shows the layout id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of the listed ids fails here on the first bind, rather than later
    // when the field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
