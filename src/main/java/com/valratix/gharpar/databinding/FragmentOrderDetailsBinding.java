/*
 * Holds typed references to the views of the fragment_order_details layout so calling code can
 * reach them through public fields instead of repeated lookups. Creation always runs in one
 * direction: either inflate overload inflates the layout, the three-argument form may attach it to
 * a parent, and both pass the root to bind. bind resolves every required id under that root, stops
 * at the first one that is absent, and throws a NullPointerException naming it. Only when all ids
 * are found does bind call the private constructor, which stores each reference in a final field.
 * getRoot later returns the same root view that bind received.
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
 * Every field is final and is filled once from the views bind found, so an instance stays tied to
 * the one view tree it was built from. Inflating again yields a new instance with new views rather
 * than updating this one.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout because bind casts its argument to that type. Callers
     * reach it only through getRoot, which returns this exact object, the one to hand to a
     * fragment or add to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Spelled exactly like its id, R.id.Amountpaid. Field and id are linked only by the lookup in
     * bind, so an id renamed in the layout must also be renamed there, or binding fails at
     * runtime.
     */
    @NonNull
    public final TextView Amountpaid;

    @NonNull
    public final ImageView backImageView;

    /**
     * Declared as plain View, so bind accepts any view class under R.id.bar, and code using the
     * field can rely only on View methods. The same holds for separatorView1, separatorView2, view
     * and viewPayment.
     */
    @NonNull
    public final View bar;

    /**
     * This class attaches no listeners to any of its buttons, including btnReOrder and
     * tvPayNowOrder. Any click handling must be set by the code that holds the binding.
     */
    @NonNull
    public final Button btnRateBeautician;

    @NonNull
    public final Button btnReOrder;

    @NonNull
    public final ConstraintLayout clOrder;

    @NonNull
    public final ConstraintLayout clOrderAmountSummary;

    @NonNull
    public final ConstraintLayout clpayment;

    @NonNull
    public final CardView cvOrderDetails;

    @NonNull
    public final CardView cvOrderStatus;

    @NonNull
    public final CardView cvTotalBill;

    @NonNull
    public final ImageView hamperContainer;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final NestedScrollView nesterScrollView;

    @NonNull
    public final TextView paidAmount;

    @NonNull
    public final TextView paidLabel;

    @NonNull
    public final TextView paidLabel2;

    @NonNull
    public final TextView payableAmount;

    @NonNull
    public final TextView payableLabel;

    /**
     * bind returns both RecyclerViews exactly as the layout builds them. No adapter or layout
     * manager is set here, so the owner must attach those before any rows can appear.
     */
    @NonNull
    public final RecyclerView rvOrderDetails;

    @NonNull
    public final RecyclerView rvSaleOrder;

    @NonNull
    public final View separatorView1;

    @NonNull
    public final View separatorView2;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final TextView tvAddress;

    /**
     * Found through the snake-case id R.id.tv_bad_service_discount, while the field is camelCase.
     * The first-time and late-reach pairs are mapped the same way, so searching the layout for
     * these field names will not find their ids.
     */
    @NonNull
    public final TextView tvBadServiceDiscount;

    @NonNull
    public final TextView tvBadServiceDiscountTitle;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCouponDiscountValue;

    @NonNull
    public final TextView tvDealDiscounts;

    @NonNull
    public final TextView tvDealDiscountsValue;

    @NonNull
    public final TextView tvDiscounts;

    @NonNull
    public final TextView tvDiscountsValue;

    @NonNull
    public final TextView tvFirstTimeDiscount;

    @NonNull
    public final TextView tvFirstTimeDiscountTitle;

    @NonNull
    public final TextView tvFreeServiceDiscount;

    @NonNull
    public final TextView tvFreeServiceDiscountValue;

    @NonNull
    public final TextView tvLateReachDiscount;

    @NonNull
    public final TextView tvLateReachDiscountTitle;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderAmountValue;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderDateTimeHeader;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderIdHeader;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderStatusBanner;

    /**
     * Typed as Button even though its name starts with tv. bind casts the view found for
     * R.id.tvPayNowOrder to Button, so the layout must keep a Button, or a subclass of it, under
     * that id.
     */
    @NonNull
    public final Button tvPayNowOrder;

    @NonNull
    public final TextView tvPayableAmount;

    @NonNull
    public final TextView tvPayableAmountValue;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalValue;

    @NonNull
    public final TextView tvTravelCharges;

    @NonNull
    public final TextView tvTravelChargesValue;

    @NonNull
    public final TextView tvWaitingCharges;

    @NonNull
    public final TextView tvWaitingChargesValue;

    /**
     * Named after its id, R.id.view. The local of the same name inside bind holds the view found
     * for that id; the search root is still the rootView parameter.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewPayment;

    /**
     * Private so that bind is the only way to build an instance, and bind has already confirmed
     * every argument non-null before calling it. Parameters follow the field order, and bind must
     * pass its arguments in that same order. Many of them share the type TextView, so swapping two
     * would still compile but point each field at the other's view.
     */
    private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Amountpaid,
            @NonNull ImageView backImageView, @NonNull View bar, @NonNull Button btnRateBeautician,
            @NonNull Button btnReOrder, @NonNull ConstraintLayout clOrder,
            @NonNull ConstraintLayout clOrderAmountSummary, @NonNull ConstraintLayout clpayment,
            @NonNull CardView cvOrderDetails, @NonNull CardView cvOrderStatus, @NonNull CardView cvTotalBill,
            @NonNull ImageView hamperContainer, @NonNull ImageView ivDropdown,
            @NonNull NestedScrollView nesterScrollView, @NonNull TextView paidAmount,
            @NonNull TextView paidLabel, @NonNull TextView paidLabel2, @NonNull TextView payableAmount,
            @NonNull TextView payableLabel, @NonNull RecyclerView rvOrderDetails,
            @NonNull RecyclerView rvSaleOrder, @NonNull View separatorView1,
            @NonNull View separatorView2, @NonNull ConstraintLayout toolbarLayout,
            @NonNull TextView tvAddress, @NonNull TextView tvBadServiceDiscount,
            @NonNull TextView tvBadServiceDiscountTitle, @NonNull TextView tvCouponDiscount,
            @NonNull TextView tvCouponDiscountValue, @NonNull TextView tvDealDiscounts,
            @NonNull TextView tvDealDiscountsValue, @NonNull TextView tvDiscounts,
            @NonNull TextView tvDiscountsValue, @NonNull TextView tvFirstTimeDiscount,
            @NonNull TextView tvFirstTimeDiscountTitle, @NonNull TextView tvFreeServiceDiscount,
            @NonNull TextView tvFreeServiceDiscountValue, @NonNull TextView tvLateReachDiscount,
            @NonNull TextView tvLateReachDiscountTitle, @NonNull TextView tvOrderAmount,
            @NonNull TextView tvOrderAmountValue, @NonNull TextView tvOrderDate,
            @NonNull TextView tvOrderDateTimeHeader, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderIdHeader, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvOrderStatusBanner, @NonNull Button tvPayNowOrder,
            @NonNull TextView tvPayableAmount, @NonNull TextView tvPayableAmountValue,
            @NonNull TextView tvTotal, @NonNull TextView tvTotalValue,
            @NonNull TextView tvTravelCharges, @NonNull TextView tvTravelChargesValue,
            @NonNull TextView tvWaitingCharges, @NonNull TextView tvWaitingChargesValue,
            @NonNull View view, @NonNull View viewPayment) {
        // Plain assignments with no checks or copies. The fields share the live view objects of
        // the hierarchy, so changes made through a field show on screen, and changes made
        // elsewhere show through the field.
        this.rootView = rootView;
        this.Amountpaid = Amountpaid;
        this.backImageView = backImageView;
        this.bar = bar;
        this.btnRateBeautician = btnRateBeautician;
        this.btnReOrder = btnReOrder;
        this.clOrder = clOrder;
        this.clOrderAmountSummary = clOrderAmountSummary;
        this.clpayment = clpayment;
        this.cvOrderDetails = cvOrderDetails;
        this.cvOrderStatus = cvOrderStatus;
        this.cvTotalBill = cvTotalBill;
        this.hamperContainer = hamperContainer;
        this.ivDropdown = ivDropdown;
        this.nesterScrollView = nesterScrollView;
        this.paidAmount = paidAmount;
        this.paidLabel = paidLabel;
        this.paidLabel2 = paidLabel2;
        this.payableAmount = payableAmount;
        this.payableLabel = payableLabel;
        this.rvOrderDetails = rvOrderDetails;
        this.rvSaleOrder = rvSaleOrder;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.toolbarLayout = toolbarLayout;
        this.tvAddress = tvAddress;
        this.tvBadServiceDiscount = tvBadServiceDiscount;
        this.tvBadServiceDiscountTitle = tvBadServiceDiscountTitle;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCouponDiscountValue = tvCouponDiscountValue;
        this.tvDealDiscounts = tvDealDiscounts;
        this.tvDealDiscountsValue = tvDealDiscountsValue;
        this.tvDiscounts = tvDiscounts;
        this.tvDiscountsValue = tvDiscountsValue;
        this.tvFirstTimeDiscount = tvFirstTimeDiscount;
        this.tvFirstTimeDiscountTitle = tvFirstTimeDiscountTitle;
        this.tvFreeServiceDiscount = tvFreeServiceDiscount;
        this.tvFreeServiceDiscountValue = tvFreeServiceDiscountValue;
        this.tvLateReachDiscount = tvLateReachDiscount;
        this.tvLateReachDiscountTitle = tvLateReachDiscountTitle;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderAmountValue = tvOrderAmountValue;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDateTimeHeader = tvOrderDateTimeHeader;
        this.tvOrderId = tvOrderId;
        this.tvOrderIdHeader = tvOrderIdHeader;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusBanner = tvOrderStatusBanner;
        this.tvPayNowOrder = tvPayNowOrder;
        this.tvPayableAmount = tvPayableAmount;
        this.tvPayableAmountValue = tvPayableAmountValue;
        this.tvTotal = tvTotal;
        this.tvTotalValue = tvTotalValue;
        this.tvTravelCharges = tvTravelCharges;
        this.tvTravelChargesValue = tvTravelChargesValue;
        this.tvWaitingCharges = tvWaitingCharges;
        this.tvWaitingChargesValue = tvWaitingChargesValue;
        this.view = view;
        this.viewPayment = viewPayment;
    }

    /**
     * Meets the ViewBinding contract. The covariant ConstraintLayout return type lets callers use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached anywhere. With no parent to
        // generate them, the root's layout_ attributes are not turned into LayoutParams until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it. If
     * attachToParent is false, parent may be null and serves only to build LayoutParams for the
     * root.
     */
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested. With false,
        // inflate returns the layout's own root rather than the parent, and bind needs that root;
        // attaching is done by hand just below. Passing parent still lets the inflater create
        // LayoutParams that match the parent's type.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. This happens before bind runs, so if bind
            // then throws, the root remains attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the required ids, not only one returned by
     * inflate. The view itself must be a ConstraintLayout, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, and the code after the block can report it.
        int id;
        // The labeled block stands in for a deep chain of nested ifs: each null lookup breaks out
        // of it, skipping the remaining lookups and the constructor call. The block ends in a
        // return, so the lines after it run only when an id is missing.
        missingId: {
            // Each step sets id before calling findViewById, and that order is what makes the
            // error message name the right view. findViewById checks the root itself and then its
            // descendants, and returns the first view whose id matches.
            id = R.id.Amountpaid;
            // findViewById is generic, so assigning its result to TextView inserts a cast. A view
            // found under this id but of another class raises ClassCastException here instead of
            // producing null. The same applies to every typed lookup below.
            TextView Amountpaid = rootView.findViewById(id);
            if (Amountpaid == null) {
                break missingId;
            }

            id = R.id.backImageView;
            ImageView backImageView = rootView.findViewById(id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.bar;
            View bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.btnRateBeautician;
            Button btnRateBeautician = rootView.findViewById(id);
            if (btnRateBeautician == null) {
                break missingId;
            }

            id = R.id.btnReOrder;
            Button btnReOrder = rootView.findViewById(id);
            if (btnReOrder == null) {
                break missingId;
            }

            id = R.id.clOrder;
            ConstraintLayout clOrder = rootView.findViewById(id);
            if (clOrder == null) {
                break missingId;
            }

            id = R.id.clOrderAmountSummary;
            ConstraintLayout clOrderAmountSummary = rootView.findViewById(id);
            if (clOrderAmountSummary == null) {
                break missingId;
            }

            id = R.id.clpayment;
            ConstraintLayout clpayment = rootView.findViewById(id);
            if (clpayment == null) {
                break missingId;
            }

            id = R.id.cvOrderDetails;
            CardView cvOrderDetails = rootView.findViewById(id);
            if (cvOrderDetails == null) {
                break missingId;
            }

            id = R.id.cvOrderStatus;
            CardView cvOrderStatus = rootView.findViewById(id);
            if (cvOrderStatus == null) {
                break missingId;
            }

            id = R.id.cvTotalBill;
            CardView cvTotalBill = rootView.findViewById(id);
            if (cvTotalBill == null) {
                break missingId;
            }

            id = R.id.hamperContainer;
            ImageView hamperContainer = rootView.findViewById(id);
            if (hamperContainer == null) {
                break missingId;
            }

            id = R.id.ivDropdown;
            ImageView ivDropdown = rootView.findViewById(id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.nesterScrollView;
            NestedScrollView nesterScrollView = rootView.findViewById(id);
            if (nesterScrollView == null) {
                break missingId;
            }

            id = R.id.paidAmount;
            TextView paidAmount = rootView.findViewById(id);
            if (paidAmount == null) {
                break missingId;
            }

            id = R.id.paidLabel;
            TextView paidLabel = rootView.findViewById(id);
            if (paidLabel == null) {
                break missingId;
            }

            id = R.id.paidLabel2;
            TextView paidLabel2 = rootView.findViewById(id);
            if (paidLabel2 == null) {
                break missingId;
            }

            id = R.id.payableAmount;
            TextView payableAmount = rootView.findViewById(id);
            if (payableAmount == null) {
                break missingId;
            }

            id = R.id.payableLabel;
            TextView payableLabel = rootView.findViewById(id);
            if (payableLabel == null) {
                break missingId;
            }

            id = R.id.rvOrderDetails;
            RecyclerView rvOrderDetails = rootView.findViewById(id);
            if (rvOrderDetails == null) {
                break missingId;
            }

            id = R.id.rvSaleOrder;
            RecyclerView rvSaleOrder = rootView.findViewById(id);
            if (rvSaleOrder == null) {
                break missingId;
            }

            id = R.id.separatorView1;
            View separatorView1 = rootView.findViewById(id);
            if (separatorView1 == null) {
                break missingId;
            }

            id = R.id.separatorView2;
            View separatorView2 = rootView.findViewById(id);
            if (separatorView2 == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            ConstraintLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Worked case: if the layout lacks R.id.tvAddress, the 24 lookups before it succeed,
            // the break leaves id equal to R.id.tvAddress, and the exception message ends with
            // id/tvAddress. If tv_bad_service_discount were also missing, it would go unreported,
            // because checking stops at the first gap.
            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_bad_service_discount;
            TextView tvBadServiceDiscount = rootView.findViewById(id);
            if (tvBadServiceDiscount == null) {
                break missingId;
            }

            id = R.id.tv_bad_service_discount_title;
            TextView tvBadServiceDiscountTitle = rootView.findViewById(id);
            if (tvBadServiceDiscountTitle == null) {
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

            id = R.id.tvDealDiscounts;
            TextView tvDealDiscounts = rootView.findViewById(id);
            if (tvDealDiscounts == null) {
                break missingId;
            }

            id = R.id.tvDealDiscountsValue;
            TextView tvDealDiscountsValue = rootView.findViewById(id);
            if (tvDealDiscountsValue == null) {
                break missingId;
            }

            id = R.id.tvDiscounts;
            TextView tvDiscounts = rootView.findViewById(id);
            if (tvDiscounts == null) {
                break missingId;
            }

            id = R.id.tvDiscountsValue;
            TextView tvDiscountsValue = rootView.findViewById(id);
            if (tvDiscountsValue == null) {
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

            id = R.id.tv_late_reach_discount;
            TextView tvLateReachDiscount = rootView.findViewById(id);
            if (tvLateReachDiscount == null) {
                break missingId;
            }

            id = R.id.tv_late_reach_discount_title;
            TextView tvLateReachDiscountTitle = rootView.findViewById(id);
            if (tvLateReachDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvOrderAmount;
            TextView tvOrderAmount = rootView.findViewById(id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderAmountValue;
            TextView tvOrderAmountValue = rootView.findViewById(id);
            if (tvOrderAmountValue == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            TextView tvOrderDate = rootView.findViewById(id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderDateTimeHeader;
            TextView tvOrderDateTimeHeader = rootView.findViewById(id);
            if (tvOrderDateTimeHeader == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvOrderIdHeader;
            TextView tvOrderIdHeader = rootView.findViewById(id);
            if (tvOrderIdHeader == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvOrderStatusBanner;
            TextView tvOrderStatusBanner = rootView.findViewById(id);
            if (tvOrderStatusBanner == null) {
                break missingId;
            }

            id = R.id.tvPayNowOrder;
            Button tvPayNowOrder = rootView.findViewById(id);
            if (tvPayNowOrder == null) {
                break missingId;
            }

            id = R.id.tvPayableAmount;
            TextView tvPayableAmount = rootView.findViewById(id);
            if (tvPayableAmount == null) {
                break missingId;
            }

            id = R.id.tvPayableAmountValue;
            TextView tvPayableAmountValue = rootView.findViewById(id);
            if (tvPayableAmountValue == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvTotalValue;
            TextView tvTotalValue = rootView.findViewById(id);
            if (tvTotalValue == null) {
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

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Last required lookup. Passing it means every id was found, so control reaches the
            // return below and never the code after the block.
            id = R.id.viewPayment;
            View viewPayment = rootView.findViewById(id);
            if (viewPayment == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the only type check on the root, and it runs only
            // after every lookup has succeeded. A root of another type that still holds all the
            // ids therefore fails here with ClassCastException, not with the missing-id message.
            return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, Amountpaid, backImageView,
                    bar, btnRateBeautician, btnReOrder, clOrder, clOrderAmountSummary, clpayment,
                    cvOrderDetails, cvOrderStatus, cvTotalBill, hamperContainer, ivDropdown,
                    nesterScrollView, paidAmount, paidLabel, paidLabel2, payableAmount, payableLabel,
                    rvOrderDetails, rvSaleOrder, separatorView1, separatorView2, toolbarLayout,
                    tvAddress, tvBadServiceDiscount, tvBadServiceDiscountTitle, tvCouponDiscount,
                    tvCouponDiscountValue, tvDealDiscounts, tvDealDiscountsValue, tvDiscounts,
                    tvDiscountsValue, tvFirstTimeDiscount, tvFirstTimeDiscountTitle,
                    tvFreeServiceDiscount, tvFreeServiceDiscountValue, tvLateReachDiscount,
                    tvLateReachDiscountTitle, tvOrderAmount, tvOrderAmountValue, tvOrderDate,
                    tvOrderDateTimeHeader, tvOrderId, tvOrderIdHeader, tvOrderStatus,
                    tvOrderStatusBanner, tvPayNowOrder, tvPayableAmount, tvPayableAmountValue,
                    tvTotal, tvTotalValue, tvTravelCharges, tvTravelChargesValue, tvWaitingCharges,
                    tvWaitingChargesValue, view, viewPayment);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a mismatch between the layout and this class as an unchecked
        // NullPointerException, so neither inflate nor bind declares it. Callers that want to
        // recover must catch it explicitly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
