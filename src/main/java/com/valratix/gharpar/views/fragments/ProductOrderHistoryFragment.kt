/*
 * Shows the user's product orders as a paged list inside HomeActivity, and sends guests to sign in
 * instead. onViewCreated shows the bottom navigation, marks the orders tab and switches guests to
 * the empty state, then initialize asks for page 1 and shows the progress indicator. Each
 * successful response with requestId 48 merges its page into orders and rebuilds the RecyclerView
 * in setupRecyclerview. The scroll listener fetches later pages through callOrdersApi.
 * currentPage, isScrolling and productOrderResponse carry state between these steps.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.EcommerceOrderListingAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.responses.ecommerceorderlisting.EcommerceOrder
import com.valratix.gharpar.responses.ecommerceorderlisting.EcommerceOrderListingResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.adapters.ProductBookingRecyclerAdapter

class ProductOrderHistoryFragment : BaseFragment(), APIResponseListener, View.OnClickListener {
    /**
     * Holds the latest page response. setupRecyclerview and the scroll listener read its
     * paging_data, so it must be set before either of them runs.
     */
    var productOrderResponse: EcommerceOrderListingResponse? = null
    val productOrderHistory: EcommerceOrderListingAPIRequest = EcommerceOrderListingAPIRequest()
    /**
     * Collects rows across pages and is cleared only when a page-1 response arrives.
     */
    var orders: List<EcommerceOrder> = ArrayList()
    /**
     * Set true by a user drag and cleared when a page is requested, so one drag asks for at most
     * one new page.
     */
    private var isScrolling = false
    /**
     * These three start at -1, meaning not yet measured, and are overwritten on every onScrolled
     * call.
     */
    private var currentItems = -1
    private var scrolledItems = -1
    private var totalItems = -1
    /**
     * Last page requested; it is incremented before the request is sent.
     */
    private var currentPage = 1
    /**
     * Assigned in setupRecyclerview before the scroll listener that reads it is attached.
     */
    private lateinit var manager: LinearLayoutManager

    companion object{
        fun productOrderHistoryFragment(): ProductOrderHistoryFragment {
            return ProductOrderHistoryFragment()
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_product_order_history
    }

    override fun getFragmentName(): String {return "Booking Fragment" }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(rootLayoutId, container, false)
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every (context as HomeActivity) cast needs the fragment to be hosted by HomeActivity;
        // any other or missing host throws an exception.
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
        (context as HomeActivity).selectedBottomNavigation(R.id.bnMyOrders)
        // Guests get the no-booking panel with the button relabelled for signing in; initialize
        // below still requests the orders.
        if (AppUtils.isGuestUser()) {
            requireView().findViewById<RecyclerView>(R.id.rvProductOrders).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clNoBooking).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnBooking).text = getString(R.string.sign_in_text)
        }
        initialize()
        registerClicks()
    }

    private fun registerClicks() {
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnBooking).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnOrderNow).setOnClickListener(this)
    }

    private fun initialize() {
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = "Sales Order"
        // Loading always starts again from page 1, and currentPage is reset here to match, so a
        // view recreated on the same fragment pages on from the first page.
        currentPage = 1
        callOrdersApi(1)
        (context as HomeActivity).kProgressHud?.show()
    }

    private fun callOrdersApi(page: Int) {
        // Sends the page number as a string with "DESC" ordering; this fragment receives the
        // result through APIResponseListener.
        productOrderHistory.getEcommerceOrders(requireContext(), page.toString(), "DESC", this)
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // Responses with any other requestId are ignored; a bad cast or a missing view throws
        // inside the try and is only printed.
        try {
            (context as HomeActivity).kProgressHud?.dismiss()
            if (requestId == 48){
                productOrderResponse = modelObject as EcommerceOrderListingResponse
                // Page 1 replaces the list; a later page's orders, sorted by id from highest to
                // lowest, are added after the rows already shown.
                orders = (if (productOrderResponse!!.paging_data.page > 1) orders else listOf()) + productOrderResponse!!.orders.sortedByDescending { it.id }
                setupRecyclerview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupRecyclerview(){
            // An empty list shows clNoBookingDetails. A guest with orders sees clNoBooking instead
            // of the list.
            if(orders.isNotEmpty()){
                if(AppUtils.isGuestUser()){
                    requireView().findViewById<ConstraintLayout>(R.id.clNoBookingDetails).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clNoBooking).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvProductOrders).visibility = View.GONE

                } else {
                    requireView().findViewById<RecyclerView>(R.id.rvProductOrders).visibility = View.VISIBLE
                    // The old manager's scroll position is saved before it is replaced, because a
                    // new LinearLayoutManager starts at the top. It is restored only for pages
                    // after the first, so new rows appear below where the user was.
                    val previousState = requireView().findViewById<RecyclerView>(R.id.rvProductOrders).layoutManager?.onSaveInstanceState()
                    manager = LinearLayoutManager(context)
                    requireView().findViewById<RecyclerView>(R.id.rvProductOrders).layoutManager = manager
                    (context as BaseActivity).callingFragment = getFragmentName()
                    // The adapter is rebuilt with the whole merged list on each response;
                    // "Scheduled" is passed through as given.
                    requireView().findViewById<RecyclerView>(R.id.rvProductOrders).adapter = ProductBookingRecyclerAdapter(requireContext(), orders, "Scheduled")
                    if (productOrderResponse!!.paging_data.page > 1 && previousState != null) {
                        manager.onRestoreInstanceState(previousState)
                    }
                    requireView().findViewById<RecyclerView>(R.id.rvProductOrders).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value as
                            // RecyclerView's SCROLL_STATE_DRAGGING, so only a finger drag, not a
                            // fling or code scroll, arms paging.
                            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                                isScrolling = true
                            }
                        }
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            currentItems = manager.childCount
                            scrolledItems = manager.findFirstVisibleItemPosition()
                            totalItems = manager.itemCount

                            // Request the next page once the end of the list is reached and more records exist
                            if (isScrolling && currentItems + scrolledItems == totalItems && totalItems < productOrderResponse!!.paging_data.total_records && currentPage < productOrderResponse!!.paging_data.total_pages ){
                                // Example: 10 records over 2 pages, 5 loaded, 4 visible from
                                // position 1, so 4 + 1 = 5 equals itemCount, 5 < 10 and page 1 <
                                // 2, which requests page 2.
                                currentPage += 1
                                // Cleared before the request so later onScrolled calls near the
                                // end do not ask for the same page again.
                                isScrolling = false
                                callOrdersApi(currentPage)
                            }
                        }

                    })
                }
            } else {
                // Shown both for a signed-in user with no orders and for a guest whose response
                // held none.
                requireView().findViewById<ConstraintLayout>(R.id.clNoBookingDetails).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clNoBooking).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvProductOrders).visibility = View.GONE
            }
    }

    override fun onAPIErrorResponse(requestId: Int) {
        // Only the progress indicator is dismissed; orders, the list and currentPage stay as they
        // were.
        if (requestId == 48){
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        // Same handling as the overload without a message; the message is not shown.
        if (requestId == 48){
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }

    /**
     * Returns to OrderHistoryFragment under the orders tab. callingFragment!! throws if
     * setupRecyclerview has never set it in the activity.
     */
    override fun onBackPressed(){
        (context as HomeActivity).selectedBottomNavigation(R.id.bnMyOrders)
        (context as HomeActivity).changeFragment(OrderHistoryFragment.orderHistoryFragment() as BaseFragment,(context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
    }

    override fun onClick(view: View) {
        when (view.id) {

            // Switches to the products tab and EcommerceProductFragment, using the same
            // callingFragment precondition as onBackPressed.
            R.id.btnOrderNow -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.bnProducts)
                (context as HomeActivity).changeFragment(EcommerceProductFragment.ecommerceProductFragment() as BaseFragment, (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
            }
            R.id.btnBooking -> {
                // Guests open UserSessionActivity with "fragment_name" set to "SignIn"; signed-in
                // users go back as in onBackPressed.
                if(AppUtils.isGuestUser()){
                    AppUtils.callIntentStringExtras(requireContext(), UserSessionActivity::class.java, "fragment_name", "SignIn")
                } else
                onBackPressed()
            }
            // Does the same navigation as onBackPressed, including its need for a non-null
            // callingFragment.
            R.id.backImageView -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.bnMyOrders)
                (context as HomeActivity).changeFragment(OrderHistoryFragment.orderHistoryFragment() as BaseFragment,(context as BaseActivity).callingFragment!!, R.id.containerMainFragment, false)
            }
        }
    }


}
