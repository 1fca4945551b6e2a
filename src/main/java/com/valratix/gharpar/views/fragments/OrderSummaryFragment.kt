/*
 * Shows the order summary screen for an order passed in through the fragment arguments, and lets
 * the user apply or remove a coupon or free service, claim a gift offer and submit the order.
 * receiveExtras fills orderResponseModel, then onViewCreated sets the deal flag, fills the views
 * and may open gift or anniversary dialogs. Every network request reports back to
 * onAPISuccessResponse or onAPIErrorResponse by request number, which re-render the billing block
 * or navigate away. State is shared with HomeActivity through cartOrderRequest, orderServiceList,
 * hasDealItem, appUser and kProgressHud. discountType records which billing renderer ran last and
 * decides which cancel call the remove button makes.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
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
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.ValidateCouponModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.responses.PayNowApiResponse
import com.valratix.gharpar.responses.RedeemFreeServiceResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.OrderSummaryRecyclerAdapter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment is its own listener for view clicks, API callbacks, the coupon bottom sheet
 * (onClick with a coupon code), the accept/reject and apply dialogs, and the checkup dialog's
 * positive button, so all of these flows share the same fields.
 */
class OrderSummaryFragment : BaseFragment(), View.OnClickListener, APIResponseListener,
    BottomSheetListener, AcceptRejectListener, ApplyListener, CheckUpDialogClickListener {

    /**
     * Assigned only in onClick(dialog, couponCode). Response 30 dismisses it inside a try, because
     * a coupon validated through onApply never assigns it, and reading an unassigned lateinit
     * throws.
     */
    private lateinit var bottomSheetDialogFragment: BottomSheetDialogFragment
    /**
     * Stays null when no arguments bundle arrives. Most methods below dereference it with !!, so
     * it must be set before the view is created.
     */
    private var orderResponseModel: OrderResponseModel? = null
    /**
     * Written by setApiResponse when a pay-now session arrives. It is not read anywhere in this
     * class.
     */
    private var payNowApiResponse: PayNowApiResponse? = null
    private var ordersAPIRequest = OrdersAPIRequest()
    private val checkCouponValidityAPIRequest = CheckCouponValidityAPIRequest()
    private val redeemFreeServiceAPIRequest = RedeemFreeServiceAPIRequest()
    /**
     * Holds "none", "coupon" or "free_service". The two updateOrderSummaryUI overloads set it, and
     * the remove_coupon click reads it to choose between removeCoupon and removeFreeService.
     */
    private var discountType = "none"
    private val giftHamperApiRequest = GiftHamperApiRequest()
    private var paymentAPIRequest = PaymentAPIRequest()

    /**
     * With a non-null bundle the !! throws if "order_response" is absent. A null bundle leaves
     * orderResponseModel null.
     */
    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            orderResponseModel = arguments.getParcelable("order_response")!!
        }
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_order_summary

    override fun getFragmentName(): String = "Order Summary"

    /**
     * Order matters here. registerClicks needs the inflated view, and findHasCoupon must set
     * hasDealItem before initializeData, because updateCouponUI reads that flag to choose the
     * disclaimer text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerClicks()
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).setText(getString(R.string.order_summary_text))
        // Decides from the activity's shared service list whether any cart item is a deal.
        findHasCoupon((context as HomeActivity).orderServiceList)
        initializeData()
        // The checkup dialog appears only when gift_type is non-null and all four of button_text,
        // promotion_image, gift_popup_content and special_note are non-null. Its positive button
        // comes back to onPositiveClick.
        orderResponseModel?.let { it ->
            it.gift_type?.let {
                val buttonText = orderResponseModel?.button_text
                val promotion_image = orderResponseModel?.promotion_image
                val gift_popup_content = orderResponseModel?.gift_popup_content
                val special_note = orderResponseModel?.special_note
                if (gift_popup_content != null &&
                    promotion_image != null && buttonText != null && special_note != null
                ) {
                    AppUtils.showCheckupDialog(
                        requireActivity(),
                        gift_popup_content,
                        promotion_image,
                        buttonText,
                        special_note,
                        this
                    )
                }
            }
        }

        // Opens the anniversary dialog only when the order carries offered coupon details, passing
        // their discount and this fragment as the listener for its buttons.
        orderResponseModel?.order?.offered_coupon_details?.let {
            AppUtils.showAnniversaryDialog(requireContext(), it.discount, this)
        }
    }

    /**
     * Runs on every resume, including a return from the back stack, so begin_checkout can be
     * logged more than once per order. When the billing chain is null, toString produces the text
     * "null".
     */
    override fun onResume() {
        super.onResume()

        val payMode = "begin_checkout"
        val valueStr = orderResponseModel?.order?.order_billing?.actual_price.toString()

        AppUtils.getFirebaseAnalytics().logEvent(
            payMode
        ) {
            param(
                "total_cart_bill",
                valueStr
            )
        }
    }

    /**
     * Lookups go through requireView, so this must run after the view exists, which onViewCreated
     * guarantees.
     */
    private fun registerClicks() {
        requireView().findViewById<TextView>(R.id.tvSubmitOrder).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_apply_coupon).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.remove_coupon).setOnClickListener(this)
    }

    /**
     * Installs a fresh layout manager and adapter on every call. The coupon and free-service
     * renderers call it to switch between the shared list and a modified copy.
     */
    private fun setupRecyclerView(list: List<OrderService>) {
        requireView().findViewById<RecyclerView>(R.id.rvOrderSummary).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rvOrderSummary).adapter =
            OrderSummaryRecyclerAdapter(requireContext(), list)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.backImageView -> {
                    onBackPressed()
                }
                R.id.tvSubmitOrder -> {
                    // Disabled so a second tap cannot create a duplicate order while the request
                    // is in flight. onAPISuccessResponse and both onAPIErrorResponse callbacks
                    // turn it back on.
                    requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = false
                    // Shown here and dismissed by whichever callback answers the createOrder
                    // request.
                    val progressHud = (requireActivity() as HomeActivity).kProgressHud
                    progressHud?.show()
                    // Edits the activity's shared cart request in place: wallet off and cash
                    // payment are forced before the same object is sent.
                    val orderRequest = (context as HomeActivity).cartOrderRequest
                    orderRequest.is_wallet_enable = false
                    orderRequest.order.payment_mode = "cash"
                    // A successful reply arrives as request number 12 in onAPISuccessResponse.
                    ordersAPIRequest.createOrder(requireContext(), this, orderRequest)
                }
                R.id.btn_apply_coupon -> {
                    // This local val shadows the field of the same name, so the field is not set
                    // here. The sheet calls back onClick(dialog, couponCode), and that method
                    // assigns it.
                    val bottomSheetDialogFragment =
                        ApplyCouponBottomSheetFragment(this)
                    bottomSheetDialogFragment.show(childFragmentManager, "APPLY_COUPON_CODE")
                }
                R.id.remove_coupon -> {
                    // "none" does nothing. After initializeData has rendered billing, discountType
                    // is already "coupon" or "free_service", so a tap always sends one of the two
                    // cancel requests.
                    when (discountType) {
                        "none" -> {

                        }
                        "coupon" -> {
                            removeCoupon()
                        }
                        "free_service" -> {
                            removeFreeService()
                        }
                    }

                }
            }
        }
    }

    /**
     * Starts a pay-now session for the current order's id and total price. It uses its own
     * anonymous listener, so request 41 is handled here and not by the fragment's
     * onAPISuccessResponse. Both ids use !!, so a missing order or price throws before the request
     * is sent.
     */
    private fun onPayNow() {
        val orderId = orderResponseModel!!.order!!.id
        val totalPrice = orderResponseModel!!.order!!.total_price
        (context as HomeActivity).kProgressHud?.show()
        paymentAPIRequest.payNow(
            context as HomeActivity,
            orderId!!,
            totalPrice!!,
            object :
                APIResponseListener {
                override fun onAPISuccessResponse(requestNumber: Int, response: Any) {
                    (context as HomeActivity).kProgressHud?.dismiss()
                    when (requestNumber) {
                        // pay now session created
                        41 -> {
                            // The session reply is handed to setApiResponse, which opens the
                            // payment web view.
                            val model = response as PayNowApiResponse
                            setApiResponse(model)
                        }
                    }
                }

                // Both error variants only hide the progress overlay. Nothing is shown to the user
                // and no button is re-enabled.
                override fun onAPIErrorResponse(requestNumber: Int) {
                    val progressHud = (context as HomeActivity).kProgressHud
                    if (progressHud != null && context != null) {
                        if (progressHud.isShowing)
                            progressHud.dismiss()
                    }
                }

                override fun onAPIErrorResponse(requestNumber: Int, errorResponse: String) {
                    val progressHud = (context as HomeActivity).kProgressHud
                    if (progressHud != null && context != null) {
                        if (progressHud.isShowing)
                            progressHud.dismiss()
                    }
                }
            })
    }

    /**
     * Saves the session reply, then opens PayNowWebViewFragment with the order id and the session
     * id as the token, in the main container. The activity's callingFragment is the back-stack
     * name.
     */
    private fun setApiResponse(model: PayNowApiResponse?) {
        payNowApiResponse = model
        val token = model!!.session.id
        val orderId = orderResponseModel!!.order!!.id
        (context as HomeActivity).changeFragment(
            PayNowWebViewFragment.payNowWebViewFragment(
                orderId!!,
                token,
                0
            ),
            (context as BaseActivity).callingFragment!!,
            R.id.containerMainFragment, true
        )
    }

    /**
     * Cancels the coupon held in the shared cart request for this order. coupon_code is
     * dereferenced with !!, so a null code throws. The reply returns as request 31.
     */
    private fun removeCoupon() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show();
            val orderRequest = (context as HomeActivity).cartOrderRequest
            checkCouponValidityAPIRequest.cancelCoupon(
                requireContext(),
                this,
                orderRequest.coupon_code!!,
                orderResponseModel?.order?.id.toString()
            )
        } else {
            AppUtils.showErrorDialog(
                requireActivity(),
                getString(R.string.network_error_message)
            )
        }
    }

    /**
     * Clears the order id and coupon code on the shared cart request and resets hasDealItem, so
     * the previous screen starts from a cart that is not bound to this order. It then bypasses
     * this fragment's own back handling through onSuperBackPressed.
     */
    override fun onBackPressed() {
        val orderRequest = (context as HomeActivity).cartOrderRequest
        orderRequest.order.id = null
        orderRequest.coupon_code = ""
        (context as HomeActivity).cartOrderRequest = orderRequest
        (context as HomeActivity).hasDealItem = false
        ((requireActivity() as BaseActivity)).onSuperBackPressed()
    }

    /**
     * Tells the base fragment to keep this screen on the back stack.
     */
    override fun addToBackStack(): Boolean {
        return true
    }

    /**
     * Fills the static part of the screen from orderResponseModel. The address, order date and
     * order time use !!, so each must be present in the passed order.
     */
    private fun initializeData() {
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).visibility = View.GONE
        // Joins address line, area and city with commas and a final period. A null area or city
        // prints as "null" in the text.
        requireView().findViewById<TextView>(R.id.tvAddressValue).text =
            orderResponseModel!!.order!!.address!!.address_1 + ", " + orderResponseModel!!.order!!.address!!.area?.area + ", " + orderResponseModel!!.order!!.address!!.city?.city_name + "."
        val orderFormattedDate =
            AppUtils.getFormatedDate(orderResponseModel?.order?.order_date!!, "MMM dd, yyyy")
        requireView().findViewById<TextView>(R.id.tvDate).text = orderFormattedDate
        requireView().findViewById<TextView>(R.id.tvOrderTime).text =
            orderResponseModel!!.order!!.order_time
        // The billing block appears only when the response carries order_summary. The figures
        // themselves come from order.order_billing.
        if (orderResponseModel!!.order_summary != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility =
                View.VISIBLE
            val orderBillingModel =
                orderResponseModel!!.order!!.order_billing
            // Copies the integer billing fields into a double-based model so the first render can
            // go through updateCouponUI. Coupon details that come with the order therefore show
            // the coupon card right away.
            val couponOrderBillingModel =
                CouponOrderBillingModel(
                    orderBillingModel!!.actual_price!!.toDouble(),
                    orderBillingModel.travel_charges.toDouble(),
                    orderBillingModel.waiting_charges.toDouble(),
                    orderBillingModel.coupon_discount.toDouble(),
                    orderBillingModel.discount.toDouble(),
                    orderBillingModel.net_total.toDouble(),
                    orderBillingModel.deal_discount.toDouble()
                )

            // The empty first argument and the order's coupon_details build the same model shape a
            // coupon-validation reply uses. If coupon_details is null or coupon_discount is 0, the
            // plain coupon entry section is shown.
            updateCouponUI(ValidateCouponModel(
                "",
                couponOrderBillingModel,
                orderResponseModel!!.order!!.coupon_details
                )
            )

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility =
                View.GONE
        }
        // The special-instructions card is shown only for a non-empty note and hidden for null or
        // "".
        if (!orderResponseModel!!.order!!.special_notes.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cvSpecialInstruction).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSpecialInstructionsValue).text =
                orderResponseModel!!.order!!.special_notes
        } else {
            requireView().findViewById<CardView>(R.id.cvSpecialInstruction).visibility =
                View.GONE
        }
    }

    /**
     * The activity check drops callbacks that arrive after the fragment has detached, since
     * requireActivity and requireView would throw then. The progress overlay is dismissed before
     * any branch runs.
     */
    override fun onAPISuccessResponse(requestNumber: Int, response: Any) {
        if (activity != null) {
            val progressHud = (requireActivity() as HomeActivity).kProgressHud
            progressHud?.dismiss()
            when (requestNumber) {
                // order created
                12 -> {
                    // The freshly created order comes from the reply, not from orderResponseModel,
                    // and is what the analytics events log.
                    val model = response as OrderResponseModel
                    logOrderSubmittedEvent(model)
                    val fbBundle = Bundle();
                    // The order id is logged as "null" when absent, because the safe-call toString
                    // yields that text before the elvis could apply.
                    fbBundle.putString("order_id", model.order?.id.toString() ?: "")
                    fbBundle.putString("order_time", model.order?.order_time ?: "")
                    fbBundle.putString("order_date", model.order?.order_date ?: "")
                    AppUtils.facebooksdk(requireContext()).logEvent("order_place",fbBundle);
                    // The loop runs count − 1 times. With 4 entries it queues 3 pops and leaves
                    // only the bottom entry before the next screen is added. popBackStack is
                    // asynchronous, so these pops run after this callback finishes.
                    for(index in 1 until requireActivity().supportFragmentManager.backStackEntryCount){
                        requireActivity().supportFragmentManager.popBackStack()

                    }
                    // Guests always go to OrderDiscountFragment, and a coupon left in the cart
                    // request also sets the activity's isCouponApplied. Signed-in users go to
                    // FragmentCNIC when their CNIC is empty, otherwise to OrderPlacedFragment.
                    if (AppUtils.isGuestUser())
                    {
                        if ((context as HomeActivity).cartOrderRequest.coupon_code.isNullOrEmpty())
                        {
                            (requireActivity() as BaseActivity).changeFragment(OrderDiscountFragment(),fragmentName, R.id.containerMainFragment, true)

                        }
                        else
                        {
                            (context as HomeActivity).isCouponApplied = true
                            (requireActivity() as BaseActivity).changeFragment(OrderDiscountFragment(),fragmentName, R.id.containerMainFragment, true)
                        }
                    }
                    else
                    {
                        if ((context as HomeActivity).appUser.cnic.isNullOrEmpty())
                        {
                            (requireActivity() as BaseActivity).changeFragment(FragmentCNIC(),fragmentName, R.id.containerMainFragment, true)

                        }
                        else
                        {
                            (requireActivity() as BaseActivity).changeFragment(OrderPlacedFragment(),fragmentName, R.id.containerMainFragment, true)

                        }
                    }
                    // Runs after logOrderSubmittedEvent, so the is_paying property logged there
                    // holds the flag's value from before this order.
                    val appUser = (context as HomeActivity).appUser
                    appUser.is_first_order=true
                    (context as HomeActivity).appUser = appUser
                }
                // coupon validated
                30 -> {
                    // Logs the coupon code before rendering. If the reply has no coupon, the value
                    // passed is null.
                    val coupon = response as ValidateCouponModel
                    val fbBundle = Bundle();
                    fbBundle.putString("coupon_code", coupon.coupon?.couponCode)
                    AppUtils.facebooksdk(requireContext()).logEvent("add_coupon",fbBundle);

                    updateCouponUI(coupon)
                    // The empty catch also absorbs the unassigned-field case from onApply, where
                    // no sheet was opened.
                    try {
                        bottomSheetDialogFragment.dismiss()
                    } catch (ex: Exception) {

                    }
                }
                // coupon removed
                31 -> {
                    // After cancellation the reply normally has zero coupon discount or no coupon,
                    // so updateCouponUI takes its else branch. That branch restores the plain
                    // service list and clears coupon_code in the cart request.
                    val coupon = response as ValidateCouponModel
                    updateCouponUI(coupon)
                }
                // free service redeemed
                35 -> {
                    // Responses 35 and 36 are rendered the same way. updateRedeemFreeServiceUI
                    // decides from the returned free-service discount whether the free-service
                    // card stays visible.
                    val redeemFreeService = response as RedeemFreeServiceResponse
                    Log.d("GPDEBUG", redeemFreeService.toString())
                    updateRedeemFreeServiceUI(redeemFreeService)
                }
                // free service redemption cancelled
                36 -> {
                    val redeemFreeService = response as RedeemFreeServiceResponse
                    Log.d("GPDEBUG", redeemFreeService.toString())
                    updateRedeemFreeServiceUI(redeemFreeService)
                }
                // gift hamper requested
                37 -> {
                    // Success is a case-sensitive search for "success" anywhere in the message.
                    // Any other message hides the hamper image and shows a toast.
                    val model = response as MessageResponse
                    if (model.message.contains("success"))
                    {
                        requireView().findViewById<ImageView>(R.id.hamper_container).visibility=View.VISIBLE
                        // Loads the order's promotion_included_image into the hamper view. This is
                        // the response captured in arguments, not the reply.
                        Glide.with(requireActivity()).load(orderResponseModel?.promotion_included_image).into(requireView().findViewById(R.id.hamper_container))
                    }
                    else
                    {
                        requireView().findViewById<ImageView>(R.id.hamper_container).visibility=View.GONE
                        Toast.makeText(requireContext(),"Sorry you cannot avail free gift",Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Re-enabled after every handled request number, undoing the disable done on submit.
            requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = true
        }
    }

    /**
     * Reads the coupon code from the shared cart request, which still holds the applied coupon at
     * this point. order_deal_id is always sent empty.
     */
    private fun logOrderSubmittedEvent(orderResponseModel: OrderResponseModel) {
        AppUtils.getFirebaseAnalytics().logEvent(
            FirebaseAnalytics.Event.PURCHASE
        ) {
            param(
                "order_id",
                orderResponseModel.order?.id.toString()
            )
            param(
                "order_date",
                orderResponseModel.order?.order_date ?: ""
            )
            param(
                "order_time",
                orderResponseModel.order?.order_time ?: ""
            )
            param(
                "order_city",
                (context as HomeActivity).appUser.cityName ?: ""
            )
            param(
                "order_bill_amount",
                orderResponseModel.order?.order_billing?.actual_price.toString()
            )
            val couponCode = (context as HomeActivity).cartOrderRequest.coupon_code ?: ""
            param(
                "order_coupon_applied",
                couponCode
            )
            param(
                "order_deal_id",
                ""
            )
        }
        // is_paying comes from appUser.is_first_order before onAPISuccessResponse sets it to true.
        AppUtils.getFirebaseAnalytics()
            .setUserProperty("is_paying", (context as HomeActivity).appUser.is_first_order.toString())
    }

    /**
     * Same cleanup as the success path, minus any UI update: the overlay is hidden and submit is
     * enabled again whichever request failed.
     */
    override fun onAPIErrorResponse(requestNumber: Int) {
        if (activity != null) {
            val progressHud = (requireActivity() as HomeActivity).kProgressHud
            progressHud?.dismiss()
            requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = true

        }
    }

    /**
     * Like the other error callback, this one checks the activity and re-enables the submit
     * button.
     */
    override fun onAPIErrorResponse(requestNumber: Int, errorResponse: String) {
        if (activity != null) {
            val progressHud = (requireActivity() as HomeActivity).kProgressHud
            progressHud?.dismiss()
            requireView().findViewById<TextView>(R.id.tvSubmitOrder).isEnabled = true
        }

    }

    /**
     * Intentionally empty, so any listener the base class offers is ignored.
     */
    override fun setBaseFragmentListener(baseFragmentListenr: BaseFragmentListener?) {

    }

    /**
     * Called by the apply-coupon bottom sheet. The sheet is stored so response 30 can close it. On
     * failure nothing dismisses it, and the user stays on the sheet. The order id goes as a
     * string, "null" if missing.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, couponCode: String) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            bottomSheetDialogFragment = dialog
            checkCouponValidityAPIRequest.validateCoupon(
                requireContext(),
                this,
                couponCode,
                orderResponseModel?.order?.id.toString()
            )

        } else {
            AppUtils.showErrorDialog(
                requireActivity(),
                getString(R.string.network_error_message)
            )
        }
    }

    /**
     * Parses strDateTime with the fixed pattern "HH:mm a yyyy-MM-dd" in Locale.US, then formats
     * the result with strReadFormat, which is used as the output pattern. Input that does not
     * match throws ParseException, and the caller catches it.
     */
    @Throws(ParseException::class)
    private fun getFormatedDateTime(strDateTime: String, strReadFormat: String): String {
        val readFormat: DateFormat = SimpleDateFormat(
            "HH:mm a yyyy-MM-dd",
            Locale.US
        )
        val date = readFormat.parse(strDateTime)

        val format: DateFormat = SimpleDateFormat(strReadFormat, Locale.US)
        return format.format(date!!)
    }

    /**
     * Chooses between the coupon card and the coupon entry section. The card is used only when the
     * coupon discount is above 0 and coupon details exist.
     */
    private fun updateCouponUI(couponModel: ValidateCouponModel) {
        val couponOrderBillingModel = couponModel.couponOrderBillingModel
        val couponDiscount = couponOrderBillingModel.couponDiscount
        val couponDetails = couponModel.coupon
        if (couponDiscount > 0 && couponDetails != null) {
            // A Gson round trip deep-copies the activity's service list, so clearing is_deal
            // affects only the displayed copy and leaves the shared list unchanged.
            val listType = object : TypeToken<List<OrderService>>() {}.type
            val services: List<OrderService> = Gson().fromJson(
                Gson().toJson((context as HomeActivity).orderServiceList), listType
            )
            for (service in services) {
                if (service.service != null)
                    service.service?.is_deal = false
            }
            setupRecyclerView(services)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.coupon_title).text = couponDetails.couponTitle
            requireView().findViewById<TextView>(R.id.coupon_desc).apply {
                text =
                    "Coupon Code: ${couponDetails.couponCode} \nRedeemed: ${couponDetails.selfRedeemed}/${couponDetails.usageUserLimit}"
            }
            // toInt truncates, so a discount of 12.5 displays as "12". The percentage branch then
            // makes it "12%" and hides the Rs label.
            requireView().findViewById<TextView>(R.id.discount_percentage).text =
                couponDetails.discount.toInt().toString()

            if (couponDetails.discountType.contains("percentage")) {
                requireView().findViewById<TextView>(R.id.discount_percentage).apply {
                    text = "${text}%"
                }
                requireView().findViewById<TextView>(R.id.tvRsTitle)?.visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvRsTitle)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.discount_percentage).apply {
                    text = "${text}"
                }
            }

            // On a parse failure the validity line falls back to the coupon's description text.
            try {
                requireView().findViewById<TextView>(R.id.valid_till).text =
                    "Valid Till: ${
                        getFormatedDateTime(
                            couponDetails.endDateTime,
                            "MM/yy"
                        )
                    }"
            } catch (ex: Exception) {
                requireView().findViewById<TextView>(R.id.valid_till).text =
                    couponDetails.description
            }
            // Stores the coupon on the activity and its code in the shared cart request, so a
            // later createOrder and its analytics carry the coupon.
            updateOrderSummaryUI(couponOrderBillingModel)
            val orderRequest = (context as HomeActivity).cartOrderRequest
            (context as HomeActivity).coupoun = couponDetails
            orderRequest.coupon_code = couponDetails.couponCode
            (context as HomeActivity).cartOrderRequest = orderRequest
        } else {
            // Falls back to the unmodified shared list and clears coupon_code, so a submitted
            // order carries no coupon.
            setupRecyclerView((context as HomeActivity).orderServiceList)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE

            updateOrderSummaryUI(couponModel.couponOrderBillingModel)
            val orderRequest = (context as HomeActivity).cartOrderRequest
            orderRequest.coupon_code = ""
            (context as HomeActivity).cartOrderRequest = orderRequest
        }

        // With a deal in the cart, a non-null coupon code gets the deal-override warning, and a
        // null code (including no coupon at all) gets the choose-one message. An empty but
        // non-null code still takes the first branch.
        if((context as HomeActivity).hasDealItem && couponDetails?.couponCode != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "When coupon is applied all deal services discount won't be applied."
        } else if((context as HomeActivity).hasDealItem && couponDetails?.couponCode.isNullOrEmpty()){
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "You can either apply a coupon or redeem a free service or avail a deal."
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.GONE
        }

    }

    /**
     * Renders billing from the double-based model. Each amount is truncated with toInt and grouped
     * by "%,d", so 12345.7 shows as "Rs. 12,345". Free-service and outstanding rows are always
     * hidden, and discountType becomes "coupon" even when the coupon discount is 0.
     */
    fun updateOrderSummaryUI(couponOrderBillingModel: CouponOrderBillingModel) {
        val dealDiscount = couponOrderBillingModel.dealDiscount.toInt()
        val couponDiscount = couponOrderBillingModel.couponDiscount.toInt()
        val waitingCharges = couponOrderBillingModel.waitingCharges.toInt()

        if (dealDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvDealDiscount)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).text =
                "Rs. " + String.format(
                    "%,d", couponOrderBillingModel.dealDiscount.toInt()
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvDealDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue)?.visibility = View.GONE
        }

        if (couponDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + String.format(
                    "%,d", couponOrderBillingModel.couponDiscount.toInt()
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue)?.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue)?.visibility =
            View.GONE

        if (waitingCharges > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + String.format(
                    "%,d", couponOrderBillingModel.waitingCharges.toInt()
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue)?.visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvOutStanding).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOutStandingValue)?.visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text =
            "Rs. " + String.format(
                "%,d", couponOrderBillingModel.actualPrice.toInt()
            )
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
            "Rs. " + String.format(
                "%,d", couponOrderBillingModel.travelCharges.toInt()
            )
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text = "Rs. " + String.format(
            "%,d", couponOrderBillingModel.discount.toInt()
        )
        requireView().findViewById<TextView>(R.id.tvNetTotalValue).text = "Rs. " + String.format(
            "%,d", couponOrderBillingModel.netTotal.toInt()
        )

        discountType = "coupon"
    }

    /**
     * Renders billing from the integer-typed model. Fields go straight to "%,d", which accepts
     * only integral values. Unlike the other overload it can show the free-service row. It sets
     * discountType to "free_service" even when that discount is 0.
     */
    fun updateOrderSummaryUI(orderBillingModel: OrderBillingModel) {
        val dealDiscount = orderBillingModel.deal_discount
        val couponDiscount = orderBillingModel.coupon_discount
        val freeServiceDiscount =
            orderBillingModel.free_service_redeemed_discount
        val waitingCharges = orderBillingModel.waiting_charges

        if (dealDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvDealDiscount)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue).text =
                "Rs. " + String.format(
                    "%,d", orderBillingModel.deal_discount
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvDealDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDealDiscountValue)?.visibility = View.GONE
        }

        if (couponDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + String.format(
                    "%,d", orderBillingModel.coupon_discount
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue)?.visibility = View.GONE
        }

        if (freeServiceDiscount > 0) {
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue).text =
                "Rs. " + String.format(
                    "%,d", orderBillingModel.free_service_redeemed_discount
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvFreeServiceDiscountValue)?.visibility =
                View.GONE
        }

        if (waitingCharges > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + String.format(
                    "%,d", orderBillingModel.waiting_charges
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue)?.visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvOutStanding).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOutStandingValue)?.visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text =
            "Rs. " + String.format(
                "%,d", orderBillingModel.actual_price
            )
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
            "Rs. " + String.format(
                "%,d", orderBillingModel.travel_charges
            )
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text = "Rs. " + String.format(
            "%,d", orderBillingModel.discount
        )
        requireView().findViewById<TextView>(R.id.tvNetTotalValue).text = "Rs. " + String.format(
            "%,d", orderBillingModel.net_total
        )

        discountType = "free_service"
    }

    /**
     * Builds the fragment with the order stored under "order_response", the key receiveExtras
     * reads.
     */
    companion object {
        fun orderSummaryFragment(orderResponseModel: OrderResponseModel): OrderSummaryFragment {
            val fragment = OrderSummaryFragment()
            val arg = Bundle()
            arg.putParcelable("order_response", orderResponseModel)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Sets hasDealItem true and returns at the first service whose is_deal is true. Each non-deal
     * item it meets sets the flag false. For [non-deal, deal] it ends true. For an empty list the
     * flag keeps its previous value.
     */
    private fun findHasCoupon(list: List<OrderService>) {
        list.forEach {
            it.service?.is_deal?.let { deal ->
                if (deal) {
                    (context as HomeActivity).hasDealItem = true
                    return
                }
            }
            (context as HomeActivity).hasDealItem = false
        }

    }

    /**
     * Counterpart of updateCouponUI for free services. It reuses the same coupon card views, shows
     * "FREE" and the availed/total count, and flags the service whose service_id matches the
     * reply's serviceId as isFreeService in a Gson deep copy of the shared list.
     */
    private fun updateRedeemFreeServiceUI(redeemFreeServiceResponse: RedeemFreeServiceResponse) {
        val orderBillingModel = redeemFreeServiceResponse.orderBilling
        val freeServiceDiscount =
            orderBillingModel.free_service_redeemed_discount
        if (freeServiceDiscount > 0) {
            val listType = object : TypeToken<List<OrderService>>() {}.type
            val services: List<OrderService> = Gson().fromJson(
                Gson().toJson((context as HomeActivity).orderServiceList), listType
            )
            for (service in services) {
                if (service.service != null)
                    // The !! is reached only after the null check on the line above, but the
                    // isFreeService assignment below has no such guard.
                    service.service!!.is_deal = false
                if (service.service_id == redeemFreeServiceResponse.freeService.serviceId) {
                    service.service!!.isFreeService = true
                }
            }
            setupRecyclerView(services)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.coupon_title).text = "Free Service"
            requireView().findViewById<TextView>(R.id.coupon_desc).apply {
                text =
                    "Free Service\nRedeemed: ${redeemFreeServiceResponse.freeService.availedFreeServiceCount}/${redeemFreeServiceResponse.freeService.freeServiceCount}"
            }
            requireView().findViewById<TextView>(R.id.discount_percentage).text =
                "FREE"

            requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.valid_till).text = "Valid Till: No Time Limit"

            updateOrderSummaryUI(orderBillingModel)
        } else {
            setupRecyclerView((context as HomeActivity).orderServiceList)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE

            updateOrderSummaryUI(orderBillingModel)
        }
        // Same disclaimer rule as in updateCouponUI, keyed on the free-service discount: above 0
        // gets the override warning, 0 or below gets the choose-one message, and both apply only
        // when hasDealItem is true.
        if((context as HomeActivity).hasDealItem && freeServiceDiscount>0) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "When free service is applied all deal services discount won't be applied."
        } else if((context as HomeActivity).hasDealItem && freeServiceDiscount<=0){
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "You can either apply a coupon, redeem a free service OR avail a deal."
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility =
                View.GONE
        }
    }

    /**
     * Sends no request and shows no overlay when the order id is null. The reply returns as
     * request 36.
     */
    private fun removeFreeService() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            orderResponseModel?.order?.id?.let {
                (context as HomeActivity).kProgressHud?.show()
                redeemFreeServiceAPIRequest.cancelRedeemedFreeService(requireContext(), this, it)
            }
        } else {
            AppUtils.showErrorDialog(
                requireActivity(),
                getString(R.string.network_error_message)
            )
        }
    }

    /**
     * Accept on the dialog requests the gift hamper for this order, and the reply returns as
     * request 37. Without an order id it shows a toast. The dialog is dismissed either way.
     */
    override fun onAccept(dialog: AlertDialog) {
        val orderId = orderResponseModel?.order?.id
        if (orderId!=null) {
            dialog.dismiss()
            (context as HomeActivity).kProgressHud?.show()
            giftHamperApiRequest.giftHamper(requireContext(), this, orderId.toString())
        } else {
            Toast.makeText(requireContext(), "Order id is missing.", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    /**
     * Adds nothing beyond the interface's default handling.
     */
    override fun onReject(dialog: AlertDialog) {
        super.onReject(dialog)
    }

    /**
     * Validates the offered coupon from the order. The !! throws if the offer has no code. The
     * dialog closes right after the request is sent, and the reply returns as request 30.
     */
    override fun onApply(dialog: AlertDialog) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            val couponCode: String =
                orderResponseModel?.order?.offered_coupon_details?.couponCode!!
            checkCouponValidityAPIRequest.validateCoupon(
                requireContext(),
                this,
                couponCode,
                orderResponseModel?.order?.id.toString()
            )
            dialog.dismiss()

        } else {
            AppUtils.showErrorDialog(
                requireActivity(),
                getString(R.string.network_error_message)
            )        }
    }

    /**
     * Positive button of the checkup dialog opened in onViewCreated. It makes the same gift hamper
     * request as onAccept, without any dialog to dismiss.
     */
    override fun onPositiveClick() {
        val orderId = orderResponseModel?.order?.id
        if (orderId!=null) {
            (context as HomeActivity).kProgressHud?.show()
            giftHamperApiRequest.giftHamper(requireContext(), this, orderId.toString())
        } else {
            Toast.makeText(requireContext(), "Order id is missing.", Toast.LENGTH_LONG).show()

        }
    }

}
