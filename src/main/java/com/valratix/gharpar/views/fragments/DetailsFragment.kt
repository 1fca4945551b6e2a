/*
 * Shows service categories in a tabbed pager inside HomeActivity, with a cart button and
 * item-count badge. detailsFragment() packs the categories and the chosen position into arguments,
 * and receiveExtras reads them back. onViewCreated hides the bottom navigation, sets up the
 * toolbar and back button, and then initializeAndLoadData attaches the pager, selects the tab and
 * wires the cart. The fragment passes itself to the pager adapter as its DataUpdateListener, so
 * onUpdateData refreshes the badge and copies the activity's order service list into its order
 * model and cart request.
 */
package com.valratix.gharpar.views.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.models.ServiceCategoriesModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.ServiceDetailsPagerAdapter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailsFragment : BaseFragment(), ConnectivityReceiver.ConnectivityReceiverListener, DataUpdateListener {

    private var serviceCategories: MutableList<ServiceCategoriesModel> = ArrayList()
    private var selectedCategoryPosition: Int? = null

    companion object {
        /**
         * Holds the latest instance whose view was created, set in onViewCreated; getInstance
         * returns null until then.
         */
        var detailsFragment: DetailsFragment? = null

        /**
         * The two keys used here must match the ones receiveExtras reads. The list is copied into
         * an ArrayList because the bundle call needs that type.
         */
        fun detailsFragment(serviceCategories: List<ServiceCategoriesModel>, selectedCategoryPosition: Int): DetailsFragment {
            val fragment = DetailsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("service_categories", ArrayList(serviceCategories))
            bundle.putInt("selectedCategory", selectedCategoryPosition)
            fragment.arguments = bundle
            return fragment
        }

        fun getInstance(): DetailsFragment? {
            return detailsFragment
        }
    }

    override fun getRootLayoutId() = R.layout.fragment_details

    /**
     * With a null bundle the list stays empty and the position stays null. A bundle without the
     * list throws on the !! assertion, and a missing position falls back to 0.
     */
    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            selectedCategoryPosition = arguments.getInt("selectedCategory", 0)
            serviceCategories = arguments.getParcelableArrayList("service_categories")!!
        }
    }

    override fun getFragmentName(): String {
        return "Fragment Details"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishing the instance here, not at construction, means getInstance only returns
        // fragments that have a view.
        detailsFragment = this

        Log.d("Calling Detail Fragment","Calling Detail Fragment")

        // The bottom navigation stays hidden while details show; onBackPressed shows it again when
        // returning to the home or cart screen.
        AppUtils.hideBottomNavigationView(this.requireContext(),(context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView))

        viewInitializer()

        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            (requireActivity() as BaseActivity).changeFragment(HomeFragment.homeFragment(), fragmentName, R.id.containerMainFragment, false)
            (context as HomeActivity).selectedBottomNavigation(R.id.homeNavigation)
        }

        initializeAndLoadData()
    }

    override fun addToBackStack() = true

    private fun initializeAndLoadData() {
        // Shifts the pager 2 pixels horizontally.
        requireView().findViewById<ViewPager>(R.id.vpServiceDetails).offsetLeftAndRight(2)

        requireView().findViewById<ViewPager>(R.id.vpServiceDetails).adapter = ServiceDetailsPagerAdapter(childFragmentManager, serviceCategories, this)

//      Select Specific Tab Item If Its Value Exists
        if (selectedCategoryPosition != null) {
            // Scrolls smoothly to the requested tab; the position is non-null whenever arguments
            // were received.
            requireView().findViewById<ViewPager>(R.id.vpServiceDetails).setCurrentItem(selectedCategoryPosition!!, true)
        }

        // The cart click needs selectedCategoryPosition to be set, because it is asserted non-null
        // when building the cart fragment.
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).setOnClickListener {
            (context as HomeActivity).selectedBottomNavigation(R.id.cartNavigation)
            (requireActivity() as BaseActivity).changeFragment(CartFragment.cartFragment(serviceCategories, selectedCategoryPosition!!), fragmentName, R.id.containerMainFragment, false)
        }

        updateCartBadge(false)

        // For example, a first title "Hot Deals" lowercases to "hot deals", which contains "deal".
        // The check on isNotEmpty keeps index 0 from failing on an empty list.
        if (serviceCategories.isNotEmpty() && serviceCategories[0].service_category_title.lowercase(Locale.getDefault()).contains("deal")) {
            GlobalScope.launch(Dispatchers.Main) {
                // The 200 ms wait on the main thread gives the TabLayout time to build its tab
                // views. If the view is gone by then, the coroutine returns without doing
                // anything.
                delay(200)
                val tabs = view?.findViewById<TabLayout>(R.id.tab_layout) ?: return@launch
                // The TabLayout's first child is the strip of tab views, and that strip's first
                // child is the first tab, which gets the deals background.
                val tabRainbow = (tabs.getChildAt(0) as ViewGroup).getChildAt(0)
                ViewCompat.setBackground(tabRainbow, AppCompatResources.getDrawable(tabRainbow.context, R.drawable.ic_deals))
            }
        }
    }

    /**
     * The badge shows the activity's order service count; for example, 3 services show "3", and an
     * empty list hides the badge. The pulse animation runs only when isAnimated is true, which is
     * the case when called from onUpdateData.
     */
    private fun updateCartBadge(isAnimated: Boolean) {
        if (isAnimated) requireView().findViewById<ConstraintLayout>(R.id.cartLayout).startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse_animation))

        if ((context as HomeActivity).orderServiceList.size > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.cartBadgeLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCartBadge).text = (context as HomeActivity).orderServiceList.size.toString()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cartBadgeLayout).visibility = View.GONE
        }

        // Keeps the activity's order model and cart request pointing at the current service list
        // before the activity refreshes its own badge.
        val orderModel = (context as HomeActivity).orderModel
        orderModel.order_services = (context as HomeActivity).orderServiceList

        val cartOrderRequest = (context as HomeActivity).cartOrderRequest
        cartOrderRequest.order = (context as HomeActivity).orderModel

        (context as HomeActivity).cartOrderRequest = cartOrderRequest

        (context as HomeActivity).updateHomeCartBadge()
    }

    private fun viewInitializer() {
        // Enables animation of layout changes when toolbar children appear.
        requireView().findViewById<ViewGroup>(R.id.toolbarLayout).layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)

        (context as HomeActivity).selectedBottomNavigation(R.id.homeNavigation)
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).visibility = View.VISIBLE
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    /**
     * Pops the back stack first and then inspects the new top fragment. Only the home or cart
     * screens restore the bottom navigation and the activity's click and focus listeners. Their
     * names are read from new throwaway instances.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()

        if ((context as BaseActivity).getLatestFragmentFromBackStack() != null) {
            if ((context as BaseActivity).getLatestFragmentFromBackStack()!!.fragmentName == HomeFragment().fragmentName ||
                (context as BaseActivity).getLatestFragmentFromBackStack()!!.fragmentName == CartFragment().fragmentName
            ) {
                AppUtils.showBottomNavigationView(this.requireContext(),(context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView))
                (context as HomeActivity).registerClicks()
                (context as HomeActivity).focusListener()
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {}

    /**
     * Each data update pulses the cart button and recounts the badge.
     */
    override fun onUpdateData() {
        updateCartBadge(true)
    }
}
