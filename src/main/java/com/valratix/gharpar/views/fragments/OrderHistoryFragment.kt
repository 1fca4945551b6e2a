/*
 * Shows the order-history menu, where the user opens either product (sale) orders or service
 * bookings, and handles leaving that menu. A tap on any view in a group stores the chosen history
 * type in PreferenceUtils under selectedHistoryTag, then navigates to ProductOrderHistoryFragment
 * or BookingFragment. Going back, by the header arrow or onBackPressed, picks a destination
 * fragment and a bottom-navigation tab from two inputs: the fragment at the top of the activity's
 * back stack and the stored selectedTAG value. It needs the host context to be a HomeActivity and
 * callingFragment to be set.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

class OrderHistoryFragment : BaseFragment(), View.OnClickListener {

    companion object{
        fun orderHistoryFragment() : OrderHistoryFragment{
            return OrderHistoryFragment()
        }
    }

    /**
     * Inflates the same layout that getRootLayoutId reports, with attachToRoot false, because the
     * fragment framework attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        registerClicks()
    }

    private fun initialize(){
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = "Order History"
    }

    private fun registerClicks(){
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        // Each history type has three tappable views (container, image, label), and all three lead
        // to the same result.
        requireView().findViewById<ConstraintLayout>(R.id.clInnerProduct).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgProduct).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvProductOrders).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clInnerService).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgService).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvServiceOrders).setOnClickListener(this)
    }

    override fun onBackPressed() {
        // selectedTAG is compared only with "service". Any other value, including a missing one,
        // leads to the product-side screens.
        val selectedTag = PreferenceUtils.getModelForKey("selectedTAG")
        // The bottom navigation tab to restore depends on the fragment below this one in the back stack
        var selectedBottom = R.id.menu_home
        // Every changeFragment call here uses callingFragment with !!, so it must be non-null or
        // back navigation throws. In this branch the tab is selected after the fragment change; in
        // the two fallbacks it is selected before.
        if ((context as BaseActivity).getLatestFragmentFromBackStack() != null) {
            // To get the names to compare, this creates throwaway CartFragment and MenuFragment
            // instances only to read their getFragmentName strings.
            if ((context as BaseActivity).getLatestFragmentFromBackStack()!!.getFragmentName() == CartFragment().getFragmentName()) {
                selectedBottom = R.id.menu_cart
            } else if ((context as BaseActivity).getLatestFragmentFromBackStack()!!.getFragmentName() == MenuFragment().getFragmentName()) {
                selectedBottom = R.id.menuFragment
            }
            // For example, with Cart on top and selectedTAG "sale", this opens
            // CheckoutEcommerceFragment and selects menu_cart. If neither name matches, the else
            // branch runs with menu_home.
            when (selectedBottom) {
                R.id.menu_cart -> {
                    if (selectedTag == "service") {
                        (context as HomeActivity).changeFragment(CartFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
                    } else {
                        (context as HomeActivity).changeFragment(CheckoutEcommerceFragment.checkoutEcommerceFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
                    }
                }
                R.id.menuFragment -> {
                    (context as HomeActivity).changeFragment(MenuFragment.menuFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
                }
                else -> {
                    if (selectedTag == "service") {
                        (context as HomeActivity).changeFragment(HomeFragment.homeFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
                    } else {
                        (context as HomeActivity).changeFragment(EcommerceProductFragment.ecommerceProductFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
                    }
                }
            }
            (context as HomeActivity).selectedBottomNavigation(selectedBottom)
        } else if (selectedTag == "service") {
            (context as HomeActivity).selectedBottomNavigation(R.id.menu_home)
            (context as HomeActivity).changeFragment(HomeFragment.homeFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
        } else {
            (context as HomeActivity).selectedBottomNavigation(R.id.menu_home)
            (context as HomeActivity).changeFragment(EcommerceProductFragment.ecommerceProductFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
        }
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun getFragmentName(): String {
        return "Order History"
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_order_history
    }

    /**
     * Taps on the back arrow reuse onBackPressed, so both ways out follow the same back-stack and
     * selectedTAG rules.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.clInnerProduct, R.id.imgProduct, R.id.tvProductOrders -> {
                moveToProductOrderHistory();
            }
            R.id.clInnerService, R.id.imgService, R.id.tvServiceOrders -> {
                moveToServiceOrderHistory();
            }
            R.id.backImageView -> {
                onBackPressed();
            }
        }
    }

    private fun moveToServiceOrderHistory(){
        // The tag is written before changeFragment is called, so it is already stored when the
        // booking screen is created. Product history writes "sale" instead.
        PreferenceUtils.setValueForKey("selectedHistoryTag","service")
        (context as BaseActivity).changeFragment(BookingFragment.bookingFragment(),this.getFragmentName(),R.id.containerMainFragment,true)
    }

    private fun moveToProductOrderHistory(){
        PreferenceUtils.setValueForKey("selectedHistoryTag","sale")
        (context as BaseActivity).changeFragment(ProductOrderHistoryFragment.productOrderHistoryFragment(),getFragmentName(),R.id.containerMainFragment,true)
    }

}
