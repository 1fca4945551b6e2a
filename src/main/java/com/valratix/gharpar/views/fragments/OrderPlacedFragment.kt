package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.FragmentOrderPlacedBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * Confirmation after a service order is placed (cash, card, re-order). The order is the cart's
 * order unless an order id is given; the cart is emptied once its own order is placed. From here
 * the user goes on to the appointments list, or home with back.
 */
class OrderPlacedFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentOrderPlacedBinding? = null
    val binding: FragmentOrderPlacedBinding get() = _binding!!
    private var orderId: String? = null

    companion object {
        /**
         * Takes the id as text; PayNowWebViewFragment passes its Int order id as a string.
         */
        fun orderPlacedFragment(orderId: String): OrderPlacedFragment {
            val fragment = OrderPlacedFragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderPlacedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.backImageView.visibility = View.GONE
        binding.toolbarLayout.cartLayout.visibility = View.GONE
        binding.toolbarLayout.tvFragmentName.visibility = View.VISIBLE
        binding.toolbarLayout.tvFragmentName.text = getString(R.string.order_placed_text)

        // Read before clearCart runs below. The cart's order is matched by id as text: an orderId
        // of "57" counts as the cart's order when cartOrder.id is 57.
        val cartOrder = (context as HomeActivity).orderModel
        // A given id wins over the cart order's custom_order_id; an empty result hides the id row.
        val shownOrderId = orderId ?: cartOrder.custom_order_id
        if (shownOrderId.isNullOrEmpty()) {
            binding.tvOrderId.visibility = View.GONE
        } else {
            binding.tvOrderId.text = getString(R.string.your_order_id_text) + shownOrderId
        }
        // A re-order or an order paid from its details is not the cart's order, so the cart is
        // kept for those.
        if (orderId == null || orderId == cartOrder.id?.toString()) {
            (context as HomeActivity).clearCart()
        }
        binding.btnGoAppointments.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnGoAppointments -> {
                // Stored so the history screen opens on the service orders.
                PreferenceUtils.setValueForKey("selectedHistoryTag", "service")
                (context as HomeActivity).selectedBottomNavigation(R.id.bottomNavigationItemBooking)
                (requireActivity() as BaseActivity).changeFragment(
                    BookingFragment.bookingFragment(), getFragmentName(), R.id.containerMainFragment, true
                )
            }
        }
    }

    /**
     * Back leads home rather than to the order screens left behind.
     */
    override fun onBackPressed() {
        // The bottom bar is shown and Home marked before home replaces this screen.
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
        (context as HomeActivity).selectedBottomNavigation(R.id.bottomNavigationItemHome)
        (requireActivity() as BaseActivity).changeFragment(
            HomeFragment.homeFragment(), getFragmentName(), R.id.containerMainFragment, false
        )
    }

    override fun receiveExtras(arguments: Bundle?) {
        // Null arguments leave orderId null, which makes this the cart's order.
        orderId = arguments?.getString("orderId")
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    /**
     * Not kept on the back stack, so back cannot return to an already placed order.
     */
    override fun addToBackStack(): Boolean = false

    override fun getFragmentName(): String = "Order Placed Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_order_placed
}
