package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.FragmentCartBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.ServiceCategoriesModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.CartRecyclerAdapter

/**
 * The service cart: the services held in HomeActivity.orderServiceList (stored under "order_cart"
 * through cartOrderRequest), their add-ons, the bill total, clearing the cart and the way on to
 * scheduling. Opened from the bottom bar without arguments, or from DetailsFragment with the
 * categories it showed, so that "add more" and back return to that category.
 */
class CartFragment : BaseFragment(), View.OnClickListener, DataUpdateListener {

    private var _binding: FragmentCartBinding? = null
    /**
     * Throws when read before onCreateView has run, so binding is only touched from onCreateView
     * onward.
     */
    val binding: FragmentCartBinding get() = _binding!!
    /**
     * Stays empty when the cart is opened from the bottom bar without arguments; moveToServices
     * then leads home instead of back to a category.
     */
    private var serviceCategories: ArrayList<ServiceCategoriesModel> = ArrayList()
    private var selectedCategoryPosition = 0

    companion object {
        fun cartFragment(serviceCategories: List<ServiceCategoriesModel>, selectedCategoryPosition: Int): CartFragment {
            val fragment = CartFragment()
            val bundle = Bundle()
            // putParcelableArrayList takes an ArrayList, so any other List is copied into one.
            bundle.putParcelableArrayList("service_categories", ArrayList(serviceCategories))
            bundle.putInt("selectedCategory", selectedCategoryPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is only usable inside HomeActivity; any other host makes these casts throw
        // ClassCastException.
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
        (context as HomeActivity).selectedBottomNavigation(R.id.bottomNavigationItemCart)
        binding.rvCart.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this fragment as its DataUpdateListener, so a changed row calls
        // onUpdateData and the total and badge follow.
        binding.rvCart.adapter = CartRecyclerAdapter(requireContext(), this)
        updateCartView()
        registerClicks()
    }

    private fun registerClicks() {
        binding.btnAddServiceToCart.setOnClickListener(this)
        binding.tvAddMoreService.setOnClickListener(this)
        binding.btnClearCart.setOnClickListener(this)
        binding.tvScheduleOder.setOnClickListener(this)
    }

    /**
     * Shows the filled cart with its total, or the empty-cart layout when no service is left.
     */
    private fun updateCartView() {
        val orderServices = (context as HomeActivity).orderServiceList
        if (orderServices.isNotEmpty()) {
            binding.clFilledCart.visibility = View.VISIBLE
            binding.clEmptyCart.visibility = View.GONE
            // toInt drops the fraction, e.g. a total of 1499.5 shows as "Rs. 1499".
            binding.tvTotalBillAmount.text = "Rs. ${getCartTotal(orderServices).toInt()}"
        } else {
            binding.clFilledCart.visibility = View.GONE
            binding.clEmptyCart.visibility = View.VISIBLE
        }
    }

    /**
     * Counted from unit counts, not from total_price: the cart adapters call onUpdateData before
     * they store a row's new total_price. A deal is charged at its discount_price, anything else at
     * unit_price; each add-on adds its unit_count times its unit_price.
     */
    private fun getCartTotal(orderServices: List<OrderService>): Double {
        // E.g. a deal with discount_price 800 and unit_count 2, plus one add-on at 150, gives 800
        // × 2 + 150 × 1 = 1750.
        var total = 0.0
        for (orderService in orderServices) {
            val service = orderService.service
            // A row without a service is charged at its own unit_price.
            val unitPrice = if (service != null && service.is_deal) service.discount_price else orderService.unit_price
            total += unitPrice * orderService.unit_count
            for (addOn in orderService.order_service_addons) {
                total += addOn.unit_price * addOn.unit_count
            }
        }
        return total
    }

    /**
     * Back to the service categories the cart was opened from, or to the home screen when it was
     * opened from the bottom bar or the menu.
     */
    private fun moveToServices() {
        if (serviceCategories.isNotEmpty()) {
            (requireActivity() as BaseActivity).changeFragment(
                DetailsFragment.detailsFragment(serviceCategories, selectedCategoryPosition),
                getFragmentName(), R.id.containerMainFragment, false
            )
        } else {
            (context as HomeActivity).selectedBottomNavigation(R.id.bottomNavigationItemHome)
            (requireActivity() as BaseActivity).changeFragment(
                HomeFragment.homeFragment(), getFragmentName(), R.id.containerMainFragment, false
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddServiceToCart, R.id.tvAddMoreService -> {
                moveToServices()
            }
            R.id.btnClearCart -> {
                (context as HomeActivity).clearCart()
                // The rows are redrawn after the cart is emptied, then the empty-cart layout
                // replaces the filled one.
                binding.rvCart.adapter?.notifyDataSetChanged()
                updateCartView()
            }
            R.id.tvScheduleOder -> {
                // The schedule screen reads the order from cartOrderRequest, so the services are
                // written into it before moving on.
                val cartOrderRequest = (context as HomeActivity).cartOrderRequest
                cartOrderRequest.order.order_services = (context as HomeActivity).orderServiceList
                (context as HomeActivity).cartOrderRequest = cartOrderRequest
                (requireActivity() as BaseActivity).changeFragment(
                    ScheduleServiceFragment.scheduleServiceFragment(),
                    getFragmentName(), R.id.containerMainFragment, true
                )
            }
        }
    }

    /**
     * Runs on every row change from the adapter, keeping the total here and the cart badge on the
     * home screen in step.
     */
    override fun onUpdateData() {
        updateCartView()
        (context as HomeActivity).updateHomeCartBadge()
    }

    override fun onBackPressed() {
        // Back does not pop to whatever lies below; it replaces this screen with the services
        // screen chosen in moveToServices.
        moveToServices()
    }

    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            // A missing position falls back to the first category.
            selectedCategoryPosition = arguments.getInt("selectedCategory", 0)
            // A missing list leaves the cart with no categories, so "add more" and back lead home.
            serviceCategories = arguments.getParcelableArrayList("service_categories") ?: ArrayList()
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    /**
     * Kept on the back stack: the schedule screen and others look for "Cart Fragment" under
     * themselves to restore the bottom bar.
     */
    override fun addToBackStack(): Boolean = true

    override fun getFragmentName(): String = "Cart Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_cart
}
