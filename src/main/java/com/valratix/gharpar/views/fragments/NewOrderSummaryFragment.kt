/*
 * Drives the checkout screen, which shows a pending order's address, schedule, wallet credit, line
 * items and bill, then submits the order and routes the user onward. The order model comes in
 * through the fragment arguments, and the cart request and service list come from the hosting
 * HomeActivity. Coupon, free-service, gift-hamper and pay-now calls all report back through
 * onAPISuccessResponse, which switches on the request id and redraws the coupon card, the bill
 * rows and the disclaimer. The discountType field records which of the two bill renderers ran
 * last, and the remove-coupon link uses it to choose which cancel call to send. Submitting the
 * order needs orderRequest, which is only set by getResquestModel during onViewCreated.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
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
import com.valratix.gharpar.models.CouponOrderBillingModel
import com.valratix.gharpar.models.MessageResponse
import com.valratix.gharpar.models.OrderBillingModel
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.ValidateCouponModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.responses.PayNowApiResponse
import com.valratix.gharpar.responses.RedeemFreeServiceResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.OrderSummaryRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as its own listener for clicks, the apply-coupon bottom sheet, the gift hamper dialog
 * (onAccept), the anniversary coupon dialog (onApply) and every API callback, so all network
 * results arrive in one method keyed by request id.
 */
class NewOrderSummaryFragment: BaseFragment(), View.OnClickListener, BottomSheetListener,
    AcceptRejectListener, ApplyListener,
    APIResponseListener {
    /**
     * Set by getResquestModel from the activity's cart request; the submit click force-unwraps it,
     * so it must be assigned before the order can be placed.
     */
    private var orderRequest: OrderRequest? = null
    /**
     * The order being summarised, read from the "order_response" argument; most screen fields and
     * the order id sent with coupon, free-service and gift-hamper calls come from it.
     */
    private var orderResponseModel: OrderResponseModel? = null
    /**
     * Holds the order returned after submission (request 12); the routing after submission reads
     * payment mode and billing from this, not from orderResponseModel.
     */
    private var orderResponseModel2: OrderResponseModel? = null
    private var payNowApiResponse: PayNowApiResponse? = null
    private var ordersAPIRequest = OrdersAPIRequest()
    private val  checkCouponValidityAPIRequest = CheckCouponValidityAPIRequest()
   private val  redeemFreeServiceAPIRequest = RedeemFreeServiceAPIRequest()
    /**
     * Set to "coupon" by the CouponOrderBillingModel renderer and to "free_service" by the
     * OrderBillingModel renderer; the remove link does nothing for any other value, including the
     * initial "none".
     */
    private var discountType = "none" // none, coupon, free_service

    private val giftHamperApiRequest = GiftHamperApiRequest()

    private var paymentAPIRequest = PaymentAPIRequest()


    companion object {
        // Packs the order as a Parcelable under "order_response", the same key receiveExtras reads
        // back.
        fun newOrderSummaryFragment(
            orderResponseModel: OrderResponseModel
        ): NewOrderSummaryFragment {
            val orderSummaryFragment = NewOrderSummaryFragment()
            val bundle = Bundle()
            bundle.putParcelable("order_response", orderResponseModel)
            orderSummaryFragment.arguments = bundle
            return orderSummaryFragment
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {
    }

    /**
     * A non-null bundle without the "order_response" entry fails on the force unwrap; a null
     * bundle leaves orderResponseModel null.
     */
    override fun receiveExtras(arguments: Bundle?) {
        arguments?.let {
            orderResponseModel = arguments.getParcelable<OrderResponseModel>("order_response")!!
        }
    }

    /**
     * Returning true keeps this screen on the back stack, so onBackPressed can return to the
     * previous screen.
     */
    override fun addToBackStack(): Boolean=true

    override fun getFragmentName(): String = "Order Summary"

    override fun getRootLayoutId(): Int  = R.layout.fragment_new_order_summary

    /**
     * The order of calls matters: clicks are wired first, then findHasCoupon sets the activity's
     * hasDealItem before initializeData uses it to choose the disclaimer, and getResquestModel
     * must run before any submit click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerClicks()
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.order_summary_text)
        findHasCoupon((context as HomeActivity).orderServiceList!!)
        getResquestModel()
        initializeData()

        //gift hamper
        orderResponseModel?.let { response ->
            response.gift_popup_content?.let {
                // Shown only when the server sent gift popup content; accepting the dialog calls
                // back onAccept with this fragment as listener.
                AppUtils.showGiftHamperDialog(requireContext(), it, this)
            }
        }
        //anniversary
        orderResponseModel?.order?.let { order ->
            order.offered_coupon_details?.let {
                // Shown only when the order carries an offered coupon; applying it calls back
                // onApply, which validates that coupon's code.
                AppUtils.showAnniversaryDialog(requireContext(), it.discount, this)
            }

        }

    }
    override fun onResume() {
        super.onResume()

        // When billing or price is missing, the parameter is the text "null", because a nullable
        // value's toString gives that string.
        AppUtils.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            param("total_cart_bill", orderResponseModel?.order?.order_billing?.actual_price.toString())
        }
    }


    /**
     * Takes the activity's cart request, gives it a cash payment mode by default and wires the
     * payment and wallet controls to change it in place, then keeps it in orderRequest for
     * submission.
     */
    fun getResquestModel(): OrderRequest {
        val orderRequest: OrderRequest = (context as HomeActivity).cartOrderRequest!!
        // Cash is the default because the cash radio's listener only fires when its checked state
        // changes; without this the mode would keep whatever the cart request held.
        orderRequest.order.payment_mode = "cash"
        // The two radios sit in separate layouts, so each listener unchecks the other by hand and
        // swaps the highlight colours of the two rows.
        requireView().findViewById<RadioButton>(R.id.cashRadio).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                orderRequest.order.payment_mode = "cash"
                requireView().findViewById<RadioButton>(R.id.cardRadio).isChecked =false
                requireView().findViewById<ConstraintLayout>(R.id.clcash).setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorPaymentCheck))
                requireView().findViewById<ConstraintLayout>(R.id.clCard).setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorWhite))
            }
        }
        requireView().findViewById<RadioButton>(R.id.cardRadio).setOnCheckedChangeListener{ buttonView, isChecked ->
            if (isChecked) {
                orderRequest.order.payment_mode = "card"
                requireView().findViewById<RadioButton>(R.id.cashRadio).isChecked = false
                requireView().findViewById<ConstraintLayout>(R.id.clCard).setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorPaymentCheck))
                requireView().findViewById<ConstraintLayout>(R.id.clcash).setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorWhite))
            }
        }
        // The switch's state is copied to is_wallet_enable: on gives true and off gives false.
        requireView().findViewById<SwitchCompat>(R.id.walletSwitch).setOnCheckedChangeListener { compoundButton, b ->

            if(b)
            {
                orderRequest.is_wallet_enable = true
            }
            if(!b)
            {
                orderRequest.is_wallet_enable = false
            }
        }

        // This assignment is what the submit click depends on; if it were skipped, orderRequest!!
        // would throw.
        this.orderRequest = orderRequest
        return orderRequest
    }



    private fun registerClicks() {
        requireView().findViewById<Button>(R.id.tvSubmitOrder).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_apply_coupon).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.remove_coupon).setOnClickListener(this)
    }

    /**
     * A new adapter is set on each call, so each coupon or free-service update replaces the whole
     * list with whichever copy of the services was passed in.
     */
    private fun setupRecyclerView(orderServices: List<OrderService>) {
        requireView().findViewById<RecyclerView>(R.id.rvOrderSummary).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvOrderSummary).adapter = OrderSummaryRecyclerAdapter(requireContext(), orderServices)
    }

    /**
     * Handles taps on the four views wired in registerClicks; the bottom-sheet callback with the
     * same name is a separate overload.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backImageView -> {
                onBackPressed()
            }
            R.id.btn_apply_coupon -> {
                ApplyCouponBottomSheetFragment(this).show(childFragmentManager, "APPLY_COUPON_CODE")
            }
            // The progress indicator stays up until onAPISuccessResponse or onAPIErrorResponse
            // dismisses it for request 12.
            R.id.tvSubmitOrder -> {
                requireView().findViewById<Button>(R.id.tvSubmitOrder).visibility = View.VISIBLE
                (requireActivity() as HomeActivity).kProgressHud?.show()
                ordersAPIRequest.createOrder(requireContext(), this, orderRequest!!)
            }
            // The same link cancels either discount kind; discountType decides which server call
            // is made.
            R.id.remove_coupon -> {
                when(discountType) {
                    "coupon" -> removeCoupon()
                    "free_service" -> removeFreeService()
                }
            }
        }
    }

    /**
     * Sends the pay-now call for the created order's payment id and the amount to charge; the
     * result comes back as request 41 and goes on to setApiResponse.
     */
    private fun onPayNow(orderPaymentId: Int,amount: Double) {
        (context as HomeActivity).kProgressHud?.show()
        paymentAPIRequest.payNow(requireContext(), orderPaymentId, amount, this)

    }

    /**
     * Opens the payment web view with the created order's id, the payment session id as basket id
     * and a flag that is 1 when the user has no CNIC on file and 0 otherwise.
     */
    private fun setApiResponse(payNowApiResponse: PayNowApiResponse){
        this.payNowApiResponse = payNowApiResponse
        val basket_id = payNowApiResponse.session.id
        val order_id = orderResponseModel!!.order!!.id!!
        // Example: a user whose cnic is null or "" gets cnic_na = 1; any non-empty value gives 0.
        var cnic_na = 0;
        if ((context as HomeActivity).appUser.cnic.isNullOrEmpty()){
            cnic_na = 1
        } else {
            cnic_na = 0
        }
        (context as HomeActivity).changeFragment(
            PayNowWebViewFragment.payNowWebViewFragment(order_id, basket_id, cnic_na) as BaseFragment,
            (context as BaseActivity).callingFragment!!, R.id.containerMainFragment,true)
    }

    /**
     * Asks the server to cancel the coupon in the cart request for this order; the refreshed
     * billing comes back through onAPISuccessResponse, and with no network only an error dialog is
     * shown.
     */
    private fun removeCoupon() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            // The cart's coupon_code is force-unwrapped, so a null code here throws rather than
            // sending an empty request.
            val cartOrderRequest = (context as HomeActivity).cartOrderRequest!!
            checkCouponValidityAPIRequest.cancelCoupon(requireContext(), this,
                cartOrderRequest.coupon_code!!, orderResponseModel?.order?.id.toString())
        } else {
            AppUtils.showErrorDialog(requireActivity(),
                getString(R.string.network_error_message))
        }
    }

    /**
     * Before leaving, clears the order id and coupon code on the cart request and resets
     * hasDealItem, so that going back to the cart does not carry over this order's state.
     */
    override fun onBackPressed() {
        val cartOrderRequest = (context as HomeActivity).cartOrderRequest!!
        cartOrderRequest.order.id = null
        cartOrderRequest.coupon_code = ""
        (context as HomeActivity).cartOrderRequest = cartOrderRequest
        (context as HomeActivity).hasDealItem = false
        (requireActivity() as BaseActivity).onSuperBackPressed()
    }

    /**
     * Fills address, date, time and wallet credit, then draws the bill by turning order_billing
     * into a CouponOrderBillingModel and passing it through updateCouponUI, which also sets
     * discountType to "coupon" whenever billing is present.
     */
    private fun initializeData() {
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvAddressValue).text =
            orderResponseModel!!.order!!.address!!.address_1.toString() + ", " + orderResponseModel!!.order!!.address!!.area?.area + ", " + orderResponseModel!!.order!!.address!!.city?.city_name + "."
        val formatedDate = AppUtils.getFormatedDate(orderResponseModel!!.order!!.order_date!!, "MMM dd, yyyy")
        requireView().findViewById<TextView>(R.id.tvDate).text = formatedDate
        requireView().findViewById<TextView>(R.id.tvOrderTime).text =
            orderResponseModel!!.order!!.order_time
        // waletSet records whether wallet_credit was present; if it was absent, the label falls
        // back to "PKR 0".
        var waletSet = false
        if(orderResponseModel?.order?.wallet_credit !=null)
        {

            // The value is printed as a Double, so a credit of 250 is shown as "PKR 250.0"; zero
            // or negative credit is shown as "PKR 0".
            var waletno = orderResponseModel?.order?.wallet_credit!!.toDouble()
            if(waletno>0)
            {
                requireView().findViewById<TextView>(R.id.walletamount).text = "PKR "+waletno + ""
            }
            else
            {
                requireView().findViewById<TextView>(R.id.walletamount).text = "PKR 0"
            }
            waletSet = true
        }
        if(waletSet ==false)
        {
            requireView().findViewById<TextView>(R.id.walletamount).text = "PKR 0"
        }
        // With no billing the whole summary block is hidden and updateCouponUI does not run, so
        // the coupon card, the item list and the disclaimer keep their layout defaults.
        if (orderResponseModel!!.order!!.order_billing != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility = View.VISIBLE
            val orderResponse = orderResponseModel!!.order!!.order_billing!!
            // Each billing field is converted to Double in the constructor's order: actual price,
            // travel, waiting, coupon discount, discount, net total, deal discount.
            val couponOrderBillingModel = CouponOrderBillingModel(
                orderResponse.actual_price.toDouble(),
                orderResponse.travel_charges.toDouble(),
                orderResponse.waiting_charges.toDouble(),
                orderResponse.coupon_discount.toDouble(),
                orderResponse.discount.toDouble(),
                orderResponse.net_total.toDouble(),
                orderResponse.deal_discount.toDouble()
            )
            // The empty first argument and the order's own coupon_details let an already-applied
            // coupon appear on the card when the screen opens.
            val validateCouponModel = ValidateCouponModel("", couponOrderBillingModel, orderResponseModel!!.order!!.coupon_details)
            updateCouponUI(validateCouponModel)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clOrderSummery).visibility = View.GONE
        }
        // Only the visibility of the instructions card changes here; its text is not set in this
        // method.
        if (!orderResponseModel!!.order!!.special_notes.isNullOrEmpty()){
            requireView().findViewById<ConstraintLayout>(R.id.cvSpecialInstruction).visibility = View.VISIBLE

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cvSpecialInstruction).visibility = View.GONE
        }
    }

    /**
     * Every branch first checks that the fragment is still attached and dismisses the progress
     * indicator, then casts modelObject to the type expected for that request id.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
            when (requestId) {
                // order created
                12 -> {
                    // The analytics event is logged before is_first_order is updated further down,
                    // so its "is_paying" property carries the value from before this order.
                    val orderResponseModel = modelObject as OrderResponseModel
                    logOrderSubmittedEvent(orderResponseModel = orderResponseModel)
                    this@NewOrderSummaryFragment.orderResponseModel2 = orderResponseModel
                    val bundle = Bundle()
                    bundle.putString("order_id", orderResponseModel2?.order?.id.toString())
                    bundle.putString("order_time", orderResponseModel2?.order?.order_time ?: "")
                    bundle.putString("order_date", orderResponseModel2?.order?.order_date ?: "")
                    AppUtils.facebooksdk(requireContext()).logEvent("order_place", bundle)

                    // Guest users always go to OrderDiscountFragment, whatever the payment mode;
                    // the coupon flag is set only when the cart still holds a non-empty code.
                    if (AppUtils.isGuestUser()) {
                        val couponCode = (context as HomeActivity).cartOrderRequest!!.coupon_code
                        if (!couponCode.isNullOrEmpty()) {
                            (context as HomeActivity).isCouponApplied = true
                        }
                        (requireActivity() as BaseActivity).changeFragment(
                            OrderDiscountFragment(), fragmentName, R.id.containerMainFragment, true
                        )
                    } else {
                        // Routing for signed-in users: cash goes to the CNIC screen when no CNIC
                        // is on file and to OrderPlacedFragment otherwise; card with a positive
                        // charge starts payment; any other case, such as card with charge 0, goes
                        // straight to OrderPlacedFragment.
                        if (orderResponseModel2!!.order!!.payment_mode == "cash"){
                            if (!(context as HomeActivity).appUser.cnic.isNullOrEmpty()){
                                (requireActivity() as BaseActivity).changeFragment(
                                    OrderPlacedFragment(), fragmentName, R.id.containerMainFragment,true
                                )
                            } else {
                                (requireActivity() as BaseActivity).changeFragment(
                                    FragmentCNIC(), fragmentName, R.id.containerMainFragment, true
                                )
                            }

                        } else if (orderResponseModel2!!.order!!.payment_mode == "card"
                            && orderResponseModel2!!.order!!.order_billing!!.charge_amount > 0) {
                            // Payment continues asynchronously through request 41, so this branch
                            // opens no screen by itself.
                            this@NewOrderSummaryFragment.onPayNow(orderResponseModel2?.order!!.order_billing!!.order_payment_id,orderResponseModel2?.order!!.order_billing!!.charge_amount )
                        } else {
                            (requireActivity() as BaseActivity).changeFragment(
                                OrderPlacedFragment(), fragmentName, R.id.containerMainFragment,true
                            )
                        }
                    }

                    // The flag is set on the activity's user object after every successful
                    // submission, whichever route was taken.
                    val appUser = (context as HomeActivity).appUser
                    appUser.is_first_order = true
                    (context as HomeActivity).appUser = appUser
                }
                // pay now
                41 -> {
                    // The pay-now result is used to open the payment web view.
                    setApiResponse(modelObject as PayNowApiResponse)
                }
                // coupon validated from the bottom sheet
                30 -> {
                    // Besides redrawing, this path logs an "add_coupon" event and closes the
                    // bottom sheet that started the check.
                    val validateCoupon = modelObject as ValidateCouponModel
                    val bundle = Bundle()
                    bundle.putString("coupon_code", validateCoupon.coupon?.couponCode)
                    AppUtils.facebooksdk(requireContext()).logEvent("add_coupon", bundle)
                    updateCouponUI(validateCoupon)
                    // bottomSheetDialogFragment is lateinit and is set only by the bottom-sheet
                    // onClick; when validation started from onApply it was never set, and the
                    // exception from reading it is swallowed here.
                    try {
                        bottomSheetDialogFragment.dismiss()
                    } catch (e: Exception) { }
                }
                // Another coupon result: it redraws the card and bill without logging and without
                // touching the bottom sheet.
                31 -> {
                    val validateCoupon = modelObject as ValidateCouponModel
                    updateCouponUI(validateCoupon)
                }
                // Both free-service results carry updated billing and are drawn the same way.
                35 -> {
                    val redeemFreeServiceResponse = modelObject as RedeemFreeServiceResponse
                    Log.d("GPDEBUG",redeemFreeServiceResponse.toString());
                    updateRedeemFreeServiceUI(redeemFreeServiceResponse)
                }
                36 -> {
                    val redeemFreeServiceResponse = modelObject as RedeemFreeServiceResponse
                    Log.d("GPDEBUG",redeemFreeServiceResponse.toString());
                    updateRedeemFreeServiceUI(redeemFreeServiceResponse)
                }
                // gift hamper
                37 -> {

                    // The gift hamper container is hidden in both cases; only a response whose
                    // message lacks "success" also shows a toast.
                    if(((modelObject as MessageResponse).message).contains("success")) {
                        requireView().findViewById<ConstraintLayout>(R.id.gift_hamper_container).visibility = View.GONE
                    }else{
                        requireView().findViewById<ConstraintLayout>(R.id.gift_hamper_container).visibility = View.GONE
                        Toast.makeText(requireContext(), "Sorry you cannot avail free gift hamper.", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Sends a Firebase "purchase" event with the order's id, date, time, city, actual price and
     * the cart's coupon code, using empty text when date, time, city or code is null.
     */
    private fun logOrderSubmittedEvent(orderResponseModel: OrderResponseModel) {
        AppUtils.firebaseAnalytics.logEvent("purchase") {
            param("order_id", orderResponseModel.order?.id.toString())
            param("order_date", orderResponseModel.order?.order_date ?: "")
            param("order_time", orderResponseModel.order?.order_time ?: "")
            param("order_city", (context as HomeActivity).appUser.cityName ?: "")
            param("order_bill_amount",orderResponseModel.order?.order_billing?.actual_price.toString())
            param("order_coupon_applied",
                (context as HomeActivity).cartOrderRequest!!.coupon_code ?: "")
            param("order_deal_id", "")
        }

        // Reads is_first_order as it is before the success handler sets it to true.
        AppUtils.firebaseAnalytics.setUserProperty("is_paying", (context as HomeActivity).appUser.is_first_order.toString())
    }

    /**
     * Chooses between the coupon-applied view and the no-coupon view, redraws the bill with the
     * given billing, keeps the activity's coupon and cart code in step, and then chooses one of
     * three disclaimer states.
     */
    private fun updateCouponUI(validateCouponModel: ValidateCouponModel) {
        // A coupon only counts as applied when the discount is positive and coupon details are
        // present; a zero discount with details still takes the no-coupon branch and clears the
        // cart code.
        if (validateCouponModel.couponOrderBillingModel.couponDiscount > 0 && validateCouponModel.coupon !=null){
            // Reset is_deal in orderServiceList
            val listType = object : TypeToken<List<OrderService>>() {}.type
            // A Gson round trip builds new OrderService objects, so clearing is_deal for display
            // leaves the activity's orderServiceList untouched.
            val clonedOrderServiceList: List<OrderService> =
                Gson().fromJson(Gson().toJson((context as HomeActivity).orderServiceList), listType)
            clonedOrderServiceList.forEach {
                if (it.service != null)
                    it.service!!.is_deal = false
            }
            setupRecyclerView(clonedOrderServiceList)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.VISIBLE

            val couponDetail = validateCouponModel.coupon!!
            requireView().findViewById<TextView>(R.id.coupon_title).text = couponDetail.couponTitle
            requireView().findViewById<TextView>(R.id.coupon_desc).text = "Coupon Code: ${couponDetail.couponCode} " +
                    "\nRedeemed: ${couponDetail.selfRedeemed}/${couponDetail.usageUserLimit}"
            // The discount is truncated to an integer, so 15.5 becomes "15"; the branch below adds
            // "%" and hides the Rs. label for percentage coupons and shows the label for others.
            requireView().findViewById<TextView>(R.id.discount_percentage).text = couponDetail.discount.toInt().toString()
            if (couponDetail.discountType.contains("percentage")) {
                requireView().findViewById<TextView>(R.id.discount_percentage).text =
                    "${requireView().findViewById<TextView>(R.id.discount_percentage).text}%"
                requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.discount_percentage).text = "${requireView().findViewById<TextView>(R.id.discount_percentage).text}"
            }
            // getFormatedDateTime throws when endDateTime does not match its input pattern; the
            // coupon description is then shown in place of the expiry.
            try {
                requireView().findViewById<TextView>(R.id.valid_till).text = "Valid Till: ${getFormatedDateTime(couponDetail.endDateTime, "MM/yy")}"
            } catch (e: Exception) {
                requireView().findViewById<TextView>(R.id.valid_till).text = couponDetail.description
            }
            updateOrderSummaryUI(validateCouponModel.couponOrderBillingModel)
            // The applied coupon and its code are stored on the activity, and this code is what
            // removeCoupon later sends to the server.
            val cartOrderRequest = (context as HomeActivity).cartOrderRequest!!
            (context as HomeActivity).coupoun = couponDetail
            cartOrderRequest.coupon_code = couponDetail.couponCode
            (context as HomeActivity).cartOrderRequest = cartOrderRequest
        } else {
            // With no coupon the original list is shown with its deal flags intact, and the cart's
            // coupon code is set to empty.
            setupRecyclerView((context as HomeActivity).orderServiceList!!)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE
            updateOrderSummaryUI(validateCouponModel.couponOrderBillingModel)
            val cartOrderRequest = (context as HomeActivity).cartOrderRequest!!
            cartOrderRequest.coupon_code = ""
            (context as HomeActivity).cartOrderRequest = cartOrderRequest
        }
        // Disclaimer cases when the cart has a deal item: a coupon code that is not null, even an
        // empty one, shows the override notice and returns; a null or empty code shows the
        // choose-one notice below; without a deal item the disclaimer is hidden.
        if ((context as HomeActivity).hasDealItem) {
            if (validateCouponModel.coupon?.couponCode != null) {
                requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "When coupon is applied all deal services discount won't be applied."
                return
            }
        }

        if ((context as HomeActivity).hasDealItem) {
            if (validateCouponModel.coupon?.couponCode.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "You can either apply a coupon or redeem a free service or avail a deal."
                return
            }
        }
        // Reached only when the cart has no deal item, because each deal case above returns.
        requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.GONE

    }

    /**
     * Both error callbacks only dismiss the progress indicator; nothing is shown to the user and
     * no state is rolled back.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
        }
    }

    /**
     * Holds the bottom sheet that started a coupon check, so the request 30 handler can close it
     * after success.
     */
    private lateinit var bottomSheetDialogFragment: BottomSheetDialogFragment
    /**
     * Called by the coupon bottom sheet with the code typed in; the sheet stays open until the
     * validation succeeds.
     */
    override fun onClick(bottomSheetDialogFragment: BottomSheetDialogFragment, couponCode: String) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            // Stored before the request is sent so it is available when the response arrives.
            this.bottomSheetDialogFragment = bottomSheetDialogFragment
            checkCouponValidityAPIRequest.validateCoupon(requireContext(),
                this, couponCode, orderResponseModel?.order?.id.toString())
        } else {
            AppUtils.showErrorDialog(requireActivity(),
                getString(R.string.network_error_message))
        }
    }

    /**
     * Parses text shaped like the pattern "HH:mm a yyyy-MM-dd" and formats it again with
     * reqFormat; a parse failure throws, either from parse or from the force unwrap on a null
     * result.
     */
    private fun getFormatedDateTime(strDateTime: String, reqFormat: String): String {
        // Locale.US fixes the AM/PM markers and month names, so device language does not change
        // parsing.
        val dateFormatInput = SimpleDateFormat("HH:mm a yyyy-MM-dd", Locale.US)
        val dateInput = dateFormatInput.parse(strDateTime)!!
        val dateFormatOutput = SimpleDateFormat(reqFormat, Locale.US)
        return dateFormatOutput.format(dateInput)
    }

    /**
     * Redraws the bill rows from coupon billing: deal, coupon and waiting rows appear only when
     * their integer value is above zero, and free-service rows are always hidden.
     */
    fun updateOrderSummaryUI(couponOrderBillingModel: CouponOrderBillingModel) {
        // Amounts are truncated with toInt before display, so a deal discount of 0.9 counts as 0
        // and its row is hidden.
        if (couponOrderBillingModel.dealDiscount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).text = "Rs. ${String.format("%,d", couponOrderBillingModel.dealDiscount.toInt())}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.GONE
        }
        if (couponOrderBillingModel.couponDiscount.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text = "Rs. ${String.format("%,d", couponOrderBillingModel.couponDiscount.toInt())}"
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
        }

        // Coupon billing has no free-service figure, so these rows are hidden without any check.
        requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).visibility = View.GONE

        if (couponOrderBillingModel.waitingCharges.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text = "Rs. ${String.format("%,d", couponOrderBillingModel.waitingCharges.toInt())}"
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
        }
        // "%,d" adds digit grouping by the default locale, so 12500.75 is shown as "Rs. 12,500".
        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text = "Rs. ${String.format("%,d", couponOrderBillingModel.actualPrice.toInt())}"
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text = "Rs. ${String.format("%,d", couponOrderBillingModel.travelCharges.toInt())}"
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text = "Rs. ${String.format("%,d", couponOrderBillingModel.discount.toInt())}"
        requireView().findViewById<TextView>(R.id.tvSubTotalValue).text = "Rs. ${String.format("%,d", couponOrderBillingModel.netTotal.toInt())}"

        // Set on every call, including the first draw from initializeData, so after that draw the
        // remove link sends a coupon cancel.
        discountType = "coupon"
    }

    /**
     * Same layout as the coupon overload but fed from integer fields of OrderBillingModel, and it
     * can also show the free-service discount row.
     */
    fun updateOrderSummaryUI(orderBillingModel: OrderBillingModel) {
        if (orderBillingModel.deal_discount > 0) {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).text = "Rs. ${String.format("%,d", orderBillingModel.deal_discount)}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Deal_Discount_Value).visibility = View.GONE
        }

        if (orderBillingModel.coupon_discount > 0) {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).text = "Rs. ${String.format("%,d", orderBillingModel.coupon_discount)}"
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCouponDiscountValue).visibility = View.GONE
        }
        // The free-service row is shown only for a positive redeemed discount.
        if (orderBillingModel.free_service_redeemed_discount > 0) {
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).text = "Rs. ${String.format("%,d", orderBillingModel.free_service_redeemed_discount)}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Title).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Free_Service_Discount_Value).visibility = View.GONE
        }
        if (orderBillingModel.waiting_charges > 0) {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).text = "Rs. ${String.format("%,d", orderBillingModel.waiting_charges)}"
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitingCharges).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWaitingChargesValue).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvTotalAmountValue).text = "Rs. ${String.format("%,d", orderBillingModel.actual_price)}"
        requireView().findViewById<TextView>(R.id.tvTravelChargesValue).text = "Rs. ${String.format("%,d", orderBillingModel.travel_charges)}"
        requireView().findViewById<TextView>(R.id.tvDiscountValue).text = "Rs. ${String.format("%,d", orderBillingModel.discount)}"
        requireView().findViewById<TextView>(R.id.tvSubTotalValue).text = "Rs. ${String.format("%,d", orderBillingModel.net_total)}"
        // From here the remove link cancels the free service instead of a coupon.
        discountType = "free_service"
    }

    /**
     * Sets the activity's hasDealItem to true when any service is a deal and to false otherwise;
     * the flag is written at each step and the loop stops at the first deal.
     */
    private fun findHasCoupon(orderServices: List<OrderService>) {
        // Trace: for [plain, deal, plain] the flag goes false, then true and the loop returns; for
        // an empty list the flag is not written and keeps its earlier value.
        orderServices.forEach {
            (context as HomeActivity).hasDealItem = it.service?.is_deal == true
            if (it.service?.is_deal == true) {
                return
            }
        }
    }

    /**
     * Shows the free-service card when the response's billing has a positive redeemed discount,
     * otherwise restores the coupon entry section; it always redraws the bill with the
     * OrderBillingModel renderer and then sets the disclaimer.
     */
    private fun updateRedeemFreeServiceUI(redeemFreeServiceResponse: RedeemFreeServiceResponse) {
        val orderBilling = redeemFreeServiceResponse.orderBilling
        // A zero or negative redeemed discount counts as no free service, which also covers the
        // response after a cancellation.
        if (orderBilling.free_service_redeemed_discount > 0) {
            // Reset is_deal in orderServiceList
            val listType = object : TypeToken<List<OrderService>>() {}.type
            // A Gson round trip gives display-only copies, so the deal reset and free-service
            // marking below do not change the activity's list.
            val clonedOrderServiceList: List<OrderService> =
                Gson().fromJson(Gson().toJson((context as HomeActivity).orderServiceList), listType)
            clonedOrderServiceList.forEach {
                if (it.service != null)
                    it.service!!.is_deal = false
                // Only the service whose service_id equals the response's serviceId is marked
                // free; its service object must be non-null, because this line force-unwraps it.
                if (it.service_id !=null && it.service_id == redeemFreeServiceResponse.freeService.serviceId) {
                    it.service!!.isFreeService = true
                }
            }
            setupRecyclerView(clonedOrderServiceList)

            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.coupon_title).text = "Free Service"
            requireView().findViewById<TextView>(R.id.coupon_desc).text = "Free Service\n" +
                    "Redeemed: ${redeemFreeServiceResponse.freeService.availedFreeServiceCount}/${redeemFreeServiceResponse.freeService.freeServiceCount}"
            requireView().findViewById<TextView>(R.id.discount_percentage).text = "FREE"
            requireView().findViewById<TextView>(R.id.tvRsTitle).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.valid_till).text = "Valid Till: No Time Limit"

            updateOrderSummaryUI(orderBilling)
        } else {
            setupRecyclerView((context as HomeActivity).orderServiceList!!)
            requireView().findViewById<ConstraintLayout>(R.id.coupon_section).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.coupon_card).visibility = View.GONE
            updateOrderSummaryUI(orderBilling)
        }
        // Disclaimer: a deal item with a free service shows the override notice, a deal item
        // without one shows the choose-one notice, and with no deal item it is hidden.
        if ((context as HomeActivity).hasDealItem && orderBilling.free_service_redeemed_discount > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "When free service is applied all deal services discount won't be applied."
        } else if ((context as HomeActivity).hasDealItem && orderBilling.free_service_redeemed_discount <= 0) {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDisclaimerText).text = "You can either apply a coupon, redeem a free service OR avail a deal."
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDisclaimer).visibility = View.GONE
        }
    }

    /**
     * Cancels the redeemed free service for this order; when the order id is null nothing is sent
     * and no message is shown.
     */
    private fun removeFreeService() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            // The progress indicator is shown only once an id is present, so it is never left up
            // without a request that will dismiss it.
            orderResponseModel?.order?.id?.let { orderId ->
                (context as HomeActivity).kProgressHud?.show()
                redeemFreeServiceAPIRequest.cancelRedeemedFreeService(requireContext(), this,
                    orderId)
            }
        } else {
            AppUtils.showErrorDialog(requireActivity(),
                getString(R.string.network_error_message))
        }
    }

    /**
     * Accepting the gift hamper sends the order id to the server and handles the reply as request
     * 37; isSuccess shows whether the request was sent.
     */
    override fun onAccept(dialog: AlertDialog) {
        var isSuccess = false;
        orderResponseModel?.order?.let {
            it.id?.let {
                dialog.dismiss()
                (context as HomeActivity).kProgressHud?.show()
                isSuccess = true
                giftHamperApiRequest.giftHamper(requireContext(), this, it.toString())
            }
        }
       // When the order or its id is missing, the user gets a toast and the dialog is still
       // dismissed.
       if(!isSuccess)
        {
            Toast.makeText(requireContext(), "Order id is missing.", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    /**
     * Applying the anniversary offer validates the offered coupon code through the same request as
     * the bottom sheet, so the result is handled by the request 30 branch.
     */
    override fun onApply(dialog: AlertDialog) {

        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            // Requires offered_coupon_details with a non-null code, because it is force-unwrapped;
            // the dialog is closed only when the device is online.
            checkCouponValidityAPIRequest.validateCoupon(requireContext(),
                this, orderResponseModel?.order?.offered_coupon_details?.couponCode!!, orderResponseModel?.order?.id.toString())
            dialog.dismiss()
        } else {
            AppUtils.showErrorDialog(requireActivity(),getString(R.string.network_error_message))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("AG", "Something.")
    }
}
