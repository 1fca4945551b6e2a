/*
 * Shows a summary of an earlier order so the user can place it again, choose cash or card and the
 * wallet, apply a coupon or a free service, and submit. receiveExtras stores a Gson copy of the
 * order. onViewCreated then wires clicks, sets hasDealItem, draws the address, wallet and bill,
 * and installs the payment listeners. Every network call reports back to this fragment through
 * onAPISuccessResponse or onAPIErrorResponse, branching on the request id. Coupon and free-service
 * results redraw the bill and set discountType, which decides what the remove link cancels.
 * Submitting fills the shared orderRequest, and the order response either starts card payment or
 * opens the order-placed screen.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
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
import java.util.Date
import java.util.Locale

/**
 * The fragment is its own listener for clicks, API responses, the coupon bottom sheet and the
 * dialogs, so every callback lands on this instance and shares its fields.
 */
class NewReorderSummaryFragment : BaseFragment(), View.OnClickListener, APIResponseListener,
    BottomSheetListener, ApplyListener, AcceptRejectListener {

    /**
     * Gson copy of the order from the arguments. It supplies the address, billing, service list
     * and order id for every request here, and many methods use !! on it.
     */
    private var reorderResponseModel: ReOrderResponseModel? = null
    /**
     * Holds the order-creation response so the id-12 branch can read payment mode, billing and
     * charge amount from it.
     */
    private var reorderResponseModel2: OrderResponseModel? = null
    /**
     * True when any listed service has is_deal set. findHasCoupon sets it once, and both
     * disclaimer blocks read it.
     */
    private var hasDealItem = false

    private var ordersAPIRequest = OrdersAPIRequest()
    /**
     * Last payment-session response, stored by setApiResponse before the web view opens.
     */
    private var payNowApiResponse: PayNowApiResponse? = null
    private val checkCouponValidityAPIRequest = CheckCouponValidityAPIRequest()
    /**
     * Assigned only in onClick(BottomSheetDialogFragment, String) before a coupon check. The id-30
     * branch dismisses it inside a try, so an unassigned property or a failed dismiss is swallowed
     * there.
     */
    private lateinit var bottomSheetDialogFragment: BottomSheetDialogFragment
    private val redeemFreeServiceAPIRequest = RedeemFreeServiceAPIRequest()
    /**
     * One of "none", "coupon" or "free_service". The remove-coupon click uses it to choose which
     * cancel request to send, and the two updateOrderSummaryUI overloads overwrite it.
     */
    private var discountType = "none"
    private val giftHamperApiRequest = GiftHamperApiRequest()

    /**
     * One request object shared by the radio listeners, the wallet switch, the coupon code and
     * submit; the same instance is sent to createOrder.
     */
    private var orderRequest: OrderRequest = OrderRequest()

    private var paymentAPIRequest = PaymentAPIRequest()

    /**
     * Also passed as the fragment name when the order-placed screen is opened.
     */
    override fun getFragmentName(): String {
        return "Re Order Summary"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_new_reorder_summary
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {

    }

    /**
     * Reads the parcelable stored under "reorder", the key newReorderSummaryFragment writes. A
     * missing value makes the non-null cast throw. The copy keeps edits here, such as clearing
     * deal flags, off the caller's object.
     */
    override fun receiveExtras(arguments: Bundle?) {
        arguments?.let {
            val reOrderResponseModel: ReOrderResponseModel = it.getParcelable<Parcelable>("reorder") as ReOrderResponseModel
            reorderResponseModel = deepCopy(reOrderResponseModel)
        }
    }

    /**
     * findHasCoupon must run before initializeData, because initializeData calls updateCouponUI,
     * which reads hasDealItem for the disclaimer. Both need reorderResponseModel already set,
     * since findHasCoupon dereferences it with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerClicks()
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.order_summary_text)
        findHasCoupon()
        initializeData()
        getResquestModel()
    }

    /**
     * Sets cash as the starting payment mode and attaches listeners that keep orderRequest in step
     * with the payment controls. The returned request is not used by onViewCreated.
     */
    fun getResquestModel(): OrderRequest {
        orderRequest.order.payment_mode = "cash"
        // Fires only when the radio becomes checked. It unchecks the cash radio and swaps the two
        // highlight colors, so only one option looks selected.
        requireView().findViewById<RadioButton>(R.id.cardRadio).setOnCheckedChangeListener { button, b ->
            if(b)
            {
                when(button.id)
                {
                    R.id.cardRadio -> {
                        requireView().findViewById<RadioButton>(R.id.cashRadio).isChecked = false
                        requireView().findViewById<ConstraintLayout>(R.id.clCard).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPaymentCheck))
                        requireView().findViewById<ConstraintLayout>(R.id.clcash).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                        orderRequest?.order?.payment_mode = "card"
                    }
                }
            }
        }

        // Mirror of the card listener: checking cash unchecks card, highlights the cash row and
        // writes "cash".
        requireView().findViewById<RadioButton>(R.id.cashRadio).setOnCheckedChangeListener { button, b ->
            if(b)
            {
                when(button.id)
                {
                    R.id.cashRadio -> {
                        requireView().findViewById<RadioButton>(R.id.cardRadio).isChecked = false
                        requireView().findViewById<ConstraintLayout>(R.id.clcash).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPaymentCheck))
                        requireView().findViewById<ConstraintLayout>(R.id.clCard).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                        orderRequest.order.payment_mode = "cash"
                    }
                }
            }
        }

        // Copies the switch state into is_wallet_enable on every toggle, so the flag reflects the
        // last position when submit sends orderRequest.
        requireView().findViewById<SwitchCompat>(R.id.walletSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked == true){
              orderRequest.is_wallet_enable = true
            }
            if(isChecked == false){
                orderRequest.is_wallet_enable = false
            }
        }

        return orderRequest
    }

    /**
     * Logs a checkout-begin event with the original actual_price each time the fragment resumes,
     * including a return from the payment screen.
     */
    override fun onResume() {
        super.onResume()

        reorderResponseModel?.let {
            AppUtils.firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                ParametersBuilder().param(
                    "total_cart_bill",
                    it.order.order_billing.actual_price.toString()
                ).bundle
            )
        }
    }

    /**
     * All four views route to onClick(View), which switches on the view id.
     */
    private fun registerClicks() {
        requireView().findViewById<Button>(R.id.tvSubmitOrder).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_apply_coupon).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.remove_coupon).setOnClickListener(this)
    }

    /**
     * Flattens every summary's service list into one list of rows; for example, summaries with 2
     * and 3 services give 5 rows. A new layout manager and adapter are set on each call, so each
     * redraw replaces the list.
     */
    private fun setupRecyclerView(servicesSummary: List<ServiceSummary>) {
        val rvOrderSummary = requireView().findViewById<RecyclerView>(R.id.rvOrderSummary)
        rvOrderSummary?.layoutManager = LinearLayoutManager(context)
        val services = mutableListOf<SummaryService>()
        servicesSummary.forEach {
            it.services.forEach { service ->
                services.add(service)
            }
        }
        rvOrderSummary?.adapter = ReOrderSummaryRecyclerAdapter(requireContext(), services)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backImageView -> onBackPressed()

            R.id.btn_apply_coupon -> {
                // The sheet gets this fragment as listener; the entered code returns through
                // onClick(BottomSheetDialogFragment, String).
                ApplyCouponBottomSheetFragment(
                    listener = this
                ).show(childFragmentManager, "APPLY_COUPON_CODE")
            }
            R.id.remove_coupon -> {

                // A "coupon" value cancels the coupon through removeCoupon, "free_service" cancels
                // the free service, and "none" does nothing.
                when (discountType) {
                    "coupon" -> removeCoupon()
                    "none" -> {}
                    "free_service" -> removeFreeService()
                }
            }
            // Submit sends the re-order request.
            R.id.tvSubmitOrder -> {
                requireView().findViewById<Button>(R.id.tvSubmitOrder).visibility = View.VISIBLE
                (requireActivity() as HomeActivity).kProgressHud?.show()
                // Builds a fresh OrderModel from the copied order's date, time, phone, notes,
                // address and services; !! throws if no order was received.
                val order = reorderResponseModel!!.order
                val orderModel = OrderModel()
                orderModel.order_date = order.order_date
                orderModel.order_time = order.order_time
                orderModel.phone = order.phone
                orderModel.special_notes = order.special_notes
                orderModel.address_id = order.address_id
                orderModel.order_services = order.order_services
                // Any mode other than "card" becomes "cash"; for example, a null mode gives
                // "cash".
                if(orderRequest.order?.payment_mode == "card") {
                    orderModel?.payment_mode = "card"
                } else {
                    orderModel?.payment_mode = "cash"
                }

                // The original order id goes to order_id, and orderModel replaces the request's
                // order. The coupon code and wallet flag set earlier stay in orderRequest and are
                // sent with it.
                orderRequest.order_id = order.id
                orderRequest.order = orderModel

                // The result comes back through onAPISuccessResponse or one of the
                // onAPIErrorResponse overloads.
                ordersAPIRequest.createOrder(requireContext(), this, orderRequest)

            }
        }

    }

    /**
     * Shows progress and asks for a payment session for the given payment id and amount. Its
     * success is handled by the id-41 branch, which calls setApiResponse.
     */
    private fun payNow(orderPaymentId: Int, amount: Double) {
        (context as HomeActivity).kProgressHud?.show()
        paymentAPIRequest.payNow(context as HomeActivity, orderPaymentId, amount ,this)
    }

    /**
     * Keeps the payment response and opens the payment web view with the session id. The calling
     * fragment is taken from BaseActivity, and its !! throws when that is null.
     */
    private fun setApiResponse(payNowApiResponse: PayNowApiResponse) {
        this.payNowApiResponse = payNowApiResponse
        val sessionId = payNowApiResponse.session.id

        // The order id passed to the web view is read from reorderResponseModel, not from
        // reorderResponseModel2.
        val orderId = reorderResponseModel!!.order.id

        (context as HomeActivity).changeFragment(
            PayNowWebViewFragment.payNowWebViewFragment(orderId, sessionId,0), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, true
        )
    }

    /**
     * Cancels the applied coupon for this order id. Reads orderRequest.coupon_code with !!, which
     * updateCouponUI always sets to the code or to "" before this can be clicked.
     */
    private fun removeCoupon() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            checkCouponValidityAPIRequest.cancelCoupon(
                requireContext(),
                this,
                orderRequest.coupon_code!!,
                reorderResponseModel?.order?.id.toString()
            )
        } else {
            // Offline, no request is sent and an error dialog is shown instead.
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
        }
    }

    /**
     * Fills the header and bill from the copied order and hides the cart layout. It does nothing
     * when no order was received.
     */
    private fun initializeData() {
        reorderResponseModel?.let {
            requireView().findViewById<ConstraintLayout>(R.id.cartLayout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvAddressValue).text = it.order.address.address_1 + ", " + it.order.address.area?.area + ", " +
                    it.order.address.city?.city_name + '.'
            // Reformats the order date to the "MMM dd, yyyy" pattern through
            // AppUtils.getFormatedDate.
            val newDate = AppUtils.getFormatedDate(it.order.order_date, "MMM dd, yyyy")
            requireView().findViewById<TextView>(R.id.tvDate).text = newDate
            requireView().findViewById<TextView>(R.id.tvOrderTime).text = it.order.order_time
            reorderResponseModel?.order.let { order ->
                if(order != null){
                    // A positive credit shows as "PKR " plus the Double, for example 150.0 shows
                    // "PKR 150.0". Zero, negative credit or a null order shows "PKR 0".
                    val walletamount = order.wallet_credit
                    if(walletamount > 0.0){
                        requireView().findViewById<TextView>(R.id.walletamount).text = "PKR $walletamount"
                    }else{
                        requireView().findViewById<TextView>(R.id.walletamount).text = "PKR 0"
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.walletamount).text = "PKR 0"
                }
            }
            // Wraps the stored billing, converted to doubles, in a ValidateCouponModel with the
            // order's coupon_details. The first draw then uses the same updateCouponUI path as a
            // coupon-check response.
            if (it.order.order_billing != null) {
                requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility = View.VISIBLE
                updateCouponUI(
                    ValidateCouponModel("", CouponOrderBillingModel(
                        it.order.order_billing.actual_price.toDouble(),
                        it.order.order_billing.travel_charges.toDouble(),
                        it.order.order_billing.waiting_charges.toDouble(),
                        it.order.order_billing.coupon_discount.toDouble(),
                        it.order.order_billing.discount.toDouble(),
                        it.order.order_billing.net_total.toDouble(),
                        it.order.order_billing.deal_discount.toDouble()
                    ), it.order.coupon_details)
                )
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility = View.GONE
            }
            // The special-instructions card shows only when the notes are neither null nor empty.
            if(!it.order.special_notes.isNullOrEmpty()){
                requireView().findViewById<ConstraintLayout>(R.id.cvSpecialInstruction).visibility = View.VISIBLE

            }else{
                requireView().findViewById<ConstraintLayout>(R.id.cvSpecialInstruction).visibility = View.GONE
            }

        }
    }

    /**
     * Responses that arrive after the fragment has left its activity are ignored. Otherwise the
     * progress indicator is dismissed, the model is cast to the type expected for the request id,
     * and the submit button is re-enabled once any branch has run.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
            when (requestId) {
                // The id-12 branch takes an OrderResponseModel. It logs purchase analytics and a
                // "re_order_place" event with order id, time and date, using "" when time or date
                // is null.
                12 -> {
                    val orderResponse = modelObject as OrderResponseModel
                    logOrderSubmittedEvent(orderResponse)
                    reorderResponseModel2 = orderResponse


                    val bundle = Bundle()
                    bundle.putString(
                        "order_id",
                        reorderResponseModel2?.order?.id.toString()
                    )
                    bundle.putString("order_time", reorderResponseModel2?.order?.order_time ?: "")
                    bundle.putString("order_date", reorderResponseModel2?.order?.order_date ?: "")

                    AppUtils.facebooksdk(requireContext())
                        .logEvent("re_order_place", bundle)

                    // Card payment with charge_amount above zero starts payNow, for example card
                    // with 1500.0 calls payNow(order_payment_id, 1500.0). Card with 0.0, or any
                    // cash order, goes straight to the order-placed screen for the new order id.
                    val order = reorderResponseModel2!!.order!!
                    if (order.payment_mode == "card") {
                        val orderBillingModel = reorderResponseModel2!!.order!!.order_billing!!
                        if(orderBillingModel.charge_amount >0) {
                            payNow(orderBillingModel.order_payment_id, orderBillingModel.charge_amount)
                        }else{
                            (requireActivity() as BaseActivity).changeFragment(
                                OrderPlacedFragment.orderPlacedFragment(orderResponse.order?.id.toString()),
                                fragmentName, R.id.containerMainFragment, true
                            )
                        }
                    } else {
                        (requireActivity() as BaseActivity).changeFragment(
                            OrderPlacedFragment.orderPlacedFragment(orderResponse.order?.id.toString()),
                            fragmentName, R.id.containerMainFragment, true
                        )
                    }
                }
                // A payment-session response opens the web view through setApiResponse.
                41 ->{
                    setApiResponse(modelObject as PayNowApiResponse)
                }
                // A ValidateCouponModel for id 31 only redraws the coupon card and bill.
                31 -> {
                    updateCouponUI(modelObject as ValidateCouponModel)
                }
                // For id 30, the coupon code is logged as "add_coupon", the bill is redrawn, and
                // then the sheet stored by the bottom-sheet callback is closed.
                30 -> {
                    val validateCouponModel = modelObject as ValidateCouponModel
                    val bundle = Bundle()
                    bundle.putString("coupon_code", validateCouponModel.coupon?.couponCode)
                    AppUtils.facebooksdk(requireContext()).logEvent("add_coupon", bundle)
                    updateCouponUI(validateCouponModel)
                    try {
                        bottomSheetDialogFragment.dismiss()
                    }catch (e: Exception){}
                }
                // Ids 35 and 36 both carry a RedeemFreeServiceResponse and redraw the same way.
                35 ->{
                    val redeemFreeServiceResponse = modelObject as RedeemFreeServiceResponse
                    Log.d("GPDEBUG",redeemFreeServiceResponse.toString())
                    updateRedeemFreeServiceUI(redeemFreeServiceResponse)
                }
                36 ->{
                    val redeemFreeServiceResponse = modelObject as RedeemFreeServiceResponse
                    Log.d("GPDEBUG",redeemFreeServiceResponse.toString())
                    updateRedeemFreeServiceUI(redeemFreeServiceResponse)
                }
                // The gift hamper container shows only when the message contains "success", a
                // case-sensitive match. Any other message hides it and shows a toast.
                37 ->{
                    val messageResponse = modelObject as MessageResponse
                    if(messageResponse.message.contains("success")){
                        requireView().findViewById<ConstraintLayout>(R.id.gift_hamper_container).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ConstraintLayout>(R.id.gift_hamper_container).visibility = View.GONE
                        Toast.makeText(requireContext(),"Sorry you cannot avail free gift hamper.",Toast.LENGTH_LONG).show()
                    }
                }
            }
            requireView().findViewById<Button>(R.id.tvSubmitOrder).isEnabled = true
        }
    }

    /**
     * Logs a purchase event for the new order. The city and first-order flag come from
     * HomeActivity's appUser, the coupon is taken from orderRequest with "" for null, and the deal
     * id is always empty.
     */
    private fun logOrderSubmittedEvent(orderResponseModel: OrderResponseModel) {
        AppUtils.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            ParametersBuilder()
                .param("order_id", orderResponseModel.order?.id.toString())
                .param("order_date", orderResponseModel.order?.order_date ?: "")
                .param("order_time", orderResponseModel.order?.order_time ?: "")
                .param("order_city", (context as HomeActivity).appUser.cityName ?: "")
                .param(
                    "order_bill_amount",
                    orderResponseModel.order?.order_billing?.actual_price.toString()
                )
                .param("order_coupon_applied", orderRequest.coupon_code ?: "")
                .param("order_deal_id", "").bundle
        )
        // Sets the "is_paying" user property to the string form of appUser.is_first_order.
        AppUtils.firebaseAnalytics.setUserProperty(
            "is_paying",
            (context as HomeActivity).appUser.is_first_order.toString()
        )
    }

    /**
     * Draws either the applied-coupon card or the coupon entry section, refreshes the service list
     * and bill, and records the coupon code in orderRequest for submit, removal and analytics.
     */
    private fun updateCouponUI(validateCouponModel: ValidateCouponModel) {
        // The coupon card is used only when the discount is above zero and a coupon is present.
        // For example, a 0.0 discount with a coupon falls to the else branch and clears the code.
        if (validateCouponModel.couponOrderBillingModel.couponDiscount > 0 && validateCouponModel.coupon != null) {
            // Deal flags are cleared on a copy so the original summary stays untouched
            val groupListType: Type =
                object : TypeToken<List<ServiceSummary>>() {}.type
            // The Gson round trip builds new ServiceSummary objects, so clearing is_deal below
            // does not reach reorderResponseModel. The else branch and later redraws still see the
            // original flags.
            val servicesSummary = Gson().fromJson<List<ServiceSummary>>(
                Gson().toJson(reorderResponseModel!!.order.services_summary),
                groupListType
            )
            servicesSummary.forEach { sumService ->
                sumService.services.forEach { service ->
                    service.is_deal = false
                }
            }
            setupRecyclerView(servicesSummary)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.VISIBLE
            val coupon = validateCouponModel.coupon!!
            requireView().findViewById<TextView>(R.id.coupon_title).text = coupon.couponTitle
            // Shows the redeemed count over the user limit, for example "Redeemed: 1/3".
            requireView().findViewById<TextView>(R.id.coupon_desc).text = "Coupon Code: ${coupon.couponCode} \nRedeemed: ${coupon.selfRedeemed}/${coupon.usageUserLimit}"
            // The discount is truncated, so 12.5 shows "12". A percentage type appends "%" and
            // hides the currency title; any other type shows the currency title.
            requireView().findViewById<TextView>(R.id.discount_percentage).text = coupon.discount.toInt().toString()
            if (coupon.discountType.contains("percentage")) {
                requireView().findViewById<TextView>(R.id.discount_percentage).text = requireView().findViewById<TextView>(R.id.discount_percentage).text.toString() + "%"
                requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.discount_percentage).text = requireView().findViewById<TextView>(R.id.discount_percentage).text.toString()
            }
            // Parses endDateTime with the "HH:mm a yyyy-MM-dd" pattern and shows month and
            // two-digit year. Any parse failure falls back to the coupon description.
            try {
                requireView().findViewById<TextView>(R.id.valid_till).text = "Valid Till: " + getFormatedDateTime(
                    coupon.endDateTime,
                    "MM/yy"
                )
            } catch (e: Exception) {
                requireView().findViewById<TextView>(R.id.valid_till).text = coupon.description
            }

            updateOrderSummaryUI(validateCouponModel.couponOrderBillingModel)
            orderRequest.coupon_code = coupon.couponCode

        } else {
            // Without a coupon, the original list with its deal flags is shown, and the
            // coupon_code set to "" is what removeCoupon would send.
            setupRecyclerView(reorderResponseModel!!.order.services_summary)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE
            updateOrderSummaryUI(validateCouponModel.couponOrderBillingModel)
            orderRequest.coupon_code = ""
        }
        // With deal items, a non-null coupon code shows the deal-loss warning, while a null or
        // empty code shows the either-or notice. With no deal items the disclaimer is hidden.
        if (hasDealItem && validateCouponModel.coupon?.couponCode != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "When coupon is applied all deal services discount won't be applied."
        } else if (hasDealItem && validateCouponModel.coupon?.couponCode.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "You can either apply a coupon or redeem a free service or avail a deal."
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.GONE
        }
    }

    /**
     * Used for failures without a message: dismisses progress and re-enables submit, only while
     * attached to an activity.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
            requireView().findViewById<Button>(R.id.tvSubmitOrder).isEnabled = true
        }
    }

    /**
     * For failures with a message, only the progress indicator is dismissed.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (requireActivity() as HomeActivity).kProgressHud?.dismiss()
    }

    /**
     * Coupon bottom-sheet callback. It keeps the sheet so the id-30 branch can close it, then
     * validates the code against the original order id. Offline, the sheet stays open and an error
     * dialog is shown.
     */
    override fun onClick(bottomSheetDialogFragment: BottomSheetDialogFragment, couponCode: String) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            this.bottomSheetDialogFragment = bottomSheetDialogFragment
            checkCouponValidityAPIRequest.validateCoupon(
                requireContext(), this, couponCode, reorderResponseModel!!.order.id
                    .toString()
            )
        } else {
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
        }
    }

    /**
     * Parses with a fixed US-locale pattern and reformats to the given pattern. A ParseException,
     * or the !! on a null parse result, propagates to updateCouponUI's try.
     */
    private fun getFormatedDateTime(strDateTime: String, format: String): String {
        val dateFormat = SimpleDateFormat("HH:mm a yyyy-MM-dd", Locale.US)
        val value: Date = dateFormat.parse(strDateTime)!!
        val dateFormatter = SimpleDateFormat(format, Locale.US)
        return dateFormatter.format(value)
    }

    /**
     * Draws the bill from a coupon billing model. Each optional row shows only when the value's
     * integer part is above zero, so a deal discount of 0.9 becomes 0 and stays hidden. Amounts
     * are truncated and grouped, so 12345.7 shows "Rs. 12,345". The free-service row title is
     * hidden. Every call sets discountType to "coupon", and this includes the first draw from
     * initializeData.
     */
    fun updateOrderSummaryUI(couponOrderBillingModel: CouponOrderBillingModel) {

        if (couponOrderBillingModel.dealDiscount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).text =
                "Rs. " + String.format("%,d", couponOrderBillingModel.dealDiscount.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.GONE
        }
        if (couponOrderBillingModel.couponDiscount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + String.format("%,d", couponOrderBillingModel.couponDiscount.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.GONE
        if (couponOrderBillingModel.waitingCharges.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + String.format("%,d", couponOrderBillingModel.waitingCharges.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
        }

        // Total, travel, discount and subtotal rows are always written, even when zero.
        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.actualPrice.toInt())
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.travelCharges.toInt())
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.discount.toInt())
        requireView().findViewById<TextView>(R.id.tvSubTotalValue).text =
            "Rs. " + String.format("%,d", couponOrderBillingModel.netTotal.toInt())
        discountType = "coupon"
    }

    /**
     * Draws the bill from a free-service billing model, passing the values straight to "%,d". The
     * free-service row is shown here when its discount is positive. Every call sets discountType
     * to "free_service", whichever branch of updateRedeemFreeServiceUI made it.
     */
    fun updateOrderSummaryUI(orderBillingModel: OrderBillingModel) {

        val deal_discount = orderBillingModel.deal_discount
        val coupon_discount = orderBillingModel.coupon_discount
        val free_discount = orderBillingModel.free_service_redeemed_discount
        val waiting_charges = orderBillingModel.waiting_charges

        if (deal_discount > 0) {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).text =
                "Rs. " + String.format("%,d", orderBillingModel.deal_discount)
        } else {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.GONE
        }
        if (coupon_discount > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text =
                "Rs. " + String.format("%,d", orderBillingModel.coupon_discount)
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
        }
        if (free_discount > 0) {
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).text =
                "Rs. " + String.format("%,d", orderBillingModel.free_service_redeemed_discount)
        } else {
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).visibility = View.GONE
        }
        if (waiting_charges > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text =
                "Rs. " + String.format("%,d", orderBillingModel.waiting_charges)
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.actual_price)
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.travel_charges)
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.discount)
        requireView().findViewById<TextView>(R.id.tvSubTotalValue).text =
            "Rs. " + String.format("%,d", orderBillingModel.net_total)
        discountType = "free_service"
    }

    /**
     * Stops at the first service flagged is_deal and leaves hasDealItem true. Otherwise every
     * service resets it to false. For example, flags false, true, false give true after the second
     * service. An empty summary leaves the field at its initial false. Throws when no order was
     * received.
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
     * Mirrors updateCouponUI for free-service responses. A positive free-service discount shows
     * the free-service card over a deal-cleared copy of the list. Otherwise the original list and
     * coupon entry section return, and both cases redraw the bill from the response's billing.
     */
    private fun updateRedeemFreeServiceUI(redeemFreeServiceResponse: RedeemFreeServiceResponse) {
        val orderBillingModel = redeemFreeServiceResponse.orderBilling
        if (orderBillingModel.free_service_redeemed_discount > 0) {

            val groupListType: Type =
                object : TypeToken<List<ServiceSummary>>() {}.type
            val servicesSummary = Gson().fromJson<List<ServiceSummary>>(
                Gson().toJson(reorderResponseModel!!.order.services_summary),
                groupListType
            )
            servicesSummary.forEach { sumService ->
                sumService.services.forEach { service ->
                    service.is_deal = false
                }
            }
            setupRecyclerView(servicesSummary)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.coupon_title).text = "Free Service"
            // Shows availed over total free services, for example "Redeemed: 1/4".
            requireView().findViewById<TextView>(R.id.coupon_desc).text = "Free Service" + "\nRedeemed: ${redeemFreeServiceResponse.freeService.availedFreeServiceCount}" +
                    "/${redeemFreeServiceResponse.freeService.freeServiceCount}"
            requireView().findViewById<TextView>(R.id.discount_percentage).text = "FREE"
            requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE


            requireView().findViewById<TextView>(R.id.valid_till).text = "Valid Till: " + "No Time Limit"

            updateOrderSummaryUI(orderBillingModel)

        } else {
            setupRecyclerView(reorderResponseModel!!.order.services_summary)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE
            updateOrderSummaryUI(orderBillingModel)
        }
        // With deal items, a positive free-service discount warns that deal discounts are dropped.
        // A zero or negative discount shows the either-or notice, and with no deal items the
        // disclaimer is hidden.
        if (hasDealItem && orderBillingModel.free_service_redeemed_discount > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "When free service is applied all deal services discount won't be applied."
        }
        else if (hasDealItem && orderBillingModel.free_service_redeemed_discount <=0){
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text =
                "You can either apply a coupon, redeem a free service OR avail a deal."
        }
        else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.GONE
        }
    }

    /**
     * Sends the cancel request only when online and an order id exists. With a null id nothing
     * happens and no progress is shown.
     */
    private fun removeFreeService() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            reorderResponseModel?.order?.id?.let {
                (context as HomeActivity).kProgressHud?.show()
                redeemFreeServiceAPIRequest.cancelRedeemedFreeService(requireContext(), this, it)
            }
        } else {
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
        }
    }

    /**
     * Requests the gift hamper for the original order id after closing the dialog. Without an id,
     * a toast is shown and the dialog is closed with no request.
     */
    override fun onAccept(dialog: AlertDialog) {
        reorderResponseModel?.order?.id?.let {
            dialog.dismiss()
            (context as HomeActivity).kProgressHud?.show()
            giftHamperApiRequest.giftHamper(requireContext(), this, it.toString())
        } ?: run {
            Toast.makeText(requireContext(),"Order id is missing.",Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    /**
     * When connected, shows the progress indicator and closes the dialog. Offline, the dialog
     * stays open and a network error dialog is shown.
     */
    override fun onApply(dialog: AlertDialog) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            dialog.dismiss()
        } else {
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
        }
    }

    /**
     * Serialises and parses with Gson to build a separate object graph, so only fields Gson writes
     * and reads are carried over.
     */
    private fun deepCopy(reOrderResponseModel: ReOrderResponseModel): ReOrderResponseModel {
        val json = Gson().toJson(reOrderResponseModel)
        return Gson().fromJson(json, ReOrderResponseModel::class.java)
    }

    /**
     * Keeps this screen on the back stack so back navigation from later screens can return to it.
     */
    override fun addToBackStack(): Boolean {
        return true
    }

    companion object {
        /**
         * Stores the model under "reorder", the key receiveExtras reads.
         */
        fun newReorderSummaryFragment(reOrderResponseModel: ReOrderResponseModel): NewReorderSummaryFragment {
            val newReorderSummaryFragment = NewReorderSummaryFragment()
            val args = Bundle()
            args.putParcelable("reorder", reOrderResponseModel)
            newReorderSummaryFragment.arguments = args

            return newReorderSummaryFragment
        }
    }
}
