/*
 * Shows the summary of an order being placed again and submits it as a new cash order linked to
 * the original order id. The model arrives through the arguments and receiveExtras keeps a deep
 * copy of it. onViewCreated then may offer a gift popup, works out whether any service is a deal,
 * and fills the screen through initializeData. Coupon, free-service and gift calls pass this
 * fragment as their listener, and onAPISuccessResponse routes each reply by request id to a UI
 * updater. Those updaters redraw the service list, coupon card, bill rows and disclaimer. They
 * also write discountType and orderRequest.coupon_code, which the remove and submit clicks read
 * later.
 */
package com.valratix.gharpar.views.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.CheckCouponValidityAPIRequest
import com.valratix.gharpar.apis_request.GiftHamperApiRequest
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.apis_request.PaymentAPIRequest
import com.valratix.gharpar.apis_request.RedeemFreeServiceAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.AcceptRejectListener
import com.valratix.gharpar.interfaces.ApplyListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.BottomSheetListener
import com.valratix.gharpar.interfaces.CheckUpDialogClickListener
import com.valratix.gharpar.models.CouponOrderBillingModel
import com.valratix.gharpar.models.MessageResponse
import com.valratix.gharpar.models.OrderBillingModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.models.ReOrderResponseModel
import com.valratix.gharpar.models.ServiceSummary
import com.valratix.gharpar.models.SummaryService
import com.valratix.gharpar.models.ValidateCouponModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.responses.PayNowApiResponse
import com.valratix.gharpar.responses.RedeemFreeServiceResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.ReOrderSummaryRecyclerAdapter
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

class ReOrderSummaryFragment : BaseFragment(), View.OnClickListener, APIResponseListener,
    BottomSheetListener, AcceptRejectListener, ApplyListener, CheckUpDialogClickListener {
    /**
     * Used only by the submit click, to send the new order built from the original one.
     */
    private var ordersAPIRequest = OrdersAPIRequest()
    /**
     * Sends both coupon validation and coupon cancellation; both replies come back through
     * onAPISuccessResponse on this fragment.
     */
    private val checkCouponValidityAPIRequest = CheckCouponValidityAPIRequest()
    private val redeemFreeServiceAPIRequest = RedeemFreeServiceAPIRequest()
    /**
     * Set only in onClick(BottomSheetDialogFragment, String) just before validation starts, so the
     * request id 30 branch can close the sheet afterwards. That branch wraps dismiss() in a try,
     * so an unset value throws there and the exception is swallowed.
     */
    private lateinit var bottomSheetDialogFragment: BottomSheetDialogFragment
    /**
     * Stays null until receiveExtras gets a bundle. Most methods below dereference it with !!, so
     * they rely on it being set before the view is created.
     */
    private var reorderResponseModel: ReOrderResponseModel? = null
    /**
     * Written by findHasCoupon. When true, the coupon and free-service updaters show a disclaimer
     * about deal discounts.
     */
    private var hasDealItem: Boolean = false
    /**
     * Holds "coupon", "free_service" or "none". Each updateOrderSummaryUI overload overwrites it,
     * so it reflects the overload that ran last. The remove_coupon click reads it to choose which
     * cancel call to make.
     */
    private var discountType: String = "none"
    private val giftHamperApiRequest = GiftHamperApiRequest()

    /**
     * Shared state across calls. updateCouponUI writes coupon_code; removeCoupon and
     * logOrderSubmittedEvent read it; the submit click fills the order fields and sends the whole
     * request.
     */
    private var orderRequest = OrderRequest()
    private var paymentAPIRequest = PaymentAPIRequest()

    companion object {
        // Stores the model as a Parcelable under "reorder", the same key receiveExtras reads back.
        fun reOrderSummaryFragment(reOrderResponseModel: ReOrderResponseModel): ReOrderSummaryFragment {
            val fragment = ReOrderSummaryFragment()
            val args = Bundle()
            args.putParcelable("reorder", reOrderResponseModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    /**
     * The listener passed in is ignored; nothing is stored.
     */
    override fun setBaseFragmentListener(baseFragmentViewListener: BaseFragmentListener?) {
    }

    override fun getFragmentName(): String {
        return "Re Order Summary"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_re_order_summary
    }

    /**
     * With a null bundle the model stays null. With a bundle, a missing "reorder" entry throws at
     * the !! cast. The copy keeps later changes from reaching the object held in the arguments.
     */
    override fun receiveExtras(bundle: Bundle?) {
        if (bundle != null) {

            this@ReOrderSummaryFragment.reorderResponseModel =
                deepCopy(bundle.getParcelable<Parcelable>("reorder")!! as ReOrderResponseModel)
        }
    }


    /**
     * The order of steps matters. Click listeners are attached first. findHasCoupon must run
     * before initializeData, because initializeData ends in updateCouponUI, and that method reads
     * hasDealItem to pick the disclaimer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerClicks()
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            getString(R.string.order_summary_text)

        // Pop up Model
        if (reorderResponseModel != null && reorderResponseModel!!.gift_type != null) {
            reorderResponseModel?.let {
                val giftPopupMessage = it.gift_popup_content ?: return@let
                val multi_promo = it.promotion_image ?: return@let
                val title = it.button_text ?: return@let
                val negativeText = it.special_note ?: return@let

                AppUtils.showCheckupDialog(
                    requireActivity(), giftPopupMessage, multi_promo, title, negativeText, this
                )
            }
        }
        // End of pop up
        findHasCoupon()
        initializeData()

    }

    /**
     * Logs the checkout-begin event on every resume, not just the first. The original bill's
     * actual_price is sent as a string.
     */
    override fun onResume() {
        super.onResume()
        if(reorderResponseModel != null){
            AppUtils.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
                param(
                    "total_cart_bill",
                    reorderResponseModel?.order!!.order_billing.actual_price.toString()
                )
            }
        }
    }


    /**
     * Routes the submit, back, apply-coupon and remove-coupon views to onClick(View).
     */
    private fun registerClicks() {
        requireView().findViewById<TextView>(R.id.tvSubmitOrder).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_apply_coupon).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.remove_coupon).setOnClickListener(this)
    }

    /**
     * Flattens every ServiceSummary's services into one list, keeping their order. For example,
     * summaries holding 2 and 1 services give 3 rows. Each call attaches a new adapter, so the
     * list shows whichever summary list was passed last.
     */
    private fun setupRecyclerView(servicesSummary: List<ServiceSummary>) {
        requireView().findViewById<RecyclerView>(R.id.rvOrderSummary).layoutManager =
            LinearLayoutManager(context)
        var summaryServices = mutableListOf<SummaryService>()
        for (summary in servicesSummary) {
            for (service in summary.services) {
                summaryServices.add(service)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvOrderSummary).adapter =
            ReOrderSummaryRecyclerAdapter(requireContext(), summaryServices)

    }

    /**
     * A null view is ignored. Each known id leads to one action.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // The button is disabled first to block repeated taps. onAPISuccessResponse and
                // both onAPIErrorResponse overloads enable it again.
                R.id.tvSubmitOrder -> {
                    requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = false
                    (requireActivity() as HomeActivity).kProgressHud?.show()
                    val originalOrder = reorderResponseModel!!.order

                    // Only date, time, phone, notes, address and services are copied into a fresh
                    // OrderModel. order_id links the new order to the original. coupon_code is not
                    // set here; it is already on orderRequest from the last updateCouponUI call.
                    val orderModel = OrderModel()
                    orderModel.order_date = originalOrder.order_date
                    orderModel.order_time = originalOrder.order_time
                    orderModel.phone = originalOrder.phone
                    orderModel.special_notes = originalOrder.special_notes
                    orderModel.address_id = originalOrder.address_id
                    orderModel.order_services = originalOrder.order_services


                    orderRequest.order_id = originalOrder.id
                    orderRequest.order = orderModel
                    orderRequest.is_wallet_enable = false


                    // Submission is always cash with the wallet turned off, whatever coupon or
                    // free service is shown.
                    orderRequest.order.payment_mode = "cash"


                    ordersAPIRequest.createOrder(requireContext(), this, orderRequest)
                }

                R.id.btn_apply_coupon -> {
                    // This fragment is passed to the sheet as its BottomSheetListener. The
                    // onClick(BottomSheetDialogFragment, String) overload below is that callback,
                    // and it starts validation.
                    val bottomSheetDialogFragment = ApplyCouponBottomSheetFragment(this)
                    bottomSheetDialogFragment.show(childFragmentManager, "APPLY_COUPON_CODE")
                }

                R.id.backImageView -> onBackPressed()
                R.id.remove_coupon -> {
                    // The choice follows discountType. After initializeData that value is
                    // "coupon", because the coupon overload of updateOrderSummaryUI sets it on
                    // every call, even when no coupon is shown.
                    when (discountType){
                        "coupon" -> removeCoupon()
                        "free_service" -> removeFreeService()
                        "none" -> {}
                    }

                }
            }
        }
    }


    ///////Pay Now Work Start

    private fun payNow() {

        // Uses the original order's id and total_price, not the summary shown on screen.
        val originalOrder = reorderResponseModel!!.order

        val orderId: Int = originalOrder.id
        val totalPrice: Double = originalOrder.total_price


        (context as HomeActivity).kProgressHud?.show()

        // Uses its own anonymous listener instead of this fragment, so its replies never reach the
        // request-id dispatch in onAPISuccessResponse.
        paymentAPIRequest.payNow(
            context as HomeActivity,
            orderId,
            totalPrice,
            object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {

                    (context as HomeActivity).kProgressHud?.dismiss()

                    when (requestId) {
                        // A reply with this request id is cast to PayNowApiResponse. Any other id
                        // only dismisses the HUD.
                        41 -> {
                            setApiResponse(modelObject as PayNowApiResponse)
                        }
                    }
                }

                override fun onAPIErrorResponse(requestId: Int) {

                    // The HUD is dismissed only if it exists and is showing.
                    if ((context as HomeActivity).kProgressHud != null && context != null) {
                        if ((context as HomeActivity).kProgressHud!!.isShowing) {
                            (context as HomeActivity).kProgressHud?.let { kProgressHud ->
                                kProgressHud.dismiss()
                            }
                        }
                    }
                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {

                    if ((context as HomeActivity).kProgressHud != null && context != null) {
                        if ((context as HomeActivity).kProgressHud!!.isShowing) {
                            (context as HomeActivity).kProgressHud?.let { kProgressHud ->
                                kProgressHud.dismiss()
                            }
                        }
                    }
                }
            })
    }

    private var payNowApiResponse: PayNowApiResponse? = null

    /**
     * Keeps the response, then opens the payment web view with the original order id and the
     * returned session id. The current callingFragment is passed along as the fragment to return
     * to.
     */
    private fun setApiResponse(payNowApiResponse: PayNowApiResponse) {
        this.payNowApiResponse = payNowApiResponse

        val sessionId = payNowApiResponse.session.id
        val originalOrder = reorderResponseModel!!.order

        val orderId: Int = originalOrder.id


        (context as HomeActivity).changeFragment(
            PayNowWebViewFragment.payNowWebViewFragment(orderId, sessionId, 0) as BaseFragment,
            (context as BaseActivity).callingFragment!!,
            R.id.containerMainFragment, true
        )
    }


    /**
     * Needs a network connection; offline it only shows the error dialog. coupon_code is non-null
     * once updateCouponUI has run, because that method sets either a code or "". The cancellation
     * reply is handled in onAPISuccessResponse.
     */
    private fun removeCoupon() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            checkCouponValidityAPIRequest.cancelCoupon(
                requireContext(), this@ReOrderSummaryFragment,
                orderRequest.coupon_code!!, reorderResponseModel?.order?.id.toString()
            )
        } else {
            AppUtils.showErrorDialog(
                requireActivity(), getString(R.string.network_error_message)
            )
        }
    }


    /**
     * Does nothing when the model is null. The address line joins address_1, area and city with
     * commas and ends with a period. For example, "12 Main St", "Old Town" and "Springfield" give
     * "12 Main St, Old Town, Springfield.".
     */
    private fun initializeData() {
        val bill: CouponOrderBillingModel
        if (reorderResponseModel != null) {
            requireView().findViewById<ConstraintLayout>(R.id.cartLayout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvAddressValue).text =
                reorderResponseModel!!.order.address.address_1 + ", " + reorderResponseModel!!.order.address.area?.area + ", " + reorderResponseModel!!.order.address.city?.city_name + "."
            val orderDate = AppUtils.getFormatedDate(
                reorderResponseModel!!.order.order_date, "MMM dd, yyyy"
            )
            requireView().findViewById<TextView>(R.id.tvDate).text = orderDate
            requireView().findViewById<TextView>(R.id.tvOrderTime).text =
                reorderResponseModel!!.order.order_time


            // If order_billing is absent, the bill section is hidden and updateCouponUI is not
            // called. In that case the service list and coupon card are never set up here.
            if (reorderResponseModel!!.order.order_billing != null) {
                requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility =
                    View.VISIBLE
                // Each billing field is turned into a Double, in the order
                // CouponOrderBillingModel's constructor takes them.
                bill = CouponOrderBillingModel(
                    reorderResponseModel!!.order.order_billing.actual_price.toDouble(),
                    reorderResponseModel!!.order.order_billing.travel_charges.toDouble(),
                    reorderResponseModel!!.order.order_billing.waiting_charges.toDouble(),
                    reorderResponseModel!!.order.order_billing.coupon_discount.toDouble(),
                    reorderResponseModel!!.order.order_billing.discount.toDouble(),
                    reorderResponseModel!!.order.order_billing.net_total.toDouble(),
                    reorderResponseModel!!.order.order_billing.deal_discount.toDouble()
                )


                // The stored bill and any coupon already on the order are wrapped as a
                // ValidateCouponModel. The opening state then goes through the same path as a
                // server coupon reply. A stored coupon with a positive discount shows the coupon
                // card straight away.
                updateCouponUI(
                    ValidateCouponModel(
                        "", bill, reorderResponseModel!!.order.coupon_details
                    )
                )


            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility =
                    View.GONE
            }
            // The special-instruction card is shown only for non-null, non-empty notes.
            if (reorderResponseModel!!.order.special_notes != null && reorderResponseModel!!.order!!.special_notes!!.isNotEmpty()) {
                requireView().findViewById<CardView>(R.id.cvSpecialInstruction).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSpecialInstructionsValue).text =
                    reorderResponseModel!!.order.special_notes
            } else {
                requireView().findViewById<CardView>(R.id.cvSpecialInstruction).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Replies that arrive after the fragment is detached are dropped. Otherwise the HUD is
     * dismissed, the reply is routed by request id, and the submit button is enabled again for
     * every id, including ids with no branch.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()

            when (requestId) {

                // A reply with this request id is the created order. It is logged to analytics
                // before the screen changes.
                12 -> {
                    val response = modelObject as OrderResponseModel
                    logOrderSubmittedEvent(response)


                    val bundle = Bundle().apply {
                        putString("order_id", response.order?.id.toString())
                        putString("order_time", response.order?.order_time ?: "")
                        putString("order_date", response.order?.order_date ?: "")
                    }
                    AppUtils.facebooksdk(requireContext()).logEvent("re_order_place", bundle)

                    // Pops one entry fewer than the back stack holds, so the first entry stays.
                    // For example, a count of 4 runs i = 1, 2, 3, which is three pops.
                    // popBackStack only queues each pop, and the confirmation screen is then added
                    // on top.
                    for (i in 1 until requireActivity().supportFragmentManager.backStackEntryCount) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }


                    (requireActivity() as BaseActivity).changeFragment(
                        OrderPlacedFragment.orderPlacedFragment(response.order?.id.toString()) as BaseFragment,
                        fragmentName, R.id.containerMainFragment, true
                    )

                }


                // A reply with this request id is a validated coupon. It is logged, drawn, and
                // then the stored bottom sheet is closed.
                30 -> {
                    val couponCodeData: ValidateCouponModel = modelObject as ValidateCouponModel
                    val bundle = Bundle()
                    bundle.putString("coupon_code", couponCodeData.coupon?.couponCode)
                    AppUtils.facebooksdk(requireContext()).logEvent("add_coupon", bundle)
                    updateCouponUI(couponCodeData)

                    try {
                        bottomSheetDialogFragment.dismiss()
                    } catch (e: Exception) {
                    }
                }

                // Same model as the branch above, but without logging or closing a sheet.
                31 -> {
                    val couponCodeData: ValidateCouponModel = modelObject as ValidateCouponModel
                    updateCouponUI(couponCodeData)
                }

                // Both this id and the next carry a RedeemFreeServiceResponse and redraw through
                // updateRedeemFreeServiceUI.
                35 -> {
                    val freeServiceData: RedeemFreeServiceResponse =
                        modelObject as RedeemFreeServiceResponse

                    Log.d("GPDEBUG", freeServiceData.toString())

                    updateRedeemFreeServiceUI(freeServiceData)
                }

                36 -> {
                    val freeServiceData: RedeemFreeServiceResponse =
                        modelObject as RedeemFreeServiceResponse

                    Log.d("GPDEBUG",freeServiceData.toString() )

                    updateRedeemFreeServiceUI(freeServiceData)
                }

                // The check is a case-sensitive substring match on the message. On success the
                // promotion image is loaded into the hamper view; any other message hides that
                // view and shows a toast.
                37 -> {
                    val message: MessageResponse = modelObject as MessageResponse
                    if (message.message.contains("success")) {
                        requireView().findViewById<ImageView>(R.id.hamper_container).visibility =
                            View.VISIBLE
                        Glide.with(requireActivity())
                            .load(reorderResponseModel?.promotion_included_image)
                            .into(requireView().findViewById<ImageView>(R.id.hamper_container))
                    } else {
                        requireView().findViewById<ImageView>(R.id.hamper_container).visibility =
                            View.GONE
                        Toast.makeText(
                            requireContext(),
                            "Sorry you cannot avail free gift",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
                else -> {

                }
            }

            requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = true
        }
    }

    /**
     * Fills the purchase event from the new order and the current user. If the order or its
     * billing is null, order_bill_amount becomes the text "null". The coupon code is "" when none
     * was applied. The is_paying property takes the user's is_first_order value.
     */
    private fun logOrderSubmittedEvent(response: OrderResponseModel) {
        val firebaseAnalytics = AppUtils.firebaseAnalytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param("order_id", response.order?.id.toString())
            param("order_date", response.order?.order_date ?: "")  // Ensure order_date is not null
            param("order_time", response.order?.order_time ?: "")  // Ensure order_time is not null
            param("order_city", (context as HomeActivity).appUser.cityName ?: "")
            param("order_bill_amount", (response.order?.order_billing?.actual_price).toString())
            param("order_coupon_applied", orderRequest.coupon_code ?: "")
            param("order_deal_id", "")
        }
        firebaseAnalytics.setUserProperty(
            "is_paying", (context as HomeActivity).appUser.is_first_order.toString()
        )
    }

    /**
     * The coupon card is shown only when the discount is positive and a coupon object is present.
     * Any other reply, including a cancellation, goes to the else branch and restores the original
     * list and bill.
     */
    private fun updateCouponUI(couponCodeData: ValidateCouponModel) {
        if (couponCodeData.couponOrderBillingModel.couponDiscount > 0 && couponCodeData.coupon != null) {
            val serviceSummaryListType: Type =
                object : TypeToken<List<ServiceSummary>>() {}.getType()

            // The JSON round trip makes a separate copy of services_summary. Clearing is_deal
            // therefore changes only the displayed rows. The else branch can then show the model's
            // original deal flags again.
            var updatedServicesSummary =
                Gson().fromJson<List<ServiceSummary>>(
                    Gson().toJson(reorderResponseModel!!.order.services_summary),
                    serviceSummaryListType
                )!!

            for (summary in updatedServicesSummary) {
                for (service in summary.services) {
                    service.is_deal = false
                }
            }
            setupRecyclerView(updatedServicesSummary)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.coupon_title).text =
                couponCodeData.coupon!!.couponTitle
            requireView().findViewById<TextView>(R.id.coupon_desc).text =
                "Coupon Code: " + couponCodeData.coupon!!.couponCode + " \nRedeemed: " + couponCodeData.coupon!!.selfRedeemed + "/" + couponCodeData.coupon!!.usageUserLimit

            requireView().findViewById<TextView>(R.id.discount_percentage).text =
                couponCodeData.coupon!!.discount.toInt().toString()
            // For example, a discount of 15.0 shows "15%" with the currency label hidden for a
            // percentage type, and "15" with the label shown otherwise. Fractions are dropped by
            // toInt.
            if (couponCodeData.coupon!!.discountType.contains("percentage")) {
                requireView().findViewById<TextView>(R.id.discount_percentage).text =
                    requireView().findViewById<TextView>(R.id.discount_percentage).text.toString() + "%"
                requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.VISIBLE

                requireView().findViewById<TextView>(R.id.discount_percentage).text =
                    requireView().findViewById<TextView>(R.id.discount_percentage).text.toString()
            }

            // A null or unparseable end date makes getFormatedDateTime throw. The card then shows
            // the coupon description instead of a validity line.
            try {
                requireView().findViewById<TextView>(R.id.valid_till).text =
                    "Valid Till: " + getFormatedDateTime(
                        couponCodeData.coupon!!.endDateTime, "MM/yy"
                    )
            } catch (e: Exception) {
                requireView().findViewById<TextView>(R.id.valid_till).text =
                    couponCodeData.coupon!!.description
            }
            updateOrderSummaryUI(couponCodeData.couponOrderBillingModel)
            // The code kept here is what submission sends and what removeCoupon cancels.
            orderRequest.coupon_code = couponCodeData.coupon!!.couponCode
        } else {
            // Coupon is not valid or removed
            setupRecyclerView(reorderResponseModel!!.order.services_summary)

            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE
            updateOrderSummaryUI(couponCodeData.couponOrderBillingModel)
            // An empty string, not null, so removeCoupon's !! still passes after a removal.
            orderRequest.coupon_code = ""
        }

        // Check if deals are activated and display disclaimer
        if (hasDealItem && couponCodeData.coupon?.couponCode != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "When coupon is applied all deal services discount won't be applied."
        } else if (hasDealItem && couponCodeData.coupon?.couponCode.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "You can either apply a coupon or redeem a free service or avail a deal."
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.GONE
        }
    }

    /**
     * Dismisses the HUD and re-enables submit so the user can retry. Both are skipped if the
     * fragment is detached.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
            requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = true
        }

    }

    /**
     * Like the one-argument overload, this one re-enables the submit button.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
            requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = true
        }

    }

    /**
     * Offline, the sheet stays open and the error dialog is shown. Online, the sheet is stored so
     * the request id 30 branch can close it once the coupon is accepted.
     */
    override fun onClick(dailogFragment: BottomSheetDialogFragment, couponCode: String) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            bottomSheetDialogFragment = dailogFragment
            checkCouponValidityAPIRequest.validateCoupon(
                requireContext(),
                this,
                couponCode,
                reorderResponseModel!!.order.id.toString()
            )

        } else {
            AppUtils.showErrorDialog(
                requireActivity(), getString(R.string.network_error_message)
            )
        }
    }

    /**
     * The input must match "HH:mm a yyyy-MM-dd" in the US locale. A null input fails at !!, and
     * text that does not match throws a ParseException. The output uses the given pattern; "MM/yy"
     * gives a two-digit month and year.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getFormatedDateTime(strDateTime: String?, format: String?): String {
        val date = SimpleDateFormat("HH:mm a yyyy-MM-dd", Locale.US).parse(strDateTime!!)
        val sdf = SimpleDateFormat(format, Locale.US)
        return sdf.format(date!!)
    }

    /**
     * Amounts are cut to whole numbers and grouped. For example, 1234.9 shows as "Rs. 1,234".
     * Deal, coupon and waiting rows appear only above zero; free-service and outstanding rows are
     * always hidden.
     */
    fun updateOrderSummaryUI(couponOrderBillingModel: CouponOrderBillingModel) {

        val showDealDiscount = couponOrderBillingModel.dealDiscount.toInt()
        val showDiscount = couponOrderBillingModel.couponDiscount.toInt()
        val showWaitingCharges = couponOrderBillingModel.waitingCharges.toInt()

        if (showDealDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvDealDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).text =
                "Rs. " + String.format("%,d", couponOrderBillingModel.dealDiscount.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.tvDealDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).visibility = View.GONE
        }

        if (showDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + String.format("%,d", couponOrderBillingModel.couponDiscount.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
        }

        // always hidden
        requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).visibility = View.GONE

        if (showWaitingCharges > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + String.format("%,d", couponOrderBillingModel.waitingCharges.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvOutStanding).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOutStandingValue).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.actualPrice.toInt())
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.travelCharges.toInt())
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.discount.toInt())
        requireView().findViewById<TextView>(R.id.tvNetTotalValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.netTotal.toInt())

        // Set on every call, whether a coupon is shown or not.
        discountType = "coupon"
    }

    /**
     * The free-service version of the bill. It also shows the free-service discount row when that
     * discount is positive. The values are passed to %,d without conversion.
     */
    fun updateOrderSummaryUI(orderBillingModel: OrderBillingModel) {

        val showDealDiscount = orderBillingModel.deal_discount
        val showDiscount = orderBillingModel.coupon_discount
        val showFreeServiceDiscount = orderBillingModel.free_service_redeemed_discount
        val showWaitingCharges = orderBillingModel.waiting_charges

        if (showDealDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvDealDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).text =
                "Rs. " + String.format("%,d", orderBillingModel.deal_discount)
        } else {
            requireView().findViewById<TextView>(R.id.tvDealDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).visibility = View.GONE
        }

        if (showDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + String.format("%,d", orderBillingModel.coupon_discount)
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
        }

        if (showFreeServiceDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).text =
                "Rs. " + String.format("%,d", orderBillingModel.free_service_redeemed_discount)
        } else {
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).visibility =
                View.GONE
        }

        if (showWaitingCharges > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + String.format("%,d", orderBillingModel.waiting_charges)
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvOutStanding).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOutStandingValue).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.actual_price)
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.travel_charges)
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.discount)
        requireView().findViewById<TextView>(R.id.tvNetTotalValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.net_total)
        // Set on every call, including when no free service was redeemed. The next remove click
        // will then request a free-service cancellation.
        discountType = "free_service"
    }

    /**
     * Stops at the first deal service and sets true. Any non-deal service seen first sets false.
     * With no services at all, the earlier value stays, which starts as false.
     */
    private fun findHasCoupon() {
        for (summary in reorderResponseModel!!.order.services_summary) {
            for (service in summary.services) {
                if (service.is_deal) {
                    hasDealItem = true
                    return
                } else {
                    hasDealItem = false
                }
            }
        }
    }

    /**
     * Mirrors updateCouponUI with free-service text and the free-service bill. It does not touch
     * orderRequest.coupon_code, so any stored code is still sent on submit.
     */
    private fun updateRedeemFreeServiceUI(couponCodeData: RedeemFreeServiceResponse) {

        val orderBilling: OrderBillingModel = couponCodeData.orderBilling
        // A positive redeemed discount shows the card with a "FREE" badge and a copied list with
        // deal flags cleared. Otherwise the original list and the coupon entry section come back.
        if (orderBilling.free_service_redeemed_discount > 0) {
            val serviceSummaryListType: Type =
                object : TypeToken<List<ServiceSummary>>() {}.getType()

            var updatedServicesSummary =
                Gson().fromJson<List<ServiceSummary>>(
                    Gson().toJson(reorderResponseModel!!.order.services_summary),
                    serviceSummaryListType
                )!!

            for (summary in updatedServicesSummary) {
                for (service in summary.services) {
                    service.is_deal = false
                }
            }
            setupRecyclerView(updatedServicesSummary)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.coupon_title).text = "Free Service"
            requireView().findViewById<TextView>(R.id.coupon_desc).text =
                "Free Service\nRedeemed: " + couponCodeData.freeService.availedFreeServiceCount + "/" + couponCodeData.freeService.freeServiceCount

            requireView().findViewById<TextView>(R.id.discount_percentage).text = "FREE"
            requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE

            requireView().findViewById<TextView>(R.id.valid_till).text =
                "Valid Till: No Time Limit"
            updateOrderSummaryUI(couponCodeData.orderBilling)
        } else {
            setupRecyclerView(reorderResponseModel!!.order.services_summary)

            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE
            updateOrderSummaryUI(couponCodeData.orderBilling)
        }
        // Deal orders get a free-service warning when the discount is positive, and the either-or
        // rule otherwise. Orders without deals hide the notice.
        if (hasDealItem && orderBilling.free_service_redeemed_discount > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "When free service is applied all deal services discount won't be applied."
        } else if (hasDealItem && orderBilling.free_service_redeemed_discount <= 0) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "You can either apply a coupon, redeem a free service OR avail a deal."
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.GONE
        }
    }

    /**
     * Offline, only the error dialog is shown. Online, the cancel request needs both the model and
     * its order; if either is missing, nothing happens and no HUD appears.
     */
    private fun removeFreeService() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            if (reorderResponseModel != null) {
                if (reorderResponseModel!!.order != null) {
                    val orderId = reorderResponseModel!!.order!!.id
                    (context as HomeActivity).kProgressHud?.show()
                    redeemFreeServiceAPIRequest.cancelRedeemedFreeService(
                        requireContext(), this, orderId
                    )
                }
            }
        } else {
            AppUtils.showErrorDialog(
                requireActivity(), getString(R.string.network_error_message)
            )
        }
    }

    override fun onReject(dialog: AlertDialog) {
        super.onReject(dialog)
    }

    /**
     * let returns Unit even through return@let. The run block therefore runs only when
     * reorderResponseModel itself is null. A missing order id leaves the let without closing the
     * dialog.
     */
    override fun onAccept(dialog: AlertDialog) {
        reorderResponseModel?.let {
            val orderId =  it.order?.id ?: return@let


            dialog.dismiss()
            (context as HomeActivity).kProgressHud?.show()

            giftHamperApiRequest.giftHamper(requireContext(), this@ReOrderSummaryFragment, orderId.toString())
        } ?: run {
            // Handle the case where reorderResponseModel or order is null
            Toast.makeText(requireContext(), "Order id is missing.", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }


    }

    /**
     * Online, it shows the HUD and closes the dialog. Offline, the dialog stays open behind the
     * network error dialog.
     */
    override fun onApply(alertDialog: AlertDialog) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            alertDialog.dismiss()
        } else {
            AppUtils.showErrorDialog(
                requireActivity(), getString(R.string.network_error_message)
            )
        }
    }

    /**
     * The Gson round trip gives an object separate from the argument, so later changes stay local.
     * Only fields Gson can write and read survive the copy.
     */
    private fun deepCopy(original: ReOrderResponseModel): ReOrderResponseModel {
        val json = Gson().toJson(original)
        return Gson().fromJson(json, ReOrderResponseModel::class.java)
    }

    /**
     * Same request as onAccept, but no dialog is dismissed here. As with onAccept, the toast
     * appears only when reorderResponseModel is null. The MessageResponse reply is handled in
     * onAPISuccessResponse.
     */
    override fun onPositiveClick() {
        reorderResponseModel?.let {
            val orderId =  it.order?.id ?: return@let


            (context as HomeActivity).kProgressHud?.show()

            giftHamperApiRequest.giftHamper(requireContext(), this@ReOrderSummaryFragment, orderId.toString())
        } ?: run {
            // Handle the case where reorderResponseModel or order is null
            Toast.makeText(requireContext(), "Order id is missing.", Toast.LENGTH_LONG).show()
        }

    }

}
