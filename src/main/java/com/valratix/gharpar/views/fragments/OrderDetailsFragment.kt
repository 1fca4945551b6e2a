/*
 * Shows one booking or product order. The order id and booking status arrive through the arguments
 * built by orderDetailsFragment, and the order is fetched on every resume with this fragment as
 * the API listener. When the order arrives, onAPISuccessResponse stores it in orderModel, logs an
 * analytics event and calls setupViews. setupViews fills the header, item list, bill and status
 * banner, then updateStatusColor overrides the button visibility it set. Clicks, the rating and
 * reorder screens, pay now and the technician-services dialog all read orderModel, so most of them
 * assume the order has loaded. Pay now and the services lookup report back through the same
 * success callback, which routes them by request id.
 */
package com.valratix.gharpar.views.fragments

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.apis_request.PaymentAPIRequest
import com.valratix.gharpar.apis_request.TechnicianServiceAPIRequest
import com.valratix.gharpar.databinding.DialogTechnicianSevicesBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.AddServiceInterface
import com.valratix.gharpar.interfaces.BackPressedListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.responses.PayNowApiResponse
import com.valratix.gharpar.responses.TechServiceResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.OrderDetailRecyclerAdapter
import com.valratix.gharpar.views.adapters.SaleOrderDetailRecyclerAdapter
import com.valratix.gharpar.views.adapters.TechnicianServiceRecyclerAdapter
import java.util.Locale

class OrderDetailsFragment: BaseFragment(), View.OnClickListener,
    APIResponseListener, BackPressedListener, AddServiceInterface {

    /**
     * Set by receiveExtras. It becomes 0 when the bundle lacks the key, and stays null when there
     * are no arguments at all. getOrderDetails dereferences it with !!.
     */
    private var orderId: Int? = null
    /**
     * Null until the first order response arrives. Each reload from onResume or
     * onFragmentBackPressed replaces it. Most click and display code reads it with !!, so it
     * relies on a load having completed.
     */
    private var orderModel: OrderModel? = null

    private val showOrderAPIRequest : OrdersAPIRequest = OrdersAPIRequest()
    private val addServiceAPIRequest = TechnicianServiceAPIRequest()
    private var paymentAPIRequest: PaymentAPIRequest = PaymentAPIRequest()
    /**
     * Holds the last technician-services response; the dialog shown from it is built from the same
     * object.
     */
    private var technicianServices: TechServiceResponse? = null
    /**
     * Holds the last pay-now response. setApiResponse stores it before opening the payment web
     * view.
     */
    private var payNowApiResponse: PayNowApiResponse? = null
    /**
     * Selects the analytics event in logHistoryViewedEvent. It is compared case-sensitively with
     * "Scheduled" and "History", and any other value logs nothing.
     */
    private var bookingStatus: String? = null


    /**
     * Reads the same two keys the companion factory writes, so the key strings in both places must
     * stay identical.
     */
    override fun receiveExtras(arguments: Bundle?) {
        arguments?.let { bundle ->
            orderId = bundle.getInt("orderId", 0)
            bookingStatus = bundle.getString("bookingStatus")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerClicks()
        // Enabling the CHANGING transition animates the summary container's resize when
        // setDropdownView flips its rows between GONE and VISIBLE.
        val clDrop: ViewGroup = view.findViewById(R.id.clOrderAmountSummary)
        clDrop.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onViewCreated reloads the order every time the fragment
        // resumes, so status and buttons reflect the latest server state.
        getOrderDetails()
    }

    private fun getOrderDetails() {
        // With no network no request is sent; the user gets an error dialog and the views keep
        // whatever they already showed.
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            // Passing this as the listener routes the answer to onAPISuccessResponse or
            // onAPIErrorResponse.
            showOrderAPIRequest.showOrder(requireContext(), orderId!!,this)
        } else {
            AppUtils.showErrorDialog(context as Activity, requireContext().getString(R.string.network_error_message))
        }
    }

    /**
     * Routes all five views to onClick. It needs the inflated view, so it can only run once
     * onViewCreated has started.
     */
    private fun registerClicks() {
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnRateBeautician).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnReOrder).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewPayment).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.tvPayNowOrder).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews(orderModel: OrderModel) {
        // First pass at the buttons, decided by order type and feedback. Sale orders hide both
        // buttons. Service orders show Rate only when no feedback was given. updateStatusColor
        // then adjusts this by status. Example: a service order with no feedback and status
        // "pending" gets Rate VISIBLE here and GONE there.
        if (orderModel.order_type == "sale"){
            requireView().findViewById<Button>(R.id.btnRateBeautician).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnReOrder).visibility = View.GONE
        } else if (orderModel.is_feedback_given!!) {
            requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                View.VISIBLE
        }

        // Called after the button choice above so the per-status rules win over it.
        updateStatusColor()

        requireView().findViewById<CardView>(R.id.cvTotalBill).visibility = View.VISIBLE
       requireView().findViewById<TextView>(R.id.tvOrderIdHeader).text =
            getString(R.string.order_id_text) + orderModel.custom_order_id
        // The date is reformatted by AppUtils with the pattern shown; order_time is appended
        // unchanged after " - ".
        requireView().findViewById<TextView>(R.id.tvOrderDateTimeHeader).text =
            AppUtils.getFormatedDate(orderModel.order_date!!,
                "yyyy MMMM, dd") + " - " + orderModel.order_time
        requireView().findViewById<TextView>(R.id.tvPayableAmountValue).text =
            "Rs. " + orderModel.order_billing!!.net_total

        // capitalize upper-cases only the first character, so status "pending" is shown as the
        // label followed by "Pending".
        requireView().findViewById<TextView>(R.id.tvOrderStatusBanner).text = getString(
            R.string.order_status_text) + orderModel.status!!.capitalize()

        // Sale orders list products in rvSaleOrder and relabel the extra-charge row "Delivery
        // Charges". Other orders list jobs in rvOrderDetails, and the adapter gets this fragment
        // so it can call addService with a row position. Only the label is set here; the amount
        // text comes from showOrderTotalBreakDown.
        if (orderModel.order_type == "sale") {
            requireView().findViewById<TextView>(R.id.tvTravelCharges).text = "Delivery Charges"
            requireView().findViewById<RecyclerView>(R.id.rvSaleOrder).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvSaleOrder).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.rvSaleOrder).adapter =
                SaleOrderDetailRecyclerAdapter(requireContext(), orderModel)
        } else {
            requireView().findViewById<TextView>(R.id.tvTravelCharges).text = "Travel Charges"
            requireView().findViewById<RecyclerView>(R.id.rvOrderDetails).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvOrderDetails).layoutManager =
                LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rvOrderDetails).adapter =
                OrderDetailRecyclerAdapter(requireContext(), orderModel, this)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clOrder).visibility = View.VISIBLE
        // showOrderTotalBreakDown reads the orderModel field, not this parameter. Both refer to
        // the same object because onAPISuccessResponse passes the field in.
        showOrderTotalBreakDown()
        // When a gift is attached, Glide loads the promotion image into the hamper view. Otherwise
        // the view becomes INVISIBLE, which keeps its space in the layout.
        if(orderModel.is_gift_avail){
            requireView().findViewById<ImageView>(R.id.hamper_container).visibility = View.VISIBLE
            Glide.with(requireActivity()).load(orderModel.promotion_included_image).into(requireView().findViewById<ImageView>(
                R.id.hamper_container))

        }else{
            requireView().findViewById<ImageView>(
                R.id.hamper_container).visibility= View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateStatusColor() {
        // The status is lowercased with the default locale before matching. Any status not listed
        // leaves the buttons as setupViews set them and keeps the banner's existing colour.
        // "canceled" and "cancelled" are handled identically.
        when (orderModel!!.status?.lowercase(Locale.getDefault())) {
            "pending" -> {
                requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                    View.GONE
                // pending, canceled, cancelled and accepted swap the order card's background to
                // the rounded drawable; confirmed and completed leave it unchanged.
                requireView().findViewById<ConstraintLayout>(R.id.clOrder).background =
                    ResourcesCompat.getDrawable(resources, R.drawable.round_edge_fourteen_dp, null)
                requireView().findViewById<TextView>(R.id.tvOrderStatusBanner)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorOrange
                        )
                    )
            }

            "completed" -> {
                // For completed orders this overrides the visibility setupViews chose just before:
                // with feedback given, Rate becomes INVISIBLE, keeping its space, and ReOrder is
                // shown; otherwise ReOrder becomes INVISIBLE. Sale orders keep both buttons hidden.
                if (orderModel!!.order_type == "sale") {
                    // Buttons stay as setupViews left them for sale orders.
                } else if (orderModel!!.is_feedback_given!!) {
                    requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                        View.INVISIBLE
                    requireView().findViewById<Button>(R.id.btnReOrder).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                        View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnRateBeautician).isEnabled = true
                    requireView().findViewById<Button>(R.id.btnReOrder).visibility =
                        View.INVISIBLE
                }

                requireView().findViewById<TextView>(R.id.tvOrderStatusBanner)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTextOrderCompleted
                        )
                    )
            }

            "canceled" -> {
                requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clOrder).background =
                    ResourcesCompat.getDrawable(resources, R.drawable.round_edge_fourteen_dp, null)
                requireView().findViewById<TextView>(R.id.tvOrderStatusBanner)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTextOrderCanceled
                        )
                    )
            }

            "cancelled" -> {
                requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clOrder).background =
                    ResourcesCompat.getDrawable(resources, R.drawable.round_edge_fourteen_dp, null)
                requireView().findViewById<TextView>(R.id.tvOrderStatusBanner)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTextOrderCanceled
                        )
                    )
            }

            "confirmed" -> {
                // Confirmed orders only hide Rate and colour the banner blue; the card background
                // is left as it was.
                requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvOrderStatusBanner)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorBlue
                        )
                    )
            }

            "accepted" -> {
                requireView().findViewById<Button>(R.id.btnRateBeautician).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clOrder).background =
                    ResourcesCompat.getDrawable(resources, R.drawable.round_edge_fourteen_dp, null)
                requireView().findViewById<TextView>(R.id.tvOrderStatusBanner)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorOrange
                        )
                    )
            }
        }
        // Runs after the when, so the banner is shown for every status, including unmatched ones.
        requireView().findViewById<TextView>(R.id.tvOrderStatusBanner).visibility = View.VISIBLE
    }

    /**
     * Checks are made in order. If the back stack is empty, it selects the home tab and opens
     * HomeFragment. If the latest entry is named like RatingsFragment, it opens BookingFragment.
     * For a sale order it opens ProductOrderHistoryFragment. Otherwise it uses the activity's
     * default back handling. A fresh RatingsFragment is built only to read its name. orderModel?.
     * lets the sale check run before the order has loaded, which falls through to the default.
     */
    override fun onBackPressed() {
        if ((context as BaseActivity).getLatestFragmentFromBackStack() == null) {
            (context as HomeActivity).selectedBottomNavigation(R.id.navHome)
            (context as BaseActivity).changeFragment(
                HomeFragment.homeFragment(), getFragmentName()!!,
                R.id.containerMainFragment, true)
        } else if ((context as BaseActivity).getLatestFragmentFromBackStack()!!
                .getFragmentName() == RatingsFragment().getFragmentName() ) {
            (context as BaseActivity).changeFragment(
                BookingFragment.bookingFragment(), getFragmentName()!!,
                R.id.containerMainFragment, true)
        }
        else if (orderModel?.order_type == "sale"){
            (context as BaseActivity).changeFragment(
                ProductOrderHistoryFragment.productOrderHistoryFragment(), getFragmentName()!!,
                R.id.containerMainFragment, true)
        }
        else {
            (context as BaseActivity).onSuperBackPressed()
        }


    }

    override fun onClick(v: View?) {
       when (v?.id) {
            R.id.backImageView -> {
                onBackPressed()
            }

           R.id.tvPayNowOrder -> {
               // Pays using the billing's order_payment_id and charge_amount, so the order must
               // have loaded; the result arrives in onAPISuccessResponse.
               onPayNow(orderModel!!.order_billing!!.order_payment_id,orderModel!!.order_billing!!.charge_amount)
           }
            R.id.btnRateBeautician -> {
                openRatingsFragment()
            }
            R.id.btnReOrder ->{
                // Unlike pay and rate, reorder checks that the order has loaded and otherwise does
                // nothing.
                if (orderModel != null) {
                    (context as HomeActivity).changeFragment(
                        ReOrderScheduleFragment.reOrderScheduleFragment(orderModel!!), getFragmentName()!!,
                        R.id.containerMainFragment, true
                    )
                }
            }
            R.id.viewPayment -> {
               // The dropdown's open state is read from tvOrderAmount's visibility rather than
               // kept in a field. When it is GONE, the rows expand and the arrow turns to 180
               // degrees. Otherwise they collapse and the arrow turns to 360, which looks the same
               // as 0. rotation() animates from the current angle, so after one cycle the next
               // expand turns from 360 back to 180.
               if (requireView().findViewById<TextView>(R.id.tvOrderAmount).visibility == View.GONE) {
                   setDropdownView(true)
                   requireView().findViewById<ImageView>(R.id.ivDropdown).animate().rotation(180f).start()
                } else {
                   setDropdownView(false)
                   requireView().findViewById<ImageView>(R.id.ivDropdown).animate().rotation(360f).start()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDropdownView(showData: Boolean) {
        if (showData) {
            requireView().findViewById<View>(R.id.separatorView1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvOrderAmount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvOrderAmountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDiscounts).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDiscountsValue).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.separatorView2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTotal).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTotalValue).visibility = View.VISIBLE

            // The same pattern repeats for deal, travel, waiting, coupon and free-service amounts:
            // a positive amount shows both the label and its value, and anything else hides both.
            if (orderModel!!.order_billing!!.deal_discount > 0) {
                requireView().findViewById<TextView>(R.id.tvDealDiscounts).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDealDiscountsValue).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvDealDiscounts).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvDealDiscountsValue).visibility =
                    View.GONE
            }
            if (orderModel!!.order_billing!!.travel_charges > 0) {
                requireView().findViewById<TextView>(R.id.tvTravelCharges).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTravelChargesValue).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvTravelCharges).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvTravelChargesValue).visibility =
                    View.GONE
            }

            if (orderModel!!.order_billing!!.waiting_charges > 0) {
                requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility =
                    View.GONE
            }

            if (orderModel!!.order_billing!!.coupon_discount > 0) {
                requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility =
                    View.GONE
            }

            if (orderModel!!.order_billing!!.free_service_redeemed_discount > 0) {
                requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).visibility =
                    View.GONE
            }
        } else {
            requireView().findViewById<View>(R.id.separatorView1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvOrderAmount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvOrderAmountValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDiscounts).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDiscountsValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTravelCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTravelChargesValue).visibility = View.GONE
            requireView().findViewById<View>(R.id.separatorView2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTotal).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTotalValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDealDiscounts).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDealDiscountsValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOrderTotalBreakDown() {
        requireView().findViewById<CardView>(R.id.cvTotalBill).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvOrderAmountValue).text =
            "Rs. " + orderModel!!.order_billing!!.actual_price
        requireView().findViewById<TextView>(R.id.tvDiscountsValue).text =
            "Rs. " + orderModel!!.order_billing!!.discount
        requireView().findViewById<TextView>(R.id.tvTotalValue).text =
            "Rs. " + orderModel!!.order_billing!!.net_total

        if (orderModel!!.order_billing!!.travel_charges > 0) {
            requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
                "Rs." + orderModel!!.order_billing!!.travel_charges
        }
        if (orderModel!!.order_billing!!.deal_discount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvDealDiscountsValue).text =
                "Rs. " + orderModel!!.order_billing!!.deal_discount
        }
        if (orderModel!!.order_billing!!.waiting_charges.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + orderModel!!.order_billing!!.waiting_charges
        }
        if (orderModel!!.order_billing!!.coupon_discount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + orderModel!!.order_billing!!.coupon_discount
        }
        if (orderModel!!.order_billing!!.free_service_redeemed_discount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).text =
                "Rs. " + orderModel!!.order_billing!!.free_service_redeemed_discount
        }
    }

    /**
     * Passes the loaded order and this fragment to RatingsFragment. The name given to
     * changeFragment is the activity's callingFragment, not this fragment's getFragmentName.
     */
    private fun openRatingsFragment() {
        (context as BaseActivity).changeFragment(
            RatingsFragment(orderModel!!, this),(context as BaseActivity).callingFragment!!,
            R.id.containerMainFragment,true
        )
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // The response can arrive after the fragment is detached, so the HUD is only touched while
        // a context exists. The order branch returns when detached; the other branches still call
        // requireView and cast context, so they assume the fragment is still attached.
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }

        // Each branch casts modelObject to the type it handles before using it. A requestId not
        // listed here is ignored after the HUD is dismissed.
        when (requestId) {
            20 -> {
                if (context == null || view == null) return
                // The field must be set before setupViews, because updateStatusColor and
                // showOrderTotalBreakDown read orderModel rather than the argument.
                orderModel = modelObject as OrderModel
                logHistoryViewedEvent()
                setupViews(orderModel!!)
            }

            41 -> {
                setApiResponse(modelObject as PayNowApiResponse)
            }

            43 -> {
                technicianServices = modelObject as TechServiceResponse
                showTechnicianServices(technicianServices!!)
            }
        }
    }
    /** The technician's services, in the dialog that lists them. */
    private fun showTechnicianServices(response: TechServiceResponse) {
        val binding = DialogTechnicianSevicesBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        binding.rvTechnicianServices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTechnicianServices.adapter = TechnicianServiceRecyclerAdapter(requireContext(), response.technician.services)
        binding.ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Logs one of two events depending on bookingStatus, each with an empty parameter bundle. Both
     * branches also set the "is_paying" user property to the app user's is_first_order converted
     * to a string. This casts context, so it relies on the caller's attachment check.
     */
    private fun logHistoryViewedEvent() {
        if (bookingStatus =="Scheduled"){
            AppUtils.firebaseAnalytics.logEvent("view_order_history_scheduled", ParametersBuilder().bundle)
            AppUtils.firebaseAnalytics.setUserProperty("is_paying", (context as HomeActivity).appUser.is_first_order.toString())

        } else if (bookingStatus =="History"){
            AppUtils.firebaseAnalytics.logEvent("view_order_history", ParametersBuilder().bundle)
            AppUtils.firebaseAnalytics.setUserProperty("is_paying", (context as HomeActivity).appUser.is_first_order.toString())

        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * Only dismisses the HUD, and only while attached; no message is shown and no view is changed.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }

    override fun onFragmentBackPressed() {
        // Reloads the order in the same way onResume does.
        getOrderDetails()
    }

    override fun addService(position: Int) {
        // position indexes order_jobs in the same order the adapter from setupViews lists them;
        // each of the three values is read through safe calls.
        val techId = orderModel?.order_jobs?.get(position)?.technician?.id
        val city = orderModel?.address?.city_id
        val orderId = orderModel?.id
        // The request is skipped until the order has loaded. The answer is kept in
        // technicianServices and listed in a dialog.
        if (orderModel != null) {
            addServiceAPIRequest.getTechServices(requireContext(), this,
                techId!!, orderId!!,city!!)
        }
    }

    private fun onPayNow(id:Int,amount: Double){
        (this.context as HomeActivity).kProgressHud?.show()
        paymentAPIRequest.payNow(requireContext(),id,amount,this)
    }
    private fun setApiResponse(payNowApiResponse: PayNowApiResponse){
        // The stored session id is passed as the intent id together with the order id. Example: a
        // user whose cnic is null or "" gets 1 as the last argument, and any other value gets 0.
        this.payNowApiResponse = payNowApiResponse
        val intentId = payNowApiResponse.session.id
        val orderId = orderModel!!.id
        // Last argument is 1 when the user has no CNIC on file
        (context as HomeActivity).changeFragment(
            PayNowWebViewFragment.payNowWebViewFragment(orderId!!,intentId,
                if((context as HomeActivity).appUser.cnic.isNullOrEmpty()) 1 else 0),(context as BaseActivity).callingFragment!!,
            R.id.containerMainFragment,true
        )
    }

    companion object {
        /**
         * Builds the fragment with the two arguments receiveExtras reads back. orderId is stored
         * with putInt so getInt returns it unchanged.
         */
        fun orderDetailsFragment(orderId: Int,bookingStatus:String): OrderDetailsFragment {
            val orderDetailsFragment = OrderDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("orderId", orderId)
            bundle.putString("bookingStatus", bookingStatus)

            orderDetailsFragment.arguments = bundle
            return orderDetailsFragment
        }
    }

    /**
     * Opening this fragment adds it to the back stack, and its name "Order Details" is what it
     * passes when it opens other fragments from onBackPressed and reorder.
     */
    override fun addToBackStack() = true
    override fun getFragmentName() = "Order Details"
    override fun getRootLayoutId() = R.layout.fragment_order_details
    /**
     * The listener passed in is ignored.
     */
    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {
    }
}
