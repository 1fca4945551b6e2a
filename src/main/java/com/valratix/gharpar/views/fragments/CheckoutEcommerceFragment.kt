/*
 * Shows the user's shopping cart and lets them change it. When the view is created, the fragment
 * fetches the cart from the server. The success callback stores the response, saves the item
 * count, refreshes the home cart badge and then draws either the item list with its bill or an
 * empty-cart panel. The list adapter calls back into addItem, subItem and deleteItem. Each of
 * these posts the product's variant and quantity and, on a request id of 47, calls initialize
 * again, so every change ends in a full reload. The progress HUD is shown before each request and
 * dismissed when a response arrives.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddCartAPIRequest
import com.valratix.gharpar.apis_request.EcommerceUserCartApiRequest
import com.valratix.gharpar.databinding.FragmentCheckoutEcommerceBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.EcommerceCartButtonListener
import com.valratix.gharpar.request.UpdateUserCart
import com.valratix.gharpar.request.UserCart
import com.valratix.gharpar.responses.Product
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.EcommerceCartRecyclerAdapter

class CheckoutEcommerceFragment : BaseFragment(), View.OnClickListener,
    APIResponseListener, EcommerceCartButtonListener  {

    /**
     * Set in onCreateView. Reading binding before that point throws, because the getter forces the
     * value to be non-null.
     */
    private var _binding: FragmentCheckoutEcommerceBinding? = null
    val binding: FragmentCheckoutEcommerceBinding get() = _binding!!
    /**
     * Null until the first successful cart fetch, then replaced on every reload. Both
     * initializeView and the adapter read it.
     */
    private var userCartResponse: UserCartResponse? = null
    private val userCartApiRequest: EcommerceUserCartApiRequest = EcommerceUserCartApiRequest()
    /**
     * A single request object carries the add, subtract and delete calls, which all hit the same
     * addEcommerceProductCart call.
     */
    private val addCartApiRequest = AddCartAPIRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutEcommerceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be a HomeActivity. Each unsafe cast here throws ClassCastException for any
        // other activity.
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity)
                .findViewById(R.id.bottomNavigationView)
        )
        (context as HomeActivity).selectedBottomNavigation(R.id.cart)
        // initialize only starts the asynchronous fetch, so the click handlers are in place before
        // any cart data exists.
        initialize()
        registerClicks()
    }

    private fun registerClicks() {
        binding.btnAddProductToCart.setOnClickListener(this)
        binding.tvCheckout.setOnClickListener(this)
        binding.imageBackCheckout.setOnClickListener(this)
    }

    private fun initialize() {
        (context as HomeActivity).kProgressHud?.show()
        // Passes this fragment as the listener, so the cart arrives in onAPISuccessResponse under
        // request id 47.
        userCartApiRequest.getEcommerceUserCart(requireContext(), this)
    }

    private fun initializeView() {
        // Runs only inside the try block of onAPISuccessResponse. A null response or a null
        // products list throws there, the exception is caught and printed, and no view state
        // changes.
        if (userCartResponse?.products?.size!! > 0) {
            binding.tvCheckout.visibility = VISIBLE
            binding.bill.visibility = VISIBLE
            binding.rvProductCartEcommerce.visibility = VISIBLE
            binding.clEmptyCart.visibility = GONE
            initializeRecyclerView()

            // Deals are charged at their discount price, other items at their regular price
            var itemTotal = 0.0
            // Example: a deal with quantity 2 and discount_price 150 adds 300, and a regular item
            // with quantity 1 and price 100 adds 100, giving 400.0.
            userCartResponse!!.products.forEachIndexed { _: Int, product: Product ->
                itemTotal +=
                    if (product.product_variant.is_deal) product.product_variant.quantity.toDouble() * product.product_variant.discount_price
                    else product.product_variant.quantity.toDouble() *
                            product.product_variant.price.toDouble()
            }

            // toInt truncates toward zero, so a total of 399.9 is shown as "399".
            binding.itemTotalValue.text = itemTotal.toInt().toString()
            // The net total shows the same value as the item total; no fees or discounts are added
            // here.
            binding.netTotalValue.text = itemTotal.toInt().toString()

        } else {
            binding.tvCheckout.visibility = GONE
            binding.bill.visibility = GONE
            binding.rvProductCartEcommerce.visibility = GONE
            binding.clEmptyCart.visibility = VISIBLE
        }
    }

    /**
     * Builds a new adapter on every reload, so the list always matches the latest
     * userCartResponse.
     */
    private fun initializeRecyclerView() {
        binding.rvProductCartEcommerce.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductCartEcommerce.adapter =
            EcommerceCartRecyclerAdapter(requireContext(), userCartResponse!!, this)
    }

    /**
     * Both the add-product button and the back arrow open the product fragment with the categories
     * tab selected; they differ only in whether the change is animated.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddProductToCart -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.categories)
                (requireActivity() as HomeActivity).changeFragment(
                    baseFragment = EcommerceProductFragment.ecommerceProductFragment(),
                    callingFragment = fragmentName,
                    layoutId = R.id.containerMainFragment, isAnimate = true,
                )
            }

            // The order summary fragment is created without arguments, so no cart data is handed
            // to it from here.
            R.id.tvCheckout -> {
                (requireActivity() as HomeActivity).changeFragment(
                    baseFragment = EcommerceOrderSummaryFragment.ecommerceOrderSummaryFragment(),
                    callingFragment = fragmentName,
                    layoutId = R.id.containerMainFragment, isAnimate = true,
                )
            }

            R.id.image_back_checkout -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.categories)
                (requireActivity() as HomeActivity).changeFragment(
                    baseFragment = EcommerceProductFragment.ecommerceProductFragment(),
                    callingFragment = fragmentName,
                    layoutId = R.id.containerMainFragment, isAnimate = false,
                )
            }
        }
    }

    /**
     * Only request id 47 is handled; any other id is ignored and leaves the HUD showing.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        when (requestId) {
            47 -> {
                try {
                    (context as HomeActivity).kProgressHud?.dismiss()
                    // Casting to a nullable type lets a null model pass the cast, but the products
                    // access on the next line then throws into the catch.
                    userCartResponse = modelObject as UserCartResponse?
                    PreferenceUtils.setValueForKey("ecommerceCartSize", userCartResponse!!.products.size)
                        (context as HomeActivity).updateHomeCartBadge()
                    initializeView()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The safe cast means a response that arrives after the fragment is detached only skips the
     * dismissal; the view is left as it was.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as? HomeActivity)?.kProgressHud?.dismiss()
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (context as? HomeActivity)?.kProgressHud?.dismiss()
    }

    /**
     * Sends the product id, the variant id and the variant's current quantity, whatever value the
     * adapter has put there.
     */
    override fun addItem(product: Product) {
        (context as HomeActivity).kProgressHud?.show()

        val updateUserCart = UpdateUserCart(
                UserCart(product.id, product.product_variant.id, product.product_variant.quantity))

        addCartApiRequest.addEcommerceProductCart(requireContext(), updateUserCart,
            object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    when (requestId) {
                        // The HUD is not dismissed here. The reload that initialize starts shows
                        // it again, and its success callback dismisses it.
                        47 -> initialize()
                    }
                }

                override fun onAPIErrorResponse(requestId: Int) {
                    (context as? HomeActivity)?.kProgressHud?.dismiss()
                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {
                    (context as? HomeActivity)?.kProgressHud?.dismiss()
                }
            })
    }

    /**
     * Sends the same payload shape to the same call as addItem. Whether the server lowers the
     * count depends only on the quantity carried in product.
     */
    override fun subItem(product: Product) {
        (context as HomeActivity).kProgressHud?.show()
        addCartApiRequest.addEcommerceProductCart(requireContext(),
                UpdateUserCart(UserCart(product.id, product.product_variant.id, product.product_variant.quantity)),
            object : APIResponseListener {
                // Dismisses the HUD before the reload, and initialize then shows it again until
                // the fetched cart arrives.
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    (context as HomeActivity).kProgressHud?.dismiss()
                    when (requestId) {
                        47 -> initialize()
                    }
                }

                override fun onAPIErrorResponse(requestId: Int) {
                    (context as? HomeActivity)?.kProgressHud?.dismiss()
                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {
                    (context as? HomeActivity)?.kProgressHud?.dismiss()
                }
            })
    }

    /**
     * Uses the same call and payload shape as the other two handlers; the variant's quantity alone
     * decides what the server does.
     */
    override fun deleteItem(product: Product) {
        (context as HomeActivity).kProgressHud?.show()
        addCartApiRequest.addEcommerceProductCart(requireContext(),
                UpdateUserCart(UserCart(product.id, product.product_variant.id, product.product_variant.quantity)),
            object : APIResponseListener {
                // Dismisses the HUD and then triggers a fresh fetch, which also updates the stored
                // cart size and the badge.
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    (context as HomeActivity).kProgressHud?.dismiss()
                    when (requestId) {
                        47 -> initialize()
                    }
                }

                override fun onAPIErrorResponse(requestId: Int) {
                    (context as? HomeActivity)?.kProgressHud?.dismiss()
                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {
                    (context as? HomeActivity)?.kProgressHud?.dismiss()
                }
            })
    }

    /**
     * Read as fragmentName and passed as callingFragment whenever this screen navigates away.
     */
    override fun getFragmentName(): String {
        return "Order Summary"
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_checkout_ecommerce

    /**
     * Back does not pop the stack. It replaces this screen with the product fragment and selects
     * the categories tab.
     */
    override fun onBackPressed() {
        (context as HomeActivity).selectedBottomNavigation(R.id.categories)
        (requireActivity() as HomeActivity).changeFragment(
            baseFragment = EcommerceProductFragment.ecommerceProductFragment(),
            callingFragment = fragmentName,
            layoutId = R.id.containerMainFragment, isAnimate = true,
        )
    }

    override fun receiveExtras(bundle: Bundle?) {
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    companion object {

        /**
         * Takes no arguments, and receiveExtras ignores any bundle, so all data on this screen
         * comes from the cart fetch.
         */
        fun checkoutEcommerceFragment(): CheckoutEcommerceFragment {
            return CheckoutEcommerceFragment()
        }
    }
}
