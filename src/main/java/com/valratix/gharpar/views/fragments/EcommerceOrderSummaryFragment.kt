/*
 * Runs the order-summary screen of the shop checkout. It loads the user's cart first, then sends
 * an address request and a create-order request. The create-order response supplies the order id
 * and the bill shown on screen. Server replies reach onAPISuccessResponse keyed by a numeric
 * request id (47 cart, 17 addresses, 46 order, 30 coupon applied, 31 coupon removed), and each
 * branch updates shared fields such as the order request, the selected address and the coupon
 * billing. Submitting resends the same request with placeOrder set, so the next order response
 * opens the placed-order screen instead of redrawing the bill.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.CheckCouponValidityAPIRequest
import com.valratix.gharpar.apis_request.EcommerceOrderApiRequest
import com.valratix.gharpar.apis_request.EcommerceUserCartApiRequest
import com.valratix.gharpar.databinding.FragmentEcommerceOrderSummaryBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.AddressClickListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.CouponOrderBillingModel
import com.valratix.gharpar.models.ValidateCouponModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.EcommerceOrderRequest
import com.valratix.gharpar.request.Order
import com.valratix.gharpar.request.OrderProductsAttribute
import com.valratix.gharpar.responses.EcommerceOrderResponse
import com.valratix.gharpar.responses.OrderBilling
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.EcommerceAddressRecyclerAdapter
import com.valratix.gharpar.views.adapters.EcommerceOrderSummaryRecyclerAdapter

import java.util.ArrayList

class EcommerceOrderSummaryFragment : BaseFragment(), APIResponseListener, View.OnClickListener,
    AddressClickListener {

    companion object {
        fun ecommerceOrderSummaryFragment(): EcommerceOrderSummaryFragment {
            return EcommerceOrderSummaryFragment()
        }

    }

    private var _binding: FragmentEcommerceOrderSummaryBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    /**
     * Filled by the 47 response; hitCreateOrderAPI builds product lines from it and initialize
     * hands it to the items adapter.
     */
    private var userCartResponse: UserCartResponse? = null
    private var ecommerceOrderResponse: EcommerceOrderResponse? = null
    private var addresses: MutableList<AddressModel>? = null
    /**
     * Built by hitCreateOrderAPI only while no order is being placed and no address has been
     * picked; after that it is edited in place (id, address, notes, products) and resent.
     */
    private var ecommerceOrderRequest: EcommerceOrderRequest? = null

    private val userCartApiRequest = EcommerceUserCartApiRequest()
    private val checkCouponValidityAPIRequest = CheckCouponValidityAPIRequest()
    /**
     * Cleared and refilled from the cart on each hitCreateOrderAPI call; a request built there
     * holds this same list object.
     */
    private val orderProductList = ArrayList<OrderProductsAttribute>()

    private val addressAPIRequest = AddressAPIRequest()
    private val createOrder: EcommerceOrderApiRequest = EcommerceOrderApiRequest()
    /**
     * Set by itemClicked; its area's delivery charges are shown as the fee and added to the net
     * total in both bill overloads.
     */
    private var address: AddressModel? = null
    /**
     * Once true, hitCreateOrderAPI stops rebuilding the request, so the chosen address id survives
     * later create-order calls.
     */
    private var isAddressSelected = false
    /**
     * Tells the 46 branch whether this create-order call was the final submit (navigate away) or a
     * preview (redraw the bill).
     */
    private var placeOrder: Boolean = false
    /**
     * Passed to the items adapter; set to "coupon" when a coupon applies and back to "none" when
     * it is removed.
     */
    var dealType = "none"
    /**
     * Last code read from the input on apply; remove_coupon sends this same value to cancel.
     */
    private var couponCode = ""
    /**
     * Non-null only while a coupon is applied; itemClicked prefers it over the order response's
     * billing when redrawing.
     */
    private var couponOrderBilling: CouponOrderBillingModel? = null

    /**
     * Set true by hitCreateOrderAPI when any cart variant is a deal; nothing in this class sets it
     * back to false.
     */
    var isDeal: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEcommerceOrderSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The progress HUD shown here is dismissed in the cart (47) handler, which starts the rest of
     * the loading chain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerClicks()
        (context as HomeActivity).kProgressHud?.show()
        userCartApiRequest.getEcommerceUserCart(requireContext(), this)
    }

    private fun registerClicks() {
        binding.imageBack.setOnClickListener(this)
        binding.tvSubmitOrder.setOnClickListener(this)
        binding.applyCoupon.setOnClickListener(this)
        binding.removeCoupon.setOnClickListener(this)
        binding.specialNotesTitle.setOnClickListener(this)
    }

    override fun getFragmentName(): String {
        return "Order Summary"
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_ecommerce_order_summary
    }

    override fun receiveExtras(arguments: Bundle?) {
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // Drops responses that arrive after the fragment has detached, since the casts below need
        // a live activity. Each branch dismisses the progress HUD first.
        if (activity == null) return
        (requireActivity() as HomeActivity).kProgressHud?.dismiss()
        when (requestId) {
            // addresses
            17 -> {
                // Unchecked cast that depends on request 17 delivering a mutable list of
                // addresses.
                addresses = modelObject as MutableList<AddressModel>
                addresses?.let { setupAddressRecycler(it) }
            }

            // user cart
            47 -> {
                (context as HomeActivity).kProgressHud?.dismiss()
                userCartResponse = modelObject as UserCartResponse
                // Addresses and the order are requested only once the cart is known, because the
                // order's product lines come from the cart.
                hitAddressesRequest()
                hitCreateOrderAPI()
            }

            // create order
            46 -> {
                (context as HomeActivity).kProgressHud?.dismiss()
                ecommerceOrderResponse = modelObject as EcommerceOrderResponse
                // Copying the server id into the kept request makes every later send of that
                // request carry this order's id.
                ecommerceOrderRequest?.order?.id = ecommerceOrderResponse?.order?.id
                if (placeOrder) {
                    // The stored cart size is reset to 0 before the home badge is refreshed.
                    PreferenceUtils.setValueForKey("ecommerceCartSize", 0)
                    (context as HomeActivity).updateHomeCartBadge()
                    (requireActivity() as HomeActivity).changeFragment(
                        EcommerceOrderPlacedFragment.ecommerceOrderPlacedFragment(ecommerceOrderResponse?.order?.id.toString()),
                        fragmentName, R.id.containerMainFragment, false
                    )
                } else {
                    // The coupon billing is cleared so that address taps redraw from this
                    // response's order_billing.
                    couponOrderBilling = null
                    initialize()
                    initializeBill(ecommerceOrderResponse!!.order.order_billing)
                }
            }

            // coupon applied
            30 -> {
                (context as HomeActivity).kProgressHud?.dismiss()
                // Swaps the input and apply button for the applied-code label and remove button;
                // branch 31 reverses this swap.
                binding.etcoupon.visibility = View.GONE
                binding.applyCoupon.visibility = View.GONE
                binding.tvcoupon.visibility = View.VISIBLE
                binding.removeCoupon.visibility = View.VISIBLE
                val model = modelObject as ValidateCouponModel
                binding.tvcoupon.text = model.coupon?.couponCode
                initializeBill(model.couponOrderBillingModel)
                couponOrderBilling = model.couponOrderBillingModel
                dealType = "coupon"
                // The items adapter is rebuilt so it receives dealType "coupon".
                initialize()

            }

            // coupon removed
            31 -> {
                (context as HomeActivity).kProgressHud?.dismiss()
                binding.etcoupon.visibility = View.VISIBLE
                binding.applyCoupon.visibility = View.VISIBLE
                binding.tvcoupon.visibility = View.GONE
                binding.removeCoupon.visibility = View.GONE
                // Clears the old code so the field is empty for the next apply.
                binding.etcoupon.text.clear()
                val couponOrderBillingModel =
                    (modelObject as ValidateCouponModel).couponOrderBillingModel;
                initializeBill(couponOrderBillingModel);
                couponOrderBilling = null
                dealType = "none"
                initialize()
            }

        }
    }

    override fun onAPIErrorResponse(requestId: Int) {
        if (activity == null) return
        (activity as HomeActivity).kProgressHud?.dismiss()
        // Only these three ids get their own handling; any other id only dismisses the HUD.
        when (requestId) {
            17 -> {
                // Falls back to the addresses kept on the app user.
                showLocalAddresses()
            }

            47 -> {
                println("user cart api error");
            }

            // A failed create-order sends the user back to the checkout screen.
            46 -> {
                (requireActivity() as HomeActivity).changeFragment(
                    CheckoutEcommerceFragment.checkoutEcommerceFragment(),
                    fragmentName, R.id.containerMainFragment, false
                )
                binding.rvAddress.visibility =View.GONE
                println("ecommerce order api error");
            }
        }
    }

    /**
     * Overload that carries a server message; it only dismisses the HUD and does not show the
     * message.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (activity as HomeActivity).kProgressHud?.dismiss()
    }

    /**
     * Back marks home in the bottom navigation but opens the checkout screen.
     */
    override fun onBackPressed() {
        (context as HomeActivity).selectedBottomNavigation(R.id.navHome)
        (requireActivity() as HomeActivity).changeFragment(
            CheckoutEcommerceFragment.checkoutEcommerceFragment(),
            fragmentName, R.id.containerMainFragment, false
        )
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    /**
     * Called by the address adapter on a tap. A null model clears the selected address while
     * leaving the request's address id as it was, so the bill is redrawn without a delivery fee.
     */
    override fun itemClicked(model: Any) {
        address = model as AddressModel?
        if (address != null) {
            // Throws if the tapped address has no id; when the request is still null, nothing is
            // stored.
            ecommerceOrderRequest?.order?.address_id = address?.id!!
            isAddressSelected = true
        }
        // The bill comes from the applied coupon's billing, else from the last create-order response.
        couponOrderBilling?.let { initializeBill(it) } ?: ecommerceOrderResponse?.order?.order_billing?.let { initializeBill(it) }
    }

    /**
     * With clickId 1 the adapter's model replaces the kept address list; any other id is ignored.
     */
    override fun itemClicked(clickId: Int, model: Any) {
        if (clickId == 1) {
            addresses = model as MutableList<AddressModel>?
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_back -> {
                (requireActivity() as HomeActivity).changeFragment(
                    CheckoutEcommerceFragment.checkoutEcommerceFragment(),
                    fragmentName, R.id.containerMainFragment, false
                )
            }

            R.id.apply_coupon -> {
                (context as HomeActivity).kProgressHud?.show()
                couponCode = binding.etcoupon.text.toString()
                // The order id comes from the last create-order response, so the coupon is checked
                // against that order.
                checkCouponValidityAPIRequest.validateCoupon(
                    requireContext(), this,
                    couponCode, ecommerceOrderResponse?.order?.id.toString()
                )

            }

            R.id.remove_coupon -> {
                (context as HomeActivity).kProgressHud?.show()
                checkCouponValidityAPIRequest.cancelCoupon(
                    requireContext(), this,
                    couponCode, ecommerceOrderResponse?.order?.id.toString()
                )
            }

            R.id.specialNotesTitle -> {
                binding.etSpecialInstruction.visibility = View.VISIBLE
            }

            R.id.tvSubmitOrder -> {
                // Submitting needs an address id on the request; without one a toast is shown and
                // placeOrder stays false.
                if (ecommerceOrderRequest?.order?.address_id == null) {
                    placeOrder = false
                    Toast.makeText(requireContext(), "Please select Address", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                placeOrder = true
                binding.etSpecialInstruction.text.toString().let {
                    ecommerceOrderRequest?.order?.special_notes = it
                }
                // The product list is replaced with an empty one before resending; the request
                // still carries the order id copied from the earlier 46 response.
                ecommerceOrderRequest?.order?.order_products_attributes = mutableListOf()
                hitCreateOrderAPI()
            }
        }
    }

    /**
     * Builds product lines from the cart and sends the kept request; the reply comes back as
     * request id 46.
     */
    private fun hitCreateOrderAPI() {
        (context as HomeActivity).kProgressHud?.show()
        orderProductList.clear()
        if (userCartResponse != null) {
            // Example: a cart with two products first gets two zeroed placeholders at indices 0
            // and 1, then the loop below writes each product's id, variant id, quantity and price
            // into them in cart order.
            var index = 0
            userCartResponse?.products?.let { productList->
                productList.forEachIndexed { i, product ->
                    orderProductList.add(
                        i, OrderProductsAttribute(
                            0,
                            0, 0, ""
                        )
                    )
                }

            }
            userCartResponse?.products?.forEach { product ->
                if (product.product_variant.is_deal) isDeal = true
            }
            userCartResponse?.products?.forEach { product ->
                orderProductList[index].product_id = product.id
                orderProductList[index].product_variant_id = product.product_variant.id
                orderProductList[index].unit_count = product.product_variant.quantity
                orderProductList[index].unit_price = product.product_variant.price
                index += 1
            }
        }

        // The request is rebuilt, with a null id, a null address and empty notes, only for a
        // preview before any address is chosen; after a submit or an address tap the kept request
        // is reused.
        if (!placeOrder && !isAddressSelected) {
            // Throws if the app user has no phone.
            val phone = (context as HomeActivity).appUser.phone!!
            ecommerceOrderRequest = EcommerceOrderRequest(
                order = Order(
                    id = null, address_id = null, phone = phone, "",
                    orderProductList
                )
            )
        }
        // Nothing is sent while the request is still null.
        ecommerceOrderRequest?.let { createOrder.createEcommerceOrder(requireContext(), it, this) }
    }

    /**
     * Shows the summary sections and rebuilds the items adapter with the current dealType; if the
     * cart is null the adapter is null and the list stays empty.
     */
    private fun initialize() {
        binding.rvAddress.visibility = View.VISIBLE
        binding.clSpecialNotes.visibility = View.VISIBLE
        binding.clCoupon.visibility = View.VISIBLE
        binding.bill.visibility = View.VISIBLE
        binding.tvSubmitOrder.visibility = View.VISIBLE

        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        val adapter = userCartResponse?.let {
            EcommerceOrderSummaryRecyclerAdapter(
                requireContext(),
                it,dealType
            )
        }
        binding.rvItems.adapter = adapter
    }

    /**
     * Draws the bill from a create-order response. Each amount row is shown and filled only when
     * its value is positive, and is left as it was otherwise. Example: net_total 500 with area
     * delivery charges 50 shows "550"; a non-positive net_total shows "0".
     */
    private fun initializeBill(orderBilling: OrderBilling) {
        if (orderBilling.actual_price > 0) {
            binding.itemTotal.visibility = View.VISIBLE
            binding.itemTotalValue.visibility = View.VISIBLE
            binding.itemTotalValue.text = "${orderBilling.actual_price}"
        }
        if (orderBilling.coupon_discount > 0) {
            binding.couponDiscount.visibility = View.VISIBLE
            binding.couponDiscountValue.visibility = View.VISIBLE
            binding.couponDiscountValue.text = "${orderBilling.coupon_discount}"
        }

        if (orderBilling.deal_discount > 0) {
            binding.dealDiscount.visibility = View.VISIBLE
            binding.dealDiscountValue.visibility = View.VISIBLE
            binding.dealDiscountValue.text = "${orderBilling.deal_discount}"
        }
        address?.area?.let {
            val delivery_charges = address?.area?.delivery_charges
            binding.deliveryFee.visibility = View.VISIBLE
            binding.deliveryFeeValue.visibility = View.VISIBLE
            if (delivery_charges != null) {
                binding.deliveryFeeValue.text = "$delivery_charges"
            }
        }
        if (orderBilling.net_total > 0) {
            if (address?.area != null) binding.netTotalValue.text =
                "${orderBilling.net_total + address?.area?.delivery_charges!!}"
            else binding.netTotalValue.text = "${orderBilling.net_total}"
        } else {
            binding.netTotalValue.text = "0"
        }
    }
    /**
     * Draws the bill from coupon billing. Unlike the other overload, this one hides rows whose
     * amount is zero or below, and amounts are cut to whole numbers with toInt.
     */
    private fun initializeBill(orderBilling: CouponOrderBillingModel) {
        if (orderBilling.actualPrice > 0) {
            binding.itemTotal.visibility = View.VISIBLE
            binding.itemTotalValue.visibility = View.VISIBLE
            binding.itemTotalValue.text = "${orderBilling.actualPrice.toInt()}"
        } else {
            binding.itemTotal.visibility = View.GONE
            binding.itemTotalValue.visibility = View.GONE
        }
        if (orderBilling.couponDiscount > 0) {
            binding.couponDiscount.visibility = View.VISIBLE
            binding.couponDiscountValue.visibility = View.VISIBLE
            binding.couponDiscountValue.text = "${orderBilling.couponDiscount.toInt()}"
        }else{
            binding.couponDiscount.visibility = View.GONE
            binding.couponDiscountValue.visibility = View.GONE
        }

        if (orderBilling.dealDiscount > 0) {
            binding.dealDiscount.visibility = View.VISIBLE
            binding.dealDiscountValue.visibility = View.VISIBLE
            binding.dealDiscountValue.text = "${orderBilling.dealDiscount.toInt()}"
        }else{
            binding.dealDiscount.visibility = View.GONE
            binding.dealDiscountValue.visibility = View.GONE
        }
        address?.area?.let {
            val delivery_charges = address?.area?.delivery_charges
            binding.deliveryFee.visibility = View.VISIBLE
            binding.deliveryFeeValue.visibility = View.VISIBLE
            if (delivery_charges != null) {
                binding.deliveryFeeValue.text = "$delivery_charges"
            }
        }
        // The sum is turned into a string, then a Double, then an Int, so fractions are dropped:
        // 549.5 becomes "549". A non-positive total is shown as it is, not replaced with "0".
        if (address?.area != null) binding.netTotalValue.text =
            "${orderBilling.netTotal + address?.area?.delivery_charges!!}".toDouble().toInt()
                .toString()
        else binding.netTotalValue.text = "${orderBilling.netTotal.toInt()}"

    }

    /**
     * When online, addresses come from the server as response 17, with the local list as the error
     * fallback; when offline, the local list is shown at once.
     */
    private fun hitAddressesRequest() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (requireActivity() as HomeActivity).kProgressHud?.show()
            addressAPIRequest.getAddresses(requireContext(), this, true)
        } else {
            showLocalAddresses()
        }
    }

    private fun showLocalAddresses() {
        setupAddressRecycler((context as HomeActivity).appUser.addresses)
    }

    /**
     * Sets up a horizontal address list whose adapter allows adding and deleting and reports taps
     * back through itemClicked.
     */
    private fun setupAddressRecycler(addresses: MutableList<AddressModel>) {
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAddress).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // show the default address first
        if (addresses.size > 1) {
            // Only the first default is moved, and the given list is reordered in place, so the
            // caller's list changes too: [A, B(default), C] becomes [B, A, C].
            addresses.firstOrNull { item ->
                item.is_default
            }?.let {
                addresses.remove(it)
                addresses.add(0, it)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvAddress).adapter =
            EcommerceAddressRecyclerAdapter(
                requireContext(),
                addresses,
                this, canAddNewAddress = true, canDeleteAddress = true
            )
    }

}
