/*
 * Inflates the layout R.layout.fragment_new_reorder_summary, or wraps a view that already holds
 * it, and resolves 74 child views by id into public final fields. Callers can then reach each view
 * directly instead of calling findViewById themselves. Control runs from either inflate overload
 * into bind, and only bind calls the private constructor, after every lookup has succeeded. The
 * lookups run in a fixed order, and the first id that finds no view ends the chain: bind throws a
 * NullPointerException naming that id, so a caller gets either a complete binding or none. The
 * view under R.id.toolbarLayout is wrapped in its own LayoutCustomToolbarBinding instead of being
 * stored as a plain view, and no field changes after construction.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

/**
 * Holds one reference per looked-up view plus the root, and implements ViewBinding so that getRoot
 * returns the top of the hierarchy. While a binding object is reachable, every view it refers to
 * stays reachable too. Instances come only from bind, directly or through inflate, because the
 * constructor is private.
 */
public final class FragmentNewReorderSummaryBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout. Every findViewById in bind searched from
     * it, and getRoot returns it unchanged. It is private, unlike the view fields, so callers
     * reach it only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * TextView found under R.id.apply_coupon_code_title. It is the first id bind checks, so a view
     * that holds none of the expected ids reports this one in the exception.
     */
    public final TextView applyCouponCodeTitle;

    /**
     * Found under R.id.btn_apply_coupon. The field is typed Button, so bind's cast also accepts
     * any Button subclass placed under that id, such as a RadioButton or a SwitchCompat.
     */
    public final Button btnApplyCoupon;

    /**
     * RadioButton under R.id.card_radio. The binding only stores the reference: nothing here
     * groups it with cashRadio or sets its checked state.
     */
    public final RadioButton cardRadio;

    /**
     * ImageView under R.id.cardlogo. The id has the same all-lower-case spelling as the field,
     * unlike cashLogo just below.
     */
    public final ImageView cardlogo;

    /**
     * ImageView under R.id.cashLogo. This id is camel-case while cash_radio just below is
     * snake_case, so a rename has to search the layout for the exact spelling of each.
     */
    public final ImageView cashLogo;

    /**
     * RadioButton under R.id.cash_radio. bind checks it after cashLogo and before clCard, so it is
     * the sixth id that can be reported as missing.
     */
    public final RadioButton cashRadio;

    /**
     * ConstraintLayout under R.id.clCard. Any ConstraintLayout subclass under that id passes
     * bind's cast. A view of an unrelated layout class there throws ClassCastException instead of
     * the missing-view NullPointerException.
     */
    public final ConstraintLayout clCard;

    /**
     * ConstraintLayout under R.id.clDisclaimer. tvDisclaimerText is a separate field with its own
     * lookup, so the binding does not depend on how the two nest in the layout.
     */
    public final ConstraintLayout clDisclaimer;

    /**
     * ConstraintLayout under R.id.clOrderSummery. The id has exactly this spelling, which differs
     * from the one used in rvOrderSummary and ivOrderSummary, so a text search for one spelling
     * will miss the other.
     */
    public final ConstraintLayout clOrderSummery;

    /**
     * ConstraintLayout under R.id.clPayment. clPaymentHeading and clPaymentMethods follow it as
     * independent lookups, and this binding records nothing about how the three are nested.
     */
    public final ConstraintLayout clPayment;

    /**
     * ConstraintLayout under R.id.clPaymentHeading. paymentHeading, a TextView with its own id, is
     * bound separately.
     */
    public final ConstraintLayout clPaymentHeading;

    /**
     * ConstraintLayout under R.id.clPaymentMethods, checked immediately before clcash.
     */
    public final ConstraintLayout clPaymentMethods;

    /**
     * ConstraintLayout under R.id.clcash, an all-lower-case id, while the matching card field uses
     * R.id.clCard. The two are the first and last of the seven cl-prefixed lookups in bind.
     */
    public final ConstraintLayout clcash;

    /**
     * Typed ConstraintLayout and found under the snake_case id R.id.coupon_card. A CardView placed
     * under that id would fail bind's cast.
     */
    public final ConstraintLayout couponCard;

    /**
     * ConstraintLayout under R.id.coupon_container. Like the other coupon ids, it is snake_case
     * while the field is camel-case.
     */
    public final ConstraintLayout couponContainer;

    /**
     * TextView under R.id.coupon_desc. Any TextView subclass, a Button included, satisfies the
     * cast.
     */
    public final TextView couponDesc;

    /**
     * ConstraintLayout under R.id.coupon_section, checked between coupon_desc and coupon_title.
     */
    public final ConstraintLayout couponSection;

    /**
     * TextView under R.id.coupon_title. It is the last of the snake_case coupon lookups before the
     * cv-prefixed ids.
     */
    public final TextView couponTitle;

    /**
     * CardView under R.id.cvAddress. The layout needs a CardView or a subclass there, unlike
     * cvSpecialInstruction, which is cast to ConstraintLayout.
     */
    public final CardView cvAddress;

    /**
     * CardView under R.id.cvDate. tvDate is a separate TextView lookup with its own id.
     */
    public final CardView cvDate;

    /**
     * Typed ConstraintLayout even though cvAddress and cvDate are CardView. bind casts the view
     * under R.id.cvSpecialInstruction to ConstraintLayout, so turning that element into a CardView
     * in the layout also requires changing this type and the cast together.
     */
    public final ConstraintLayout cvSpecialInstruction;

    /**
     * TextView under R.id.description, an id with no prefix. A plain text search for it in layout
     * files also matches attribute names that contain the same word.
     */
    public final TextView description;

    /**
     * TextView under R.id.discount_percentage. This snake_case id is unrelated to the camel-case
     * tvDiscount and tvDiscountValue ids further down.
     */
    public final TextView discountPercentage;

    /**
     * TextView under R.id.discount_title, checked right after discount_percentage.
     */
    public final TextView discountTitle;

    /**
     * ConstraintLayout under R.id.gift_hamper_container. It is the last ConstraintLayout lookup
     * before the guidelines.
     */
    public final ConstraintLayout giftHamperContainer;

    /**
     * Guideline under R.id.guideline5. A Guideline draws nothing itself, but findViewById treats
     * it like any other child, so removing it from the layout makes bind throw.
     */
    public final Guideline guideline5;

    /**
     * Guideline under R.id.guideline6, bound the same way as guideline5 and checked immediately
     * after it.
     */
    public final Guideline guideline6;

    /**
     * ImageView under R.id.icon. This short id is easy to reuse by accident, and if several views
     * in the tree share it, bind keeps whichever one findViewById returns.
     */
    public final ImageView icon;

    /**
     * ImageView under R.id.imageView. The field and the id are both spelled imageView, differing
     * from the ImageView class only by the case of the first letter.
     */
    public final ImageView imageView;

    /**
     * ImageView under R.id.img_coupon_card, a snake_case id, unlike imgwallet and ivOrderSummary.
     */
    public final ImageView imgCouponCard;

    /**
     * ImageView under R.id.img_coupon_icon, checked right after img_coupon_card.
     */
    public final ImageView imgCouponIcon;

    /**
     * ImageView under R.id.imgwallet. The wallet-related fields use several spellings (imgwallet,
     * wallet, wallet_switch, walletamount), so each id has to be matched exactly.
     */
    public final ImageView imgwallet;

    /**
     * ImageView under R.id.ivOrderSummary, checked just before nestedScrollView2.
     */
    public final ImageView ivOrderSummary;

    /**
     * NestedScrollView from androidx under R.id.nestedScrollView2. A framework ScrollView under
     * that id would fail the cast, because the two classes are unrelated.
     */
    public final NestedScrollView nestedScrollView2;

    /**
     * TextView under R.id.paymentHeading. It is separate from the ConstraintLayout
     * clPaymentHeading.
     */
    public final TextView paymentHeading;

    /**
     * TextView under R.id.redeemed.
     */
    public final TextView redeemed;

    /**
     * TextView under R.id.remove_coupon. Because it is typed TextView, a Button placed under that
     * id would also pass.
     */
    public final TextView removeCoupon;

    /**
     * RecyclerView under R.id.rvOrderSummary. bind only stores the reference and sets no adapter
     * or layout manager on it.
     */
    public final RecyclerView rvOrderSummary;

    /**
     * A nested binding, not a view. bind finds the view under R.id.toolbarLayout, passes it to
     * LayoutCustomToolbarBinding.bind and stores the result here, so the toolbar's own child views
     * are reached through this object.
     */
    public final LayoutCustomToolbarBinding toolbarLayout;

    /**
     * TextView under R.id.tvAddress. It is the first lookup after the nested toolbar binding is
     * built.
     */
    public final TextView tvAddress;

    /**
     * TextView under R.id.tvAddressValue, a separate view from tvAddress with its own required id.
     */
    public final TextView tvAddressValue;

    /**
     * TextView under R.id.tvCouponDiscount. It is independent of the snake_case coupon ids above.
     */
    public final TextView tvCouponDiscount;

    /**
     * TextView under R.id.tvCouponDiscountValue.
     */
    public final TextView tvCouponDiscountValue;

    /**
     * TextView under R.id.tvDate. It is separate from the CardView cvDate.
     */
    public final TextView tvDate;

    /**
     * TextView under R.id.tvDealDiscount.
     */
    public final TextView tvDealDiscount;

    /**
     * TextView under R.id.tvDealDiscountValue.
     */
    public final TextView tvDealDiscountValue;

    /**
     * TextView under R.id.tvDisclaimerText. It is bound on its own rather than through the
     * clDisclaimer container.
     */
    public final TextView tvDisclaimerText;

    /**
     * TextView under R.id.tvDiscount.
     */
    public final TextView tvDiscount;

    /**
     * TextView under R.id.tvDiscountValue. It is the last camel-case tv id before the run of
     * snake_case ones.
     */
    public final TextView tvDiscountValue;

    /**
     * TextView under the snake_case id R.id.tv_first_time_discount. This is the first of six
     * fields whose ids are snake_case although the fields are camel-case.
     */
    public final TextView tvFirstTimeDiscount;

    /**
     * TextView under R.id.tv_first_time_discount_title.
     */
    public final TextView tvFirstTimeDiscountTitle;

    /**
     * TextView under R.id.tv_free_service_discount_title.
     */
    public final TextView tvFreeServiceDiscountTitle;

    /**
     * TextView under R.id.tv_free_service_discount_value.
     */
    public final TextView tvFreeServiceDiscountValue;

    /**
     * TextView under R.id.tv_late_reach_discount_title.
     */
    public final TextView tvLateReachDiscountTitle;

    /**
     * TextView under R.id.tv_late_reach_discount_value. This ends the snake_case run; the tv ids
     * after it match their field names exactly.
     */
    public final TextView tvLateReachDiscountValue;

    /**
     * TextView under R.id.tvOrderTime.
     */
    public final TextView tvOrderTime;

    /**
     * TextView under R.id.tvRsTitle.
     */
    public final TextView tvRsTitle;

    /**
     * TextView under R.id.tvSubTotal.
     */
    public final TextView tvSubTotal;

    /**
     * TextView under R.id.tvSubTotalValue.
     */
    public final TextView tvSubTotalValue;

    /**
     * Typed Button despite sharing the tv prefix with the TextView fields. bind casts the view
     * under R.id.tvSubmitOrder to Button, so a plain TextView there throws ClassCastException.
     */
    public final Button tvSubmitOrder;

    /**
     * TextView under R.id.tvTotalAmount.
     */
    public final TextView tvTotalAmount;

    /**
     * TextView under R.id.tvTotalAmountValue.
     */
    public final TextView tvTotalAmountValue;

    /**
     * TextView under R.id.tvTravelCharges.
     */
    public final TextView tvTravelCharges;

    /**
     * TextView under R.id.tvTravelChargesValue.
     */
    public final TextView tvTravelChargesValue;

    /**
     * TextView under R.id.tvWaitingCharges.
     */
    public final TextView tvWaitingCharges;

    /**
     * TextView under R.id.tvWaitingChargesValue, the last tv-prefixed lookup.
     */
    public final TextView tvWaitingChargesValue;

    /**
     * TextView under R.id.validTill.
     */
    public final TextView validTill;

    /**
     * Typed plain View, so any view class under R.id.view passes bind. The only way this lookup
     * fails is if the id is absent.
     */
    public final View view;

    /**
     * Plain View under R.id.view1, bound the same way as view.
     */
    public final View view1;

    /**
     * ConstraintLayout under R.id.wallet. imgwallet, walletSwitch and the wallet text fields are
     * separate lookups.
     */
    public final ConstraintLayout wallet;

    /**
     * SwitchCompat from AppCompat under R.id.wallet_switch. A framework Switch under that id would
     * fail the cast, because neither class extends the other.
     */
    public final SwitchCompat walletSwitch;

    /**
     * TextView under R.id.walletamount.
     */
    public final TextView walletamount;

    /**
     * TextView under R.id.walletdesc.
     */
    public final TextView walletdesc;

    /**
     * TextView under R.id.walletdesc1. It is the final lookup in bind, so it is checked only after
     * every other id has been found.
     */
    public final TextView walletdesc1;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so the constructor
     * checks nothing itself. The 75 parameters are positional and many share the type TextView, so
     * swapping two TextView arguments in bind's call would still compile and silently bind the
     * wrong views. Keep the argument order in bind identical to this list when adding or removing
     * a view.
     */
    private FragmentNewReorderSummaryBinding(ConstraintLayout rootView, TextView applyCouponCodeTitle,
            Button btnApplyCoupon, RadioButton cardRadio, ImageView cardlogo, ImageView cashLogo,
            RadioButton cashRadio, ConstraintLayout clCard, ConstraintLayout clDisclaimer,
            ConstraintLayout clOrderSummery, ConstraintLayout clPayment, ConstraintLayout clPaymentHeading,
            ConstraintLayout clPaymentMethods, ConstraintLayout clcash, ConstraintLayout couponCard,
            ConstraintLayout couponContainer, TextView couponDesc, ConstraintLayout couponSection,
            TextView couponTitle, CardView cvAddress, CardView cvDate, ConstraintLayout cvSpecialInstruction,
            TextView description, TextView discountPercentage, TextView discountTitle,
            ConstraintLayout giftHamperContainer, Guideline guideline5, Guideline guideline6, ImageView icon,
            ImageView imageView, ImageView imgCouponCard, ImageView imgCouponIcon, ImageView imgwallet,
            ImageView ivOrderSummary, NestedScrollView nestedScrollView2, TextView paymentHeading, TextView redeemed,
            TextView removeCoupon, RecyclerView rvOrderSummary, LayoutCustomToolbarBinding toolbarLayout,
            TextView tvAddress, TextView tvAddressValue, TextView tvCouponDiscount, TextView tvCouponDiscountValue,
            TextView tvDate, TextView tvDealDiscount, TextView tvDealDiscountValue, TextView tvDisclaimerText,
            TextView tvDiscount, TextView tvDiscountValue, TextView tvFirstTimeDiscount,
            TextView tvFirstTimeDiscountTitle, TextView tvFreeServiceDiscountTitle,
            TextView tvFreeServiceDiscountValue, TextView tvLateReachDiscountTitle,
            TextView tvLateReachDiscountValue, TextView tvOrderTime, TextView tvRsTitle, TextView tvSubTotal,
            TextView tvSubTotalValue, Button tvSubmitOrder, TextView tvTotalAmount, TextView tvTotalAmountValue,
            TextView tvTravelCharges, TextView tvTravelChargesValue, TextView tvWaitingCharges,
            TextView tvWaitingChargesValue, TextView validTill, View view, View view1, ConstraintLayout wallet,
            SwitchCompat walletSwitch, TextView walletamount, TextView walletdesc, TextView walletdesc1) {
        // bind passes a non-null root, because a null rootView would already have failed at the
        // first findViewById call inside bind.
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
        // Stores the nested binding built in bind, not the raw toolbar view.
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
     * Implements the ViewBinding contract. The covariant return type ConstraintLayout lets callers
     * use layout-specific methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind, so after inflate it is the inflated
        // layout root, never the parent ViewGroup.
        return this.rootView;
    }

    /**
     * Convenience form with no parent, so the layout is inflated detached. Because LayoutInflater
     * gets a null root, the root element's layout_ attributes are not turned into LayoutParams,
     * and whoever adds the view later has to supply them.
     */
    public static FragmentNewReorderSummaryBinding inflate(LayoutInflater inflater) {
        // The ViewGroup cast selects the three-argument overload. A null parent is acceptable here
        // only because attachToParent is false, so addView is never reached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates with attachToRoot fixed at false and attaches by hand. When asked to attach,
     * LayoutInflater.inflate returns the parent instead of the inflated view, and bind needs the
     * layout's own root. Calling this with a null parent and attachToParent true throws
     * NullPointerException at addView.
     */
    public static FragmentNewReorderSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater build LayoutParams of the
        // parent's type from the root element's layout_ attributes.
        View root = inflater.inflate(R.layout.fragment_new_reorder_summary, parent, false);
        // addView runs before bind, so if bind then throws for a missing view, root is already a
        // child of parent.
        if (attachToParent)
            parent.addView(root);
        // Whether or not it was attached, the binding's root is the inflated view, not parent.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView, which must already contain this layout, for
     * example a view inflated elsewhere from R.layout.fragment_new_reorder_summary. Each lookup's
     * result is tested before the next one runs. The nested ifs reach the constructor only when
     * all 74 lookups return non-null, and any null falls through to the throw at the end.
     */
    public static FragmentNewReorderSummaryBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, and it is reassigned just before each
        // findViewById. When a lookup returns null and control falls out of the nested ifs, the
        // throw below names that id. For example, if R.id.tvDate is absent, the lookups up to
        // tvCouponDiscountValue pass, id becomes R.id.tvDate, the test fails, and the message
        // names tvDate.
        int id = R.id.apply_coupon_code_title;
        // findViewById searches rootView and all its descendants and returns null when no view has
        // the id. The result is cast to the variable's type, so a view with the right id but an
        // unrelated class throws ClassCastException at the assignment rather than the
        // NullPointerException below.
        TextView applyCouponCodeTitle = rootView.findViewById(R.id.apply_coupon_code_title);
        // The order of these checks decides which id is reported when more than one is missing:
        // only the first in this order is named. If both coupon_desc and walletdesc are absent,
        // the message names coupon_desc, and walletdesc is never looked up.
        if (applyCouponCodeTitle != null) {
            id = R.id.btn_apply_coupon;
            // The variable is typed Button, so any Button subclass under R.id.btn_apply_coupon
            // passes this step, radio buttons and switches included.
            Button btnApplyCoupon = rootView.findViewById(R.id.btn_apply_coupon);
            if (btnApplyCoupon != null) {
                id = R.id.card_radio;
                // The two RadioButton lookups are separated by cardlogo and cashLogo. Nothing in
                // this method groups them or reads their checked state.
                RadioButton cardRadio = rootView.findViewById(R.id.card_radio);
                if (cardRadio != null) {
                    id = R.id.cardlogo;
                    ImageView cardlogo = rootView.findViewById(R.id.cardlogo);
                    if (cardlogo != null) {
                        id = R.id.cashLogo;
                        ImageView cashLogo = rootView.findViewById(R.id.cashLogo);
                        if (cashLogo != null) {
                            id = R.id.cash_radio;
                            RadioButton cashRadio = rootView.findViewById(R.id.cash_radio);
                            if (cashRadio != null) {
                                id = R.id.clCard;
                                // From here through clcash, seven ConstraintLayout lookups run in
                                // a row. Each view must be a ConstraintLayout or a subclass, and
                                // each missing one is reported under its own id.
                                ConstraintLayout clCard = rootView.findViewById(R.id.clCard);
                                if (clCard != null) {
                                    id = R.id.clDisclaimer;
                                    ConstraintLayout clDisclaimer = rootView.findViewById(R.id.clDisclaimer);
                                    if (clDisclaimer != null) {
                                        id = R.id.clOrderSummery;
                                        ConstraintLayout clOrderSummery = rootView.findViewById(R.id.clOrderSummery);
                                        if (clOrderSummery != null) {
                                            id = R.id.clPayment;
                                            ConstraintLayout clPayment = rootView.findViewById(R.id.clPayment);
                                            if (clPayment != null) {
                                                id = R.id.clPaymentHeading;
                                                ConstraintLayout clPaymentHeading = rootView.findViewById(R.id.clPaymentHeading);
                                                if (clPaymentHeading != null) {
                                                    id = R.id.clPaymentMethods;
                                                    ConstraintLayout clPaymentMethods = rootView.findViewById(R.id.clPaymentMethods);
                                                    if (clPaymentMethods != null) {
                                                        id = R.id.clcash;
                                                        ConstraintLayout clcash = rootView.findViewById(R.id.clcash);
                                                        if (clcash != null) {
                                                            id = R.id.coupon_card;
                                                            // coupon_card, coupon_container, coupon_desc,
                                                            // coupon_section and coupon_title use snake_case ids
                                                            // while the locals and fields are camel-case. When
                                                            // renaming, change the layout id and the R.id
                                                            // reference here together.
                                                            ConstraintLayout couponCard = rootView.findViewById(R.id.coupon_card);
                                                            if (couponCard != null) {
                                                                id = R.id.coupon_container;
                                                                ConstraintLayout couponContainer = rootView.findViewById(R.id.coupon_container);
                                                                if (couponContainer != null) {
                                                                    id = R.id.coupon_desc;
                                                                    TextView couponDesc = rootView.findViewById(R.id.coupon_desc);
                                                                    if (couponDesc != null) {
                                                                        id = R.id.coupon_section;
                                                                        ConstraintLayout couponSection = rootView.findViewById(R.id.coupon_section);
                                                                        if (couponSection != null) {
                                                                            id = R.id.coupon_title;
                                                                            TextView couponTitle = rootView.findViewById(R.id.coupon_title);
                                                                            if (couponTitle != null) {
                                                                                id = R.id.cvAddress;
                                                                                // Two CardView casts come first, then
                                                                                // cvSpecialInstruction right after is cast to
                                                                                // ConstraintLayout. Each cast has to match the
                                                                                // element type used in the layout.
                                                                                CardView cvAddress = rootView.findViewById(R.id.cvAddress);
                                                                                if (cvAddress != null) {
                                                                                    id = R.id.cvDate;
                                                                                    CardView cvDate = rootView.findViewById(R.id.cvDate);
                                                                                    if (cvDate != null) {
                                                                                        id = R.id.cvSpecialInstruction;
                                                                                        ConstraintLayout cvSpecialInstruction = rootView.findViewById(R.id.cvSpecialInstruction);
                                                                                        if (cvSpecialInstruction != null) {
                                                                                            id = R.id.description;
                                                                                            TextView description = rootView.findViewById(R.id.description);
                                                                                            if (description != null) {
                                                                                                id = R.id.discount_percentage;
                                                                                                TextView discountPercentage = rootView.findViewById(R.id.discount_percentage);
                                                                                                if (discountPercentage != null) {
                                                                                                    id = R.id.discount_title;
                                                                                                    TextView discountTitle = rootView.findViewById(R.id.discount_title);
                                                                                                    if (discountTitle != null) {
                                                                                                        id = R.id.gift_hamper_container;
                                                                                                        ConstraintLayout giftHamperContainer = rootView.findViewById(R.id.gift_hamper_container);
                                                                                                        if (giftHamperContainer != null) {
                                                                                                            id = R.id.guideline5;
                                                                                                            // Guidelines take part in the same required chain as
                                                                                                            // visible views, so deleting either guideline from
                                                                                                            // the layout makes bind throw with that guideline's
                                                                                                            // id.
                                                                                                            Guideline guideline5 = rootView.findViewById(R.id.guideline5);
                                                                                                            if (guideline5 != null) {
                                                                                                                id = R.id.guideline6;
                                                                                                                Guideline guideline6 = rootView.findViewById(R.id.guideline6);
                                                                                                                if (guideline6 != null) {
                                                                                                                    id = R.id.icon;
                                                                                                                    ImageView icon = rootView.findViewById(R.id.icon);
                                                                                                                    if (icon != null) {
                                                                                                                        id = R.id.imageView;
                                                                                                                        ImageView imageView = rootView.findViewById(R.id.imageView);
                                                                                                                        if (imageView != null) {
                                                                                                                            id = R.id.img_coupon_card;
                                                                                                                            ImageView imgCouponCard = rootView.findViewById(R.id.img_coupon_card);
                                                                                                                            if (imgCouponCard != null) {
                                                                                                                                id = R.id.img_coupon_icon;
                                                                                                                                ImageView imgCouponIcon = rootView.findViewById(R.id.img_coupon_icon);
                                                                                                                                if (imgCouponIcon != null) {
                                                                                                                                    id = R.id.imgwallet;
                                                                                                                                    ImageView imgwallet = rootView.findViewById(R.id.imgwallet);
                                                                                                                                    if (imgwallet != null) {
                                                                                                                                        id = R.id.ivOrderSummary;
                                                                                                                                        ImageView ivOrderSummary = rootView.findViewById(R.id.ivOrderSummary);
                                                                                                                                        if (ivOrderSummary != null) {
                                                                                                                                            id = R.id.nestedScrollView2;
                                                                                                                                            // Cast to the androidx NestedScrollView. This only
                                                                                                                                            // succeeds if the layout uses that class or a
                                                                                                                                            // subclass under R.id.nestedScrollView2.
                                                                                                                                            NestedScrollView nestedScrollView2 = rootView.findViewById(R.id.nestedScrollView2);
                                                                                                                                            if (nestedScrollView2 != null) {
                                                                                                                                                id = R.id.paymentHeading;
                                                                                                                                                TextView paymentHeading = rootView.findViewById(R.id.paymentHeading);
                                                                                                                                                if (paymentHeading != null) {
                                                                                                                                                    id = R.id.redeemed;
                                                                                                                                                    TextView redeemed = rootView.findViewById(R.id.redeemed);
                                                                                                                                                    if (redeemed != null) {
                                                                                                                                                        id = R.id.remove_coupon;
                                                                                                                                                        TextView removeCoupon = rootView.findViewById(R.id.remove_coupon);
                                                                                                                                                        if (removeCoupon != null) {
                                                                                                                                                            id = R.id.rvOrderSummary;
                                                                                                                                                            // bind records the RecyclerView and nothing more.
                                                                                                                                                            // Attaching an adapter and a layout manager is left
                                                                                                                                                            // to the code that uses the binding.
                                                                                                                                                            RecyclerView rvOrderSummary = rootView.findViewById(R.id.rvOrderSummary);
                                                                                                                                                            if (rvOrderSummary != null) {
                                                                                                                                                                id = R.id.toolbarLayout;
                                                                                                                                                                // Looked up as a plain View, so any view class
                                                                                                                                                                // passes here. In this method the only requirement
                                                                                                                                                                // for the toolbar is that a view with this id
                                                                                                                                                                // exists.
                                                                                                                                                                View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
                                                                                                                                                                if (toolbarLayout != null) {
                                                                                                                                                                    // The nested binding is built as soon as the toolbar
                                                                                                                                                                    // view is found, before the remaining lookups run.
                                                                                                                                                                    // If a later lookup fails, this object is dropped
                                                                                                                                                                    // along with the rest. Its result goes to the
                                                                                                                                                                    // constructor without a null test in this method.
                                                                                                                                                                    LayoutCustomToolbarBinding layoutCustomToolbarBinding = LayoutCustomToolbarBinding.bind(toolbarLayout);
                                                                                                                                                                    // id moves on to tvAddress only after the nested
                                                                                                                                                                    // bind call returns, so the id variable never names
                                                                                                                                                                    // a view inside the toolbar.
                                                                                                                                                                    id = R.id.tvAddress;
                                                                                                                                                                    TextView tvAddress = rootView.findViewById(R.id.tvAddress);
                                                                                                                                                                    if (tvAddress != null) {
                                                                                                                                                                        id = R.id.tvAddressValue;
                                                                                                                                                                        TextView tvAddressValue = rootView.findViewById(R.id.tvAddressValue);
                                                                                                                                                                        if (tvAddressValue != null) {
                                                                                                                                                                            id = R.id.tvCouponDiscount;
                                                                                                                                                                            TextView tvCouponDiscount = rootView.findViewById(R.id.tvCouponDiscount);
                                                                                                                                                                            if (tvCouponDiscount != null) {
                                                                                                                                                                                id = R.id.tvCouponDiscountValue;
                                                                                                                                                                                TextView tvCouponDiscountValue = rootView.findViewById(R.id.tvCouponDiscountValue);
                                                                                                                                                                                if (tvCouponDiscountValue != null) {
                                                                                                                                                                                    id = R.id.tvDate;
                                                                                                                                                                                    TextView tvDate = rootView.findViewById(R.id.tvDate);
                                                                                                                                                                                    if (tvDate != null) {
                                                                                                                                                                                        id = R.id.tvDealDiscount;
                                                                                                                                                                                        TextView tvDealDiscount = rootView.findViewById(R.id.tvDealDiscount);
                                                                                                                                                                                        if (tvDealDiscount != null) {
                                                                                                                                                                                            id = R.id.tvDealDiscountValue;
                                                                                                                                                                                            TextView tvDealDiscountValue = rootView.findViewById(R.id.tvDealDiscountValue);
                                                                                                                                                                                            if (tvDealDiscountValue != null) {
                                                                                                                                                                                                id = R.id.tvDisclaimerText;
                                                                                                                                                                                                TextView tvDisclaimerText = rootView.findViewById(R.id.tvDisclaimerText);
                                                                                                                                                                                                if (tvDisclaimerText != null) {
                                                                                                                                                                                                    id = R.id.tvDiscount;
                                                                                                                                                                                                    TextView tvDiscount = rootView.findViewById(R.id.tvDiscount);
                                                                                                                                                                                                    if (tvDiscount != null) {
                                                                                                                                                                                                        id = R.id.tvDiscountValue;
                                                                                                                                                                                                        TextView tvDiscountValue = rootView.findViewById(R.id.tvDiscountValue);
                                                                                                                                                                                                        if (tvDiscountValue != null) {
                                                                                                                                                                                                            // The next six ids, from tv_first_time_discount
                                                                                                                                                                                                            // through tv_late_reach_discount_value, are
                                                                                                                                                                                                            // snake_case. Every other tv-prefixed id in this
                                                                                                                                                                                                            // method matches its field name exactly.
                                                                                                                                                                                                            id = R.id.tv_first_time_discount;
                                                                                                                                                                                                            TextView tvFirstTimeDiscount = rootView.findViewById(R.id.tv_first_time_discount);
                                                                                                                                                                                                            if (tvFirstTimeDiscount != null) {
                                                                                                                                                                                                                id = R.id.tv_first_time_discount_title;
                                                                                                                                                                                                                TextView tvFirstTimeDiscountTitle = rootView.findViewById(R.id.tv_first_time_discount_title);
                                                                                                                                                                                                                if (tvFirstTimeDiscountTitle != null) {
                                                                                                                                                                                                                    id = R.id.tv_free_service_discount_title;
                                                                                                                                                                                                                    TextView tvFreeServiceDiscountTitle = rootView.findViewById(R.id.tv_free_service_discount_title);
                                                                                                                                                                                                                    if (tvFreeServiceDiscountTitle != null) {
                                                                                                                                                                                                                        id = R.id.tv_free_service_discount_value;
                                                                                                                                                                                                                        TextView tvFreeServiceDiscountValue = rootView.findViewById(R.id.tv_free_service_discount_value);
                                                                                                                                                                                                                        if (tvFreeServiceDiscountValue != null) {
                                                                                                                                                                                                                            id = R.id.tv_late_reach_discount_title;
                                                                                                                                                                                                                            TextView tvLateReachDiscountTitle = rootView.findViewById(R.id.tv_late_reach_discount_title);
                                                                                                                                                                                                                            if (tvLateReachDiscountTitle != null) {
                                                                                                                                                                                                                                id = R.id.tv_late_reach_discount_value;
                                                                                                                                                                                                                                TextView tvLateReachDiscountValue = rootView.findViewById(R.id.tv_late_reach_discount_value);
                                                                                                                                                                                                                                if (tvLateReachDiscountValue != null) {
                                                                                                                                                                                                                                    id = R.id.tvOrderTime;
                                                                                                                                                                                                                                    TextView tvOrderTime = rootView.findViewById(R.id.tvOrderTime);
                                                                                                                                                                                                                                    if (tvOrderTime != null) {
                                                                                                                                                                                                                                        id = R.id.tvRsTitle;
                                                                                                                                                                                                                                        TextView tvRsTitle = rootView.findViewById(R.id.tvRsTitle);
                                                                                                                                                                                                                                        if (tvRsTitle != null) {
                                                                                                                                                                                                                                            id = R.id.tvSubTotal;
                                                                                                                                                                                                                                            TextView tvSubTotal = rootView.findViewById(R.id.tvSubTotal);
                                                                                                                                                                                                                                            if (tvSubTotal != null) {
                                                                                                                                                                                                                                                id = R.id.tvSubTotalValue;
                                                                                                                                                                                                                                                TextView tvSubTotalValue = rootView.findViewById(R.id.tvSubTotalValue);
                                                                                                                                                                                                                                                if (tvSubTotalValue != null) {
                                                                                                                                                                                                                                                    id = R.id.tvSubmitOrder;
                                                                                                                                                                                                                                                    // Cast to Button, unlike the tv-prefixed TextView
                                                                                                                                                                                                                                                    // lookups around it. A plain TextView under
                                                                                                                                                                                                                                                    // R.id.tvSubmitOrder fails this cast.
                                                                                                                                                                                                                                                    Button tvSubmitOrder = rootView.findViewById(R.id.tvSubmitOrder);
                                                                                                                                                                                                                                                    if (tvSubmitOrder != null) {
                                                                                                                                                                                                                                                        id = R.id.tvTotalAmount;
                                                                                                                                                                                                                                                        TextView tvTotalAmount = rootView.findViewById(R.id.tvTotalAmount);
                                                                                                                                                                                                                                                        if (tvTotalAmount != null) {
                                                                                                                                                                                                                                                            id = R.id.tvTotalAmountValue;
                                                                                                                                                                                                                                                            TextView tvTotalAmountValue = rootView.findViewById(R.id.tvTotalAmountValue);
                                                                                                                                                                                                                                                            if (tvTotalAmountValue != null) {
                                                                                                                                                                                                                                                                id = R.id.tvTravelCharges;
                                                                                                                                                                                                                                                                TextView tvTravelCharges = rootView.findViewById(R.id.tvTravelCharges);
                                                                                                                                                                                                                                                                if (tvTravelCharges != null) {
                                                                                                                                                                                                                                                                    id = R.id.tvTravelChargesValue;
                                                                                                                                                                                                                                                                    TextView tvTravelChargesValue = rootView.findViewById(R.id.tvTravelChargesValue);
                                                                                                                                                                                                                                                                    if (tvTravelChargesValue != null) {
                                                                                                                                                                                                                                                                        id = R.id.tvWaitingCharges;
                                                                                                                                                                                                                                                                        TextView tvWaitingCharges = rootView.findViewById(R.id.tvWaitingCharges);
                                                                                                                                                                                                                                                                        if (tvWaitingCharges != null) {
                                                                                                                                                                                                                                                                            id = R.id.tvWaitingChargesValue;
                                                                                                                                                                                                                                                                            TextView tvWaitingChargesValue = rootView.findViewById(R.id.tvWaitingChargesValue);
                                                                                                                                                                                                                                                                            if (tvWaitingChargesValue != null) {
                                                                                                                                                                                                                                                                                id = R.id.validTill;
                                                                                                                                                                                                                                                                                TextView validTill = rootView.findViewById(R.id.validTill);
                                                                                                                                                                                                                                                                                if (validTill != null) {
                                                                                                                                                                                                                                                                                    id = R.id.view;
                                                                                                                                                                                                                                                                                    // view and view1 are typed View, the widest type, so
                                                                                                                                                                                                                                                                                    // these two lookups can fail only by being absent,
                                                                                                                                                                                                                                                                                    // never by class.
                                                                                                                                                                                                                                                                                    View view = rootView.findViewById(R.id.view);
                                                                                                                                                                                                                                                                                    if (view != null) {
                                                                                                                                                                                                                                                                                        id = R.id.view1;
                                                                                                                                                                                                                                                                                        View view1 = rootView.findViewById(R.id.view1);
                                                                                                                                                                                                                                                                                        if (view1 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.wallet;
                                                                                                                                                                                                                                                                                            ConstraintLayout wallet = rootView.findViewById(R.id.wallet);
                                                                                                                                                                                                                                                                                            if (wallet != null) {
                                                                                                                                                                                                                                                                                                id = R.id.wallet_switch;
                                                                                                                                                                                                                                                                                                // Cast to SwitchCompat. The element under
                                                                                                                                                                                                                                                                                                // R.id.wallet_switch must be that AppCompat class or
                                                                                                                                                                                                                                                                                                // a subclass.
                                                                                                                                                                                                                                                                                                SwitchCompat walletSwitch = rootView.findViewById(R.id.wallet_switch);
                                                                                                                                                                                                                                                                                                if (walletSwitch != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.walletamount;
                                                                                                                                                                                                                                                                                                    TextView walletamount = rootView.findViewById(R.id.walletamount);
                                                                                                                                                                                                                                                                                                    if (walletamount != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.walletdesc;
                                                                                                                                                                                                                                                                                                        TextView walletdesc = rootView.findViewById(R.id.walletdesc);
                                                                                                                                                                                                                                                                                                        if (walletdesc != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.walletdesc1;
                                                                                                                                                                                                                                                                                                            // Last lookup. Once it returns non-null, every local
                                                                                                                                                                                                                                                                                                            // holds a view and the constructor runs.
                                                                                                                                                                                                                                                                                                            TextView walletdesc1 = rootView.findViewById(R.id.walletdesc1);
                                                                                                                                                                                                                                                                                                            // rootView is cast to ConstraintLayout only here,
                                                                                                                                                                                                                                                                                                            // after all 74 lookups pass, so a root of another
                                                                                                                                                                                                                                                                                                            // class fails with ClassCastException only when
                                                                                                                                                                                                                                                                                                            // every child is present. The arguments follow the
                                                                                                                                                                                                                                                                                                            // constructor's parameter order exactly, with
                                                                                                                                                                                                                                                                                                            // layoutCustomToolbarBinding in the toolbarLayout
                                                                                                                                                                                                                                                                                                            // slot.
                                                                                                                                                                                                                                                                                                            if (walletdesc1 != null)
                                                                                                                                                                                                                                                                                                                return new FragmentNewReorderSummaryBinding((ConstraintLayout)rootView, applyCouponCodeTitle, btnApplyCoupon, cardRadio, cardlogo, cashLogo, cashRadio, clCard, clDisclaimer, clOrderSummery, clPayment, clPaymentHeading, clPaymentMethods, clcash, couponCard, couponContainer, couponDesc, couponSection, couponTitle, cvAddress, cvDate, cvSpecialInstruction, description, discountPercentage, discountTitle, giftHamperContainer, guideline5, guideline6, icon, imageView, imgCouponCard, imgCouponIcon, imgwallet, ivOrderSummary, nestedScrollView2, paymentHeading, redeemed, removeCoupon, rvOrderSummary, layoutCustomToolbarBinding, tvAddress, tvAddressValue, tvCouponDiscount, tvCouponDiscountValue, tvDate, tvDealDiscount, tvDealDiscountValue, tvDisclaimerText, tvDiscount, tvDiscountValue, tvFirstTimeDiscount, tvFirstTimeDiscountTitle, tvFreeServiceDiscountTitle, tvFreeServiceDiscountValue, tvLateReachDiscountTitle, tvLateReachDiscountValue, tvOrderTime, tvRsTitle, tvSubTotal, tvSubTotalValue, tvSubmitOrder, tvTotalAmount, tvTotalAmountValue, tvTravelCharges, tvTravelChargesValue, tvWaitingCharges, tvWaitingChargesValue, validTill, view, view1, wallet, walletSwitch, walletamount, walletdesc, walletdesc1);
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id still holding that lookup's id.
        // getResourceName returns the full name in package:type/entry form, so the message is
        // readable without a table of numeric ids.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with
        // absent views. concat joins the fixed prefix to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
