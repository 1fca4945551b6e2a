/*
 * Shows the id of a shop order that was just placed, under a fixed "order placed" toolbar with no
 * back arrow or cart icon. The order id comes from the arguments through receiveExtras. The one
 * button stores "sale" under "selectedHistoryTag", marks the bookings tab and opens the product
 * order history. Back shows the bottom bar, marks the home tab and replaces this screen with the
 * shop's product list.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.FragmentEcommerceOrderPlacedBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * Confirmation after a shop order is placed, with the way on to the shop orders list; back leads
 * to the shop's product list.
 */
class EcommerceOrderPlacedFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentEcommerceOrderPlacedBinding? = null
    val binding: FragmentEcommerceOrderPlacedBinding get() = _binding!!
    /**
     * Null when the arguments are missing or hold no "orderId".
     */
    private var orderId: String? = null

    companion object {
        fun ecommerceOrderPlacedFragment(orderId: String): EcommerceOrderPlacedFragment {
            val fragment = EcommerceOrderPlacedFragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEcommerceOrderPlacedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the arrow hidden, the only ways off are the button and the system back.
        binding.toolbarLayout.backImageView.visibility = View.GONE
        binding.toolbarLayout.cartLayout.visibility = View.GONE
        binding.toolbarLayout.tvFragmentName.visibility = View.VISIBLE
        binding.toolbarLayout.tvFragmentName.text = getString(R.string.order_placed_text)
        // The id follows the label text directly, e.g. the label followed by "1042".
        binding.orderID.text = getString(R.string.your_order_id_text) + orderId
        binding.btnTrackAppointement.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnTrackAppointement -> {
                // The key is written before the history screen opens; OrderPlacedFragment writes
                // "service" under the same key for its own list.
                PreferenceUtils.setValueForKey("selectedHistoryTag", "sale")
                (context as HomeActivity).selectedBottomNavigation(R.id.bottomNavigationItemBooking)
                (requireActivity() as BaseActivity).changeFragment(
                    ProductOrderHistoryFragment.productOrderHistoryFragment(), getFragmentName(),
                    R.id.containerMainFragment, true
                )
            }
        }
    }

    /**
     * The bottom bar is shown and the home tab marked before the product list replaces this
     * screen.
     */
    override fun onBackPressed() {
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
        (context as HomeActivity).selectedBottomNavigation(R.id.bottomNavigationItemHome)
        (requireActivity() as BaseActivity).changeFragment(
            EcommerceProductFragment.ecommerceProductFragment(), getFragmentName(),
            R.id.containerMainFragment, false
        )
    }

    /**
     * A null Bundle leaves orderId null.
     */
    override fun receiveExtras(arguments: Bundle?) {
        orderId = arguments?.getString("orderId")
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    /**
     * Not kept on the back stack, so back cannot return to the submitted order summary.
     */
    override fun addToBackStack(): Boolean = false

    override fun getFragmentName(): String = "Ecommerce Order Placed Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_ecommerce_order_placed
}
