/*
 * Keeps one status's orders in a local list that the adapter shows directly, and fetches pages
 * through getOrders, whose answer (19) replaces the list for page 1 and appends later pages.
 * currentPage, requestedPage, hasNextPage and isLoading hold the paging state: getOrders records
 * the page it asks for and sets isLoading, and only a successful answer commits that page, so a
 * failed request leaves currentPage unchanged. The adapter can call payNow, which starts a payment
 * session (41); its answer opens the payment page. Guests skip all of this and see a sign-in
 * button.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.apis_request.PaymentAPIRequest
import com.valratix.gharpar.databinding.FragmentBookingDetailBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.BookingPaymentListener
import com.valratix.gharpar.models.OrderListingModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.responses.PayNowApiResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.adapters.BookingsRecyclerAdapter

/**
 * One page of BookingFragment's pager: the service orders with the status the page was made for
 * ("Scheduled" or "History"), loaded page by page while scrolling and reloaded by pulling down.
 * A tap on an order opens OrderDetailsFragment (through BookingsRecyclerAdapter).
 */
class BookingDetailFragment : BaseFragment(), APIResponseListener, BookingPaymentListener {

    private var _binding: FragmentBookingDetailBinding? = null
    /**
     * binding throws if it is read while _binding is null.
     */
    val binding: FragmentBookingDetailBinding get() = _binding!!
    private val ordersAPIRequest = OrdersAPIRequest()
    private val paymentAPIRequest = PaymentAPIRequest()
    /**
     * Filled by receiveExtras in onCreate from the newInstance argument, before the view exists. A
     * missing argument gives "", and the orders request is then sent with an empty status.
     */
    private var bookingStatus = ""
    /**
     * The adapter is given this same list instance, so clearing or appending here and then
     * notifying is enough to change the rows. The list is never reassigned.
     */
    private val orders: MutableList<OrderModel> = mutableListOf()
    private var currentPage = 1
    /**
     * The page asked for most recently. It becomes currentPage only when its answer arrives.
     */
    private var requestedPage = 1
    private var hasNextPage = false
    private var isLoading = false
    /**
     * Holds the order between payNow and the session answer (41), which needs the order id but
     * does not carry it.
     */
    private var payingOrderId = 0

    companion object {
        /**
         * The "bookingStatus" key must match the one read in receiveExtras.
         */
        fun newInstance(bookingStatus: String): BookingDetailFragment {
            val fragment = BookingDetailFragment()
            val bundle = Bundle()
            bundle.putString("bookingStatus", bookingStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBookingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guests have no orders; they get the sign-in prompt instead of the list.
        if (AppUtils.isGuestUser()) {
            binding.rvBookings.visibility = View.GONE
            binding.clNoBookingDetails.visibility = View.VISIBLE
            binding.btnGuestSignIn.visibility = View.VISIBLE
            binding.btnGuestSignIn.text = getString(R.string.sign_in_text)
            // Pull to refresh is turned off for guests, since no orders are ever loaded for them.
            binding.swipeRefreshLayout.isEnabled = false
            binding.btnGuestSignIn.setOnClickListener {
                AppUtils.callIntentStringExtras(requireContext(), UserSessionActivity::class.java, "fragment_name", "SignIn")
            }
        } else {
            binding.btnGuestSignIn.visibility = View.GONE
            setupRecyclerView()
            binding.swipeRefreshLayout.setOnRefreshListener {
                // Refreshing asks for page 1, whose answer clears the rows first.
                getOrders(1)
            }
            (context as HomeActivity).kProgressHud?.show()
            getOrders(1)
        }
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(requireContext())
        binding.rvBookings.layoutManager = manager
        // The adapter opens OrderDetailsFragment with callingFragment as the caller's name.
        (context as BaseActivity).callingFragment = getFragmentName()
        binding.rvBookings.adapter = BookingsRecyclerAdapter(requireContext(), orders, bookingStatus, this)
        binding.rvBookings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The next page is asked for once the last row shows, one request at a time.
                if (dy > 0 && !isLoading && hasNextPage &&
                    manager.findLastVisibleItemPosition() == manager.itemCount - 1
                ) {
                    // For example, with currentPage 2 and 20 rows, reaching row 19 asks for page
                    // 3. isLoading blocks repeat requests until that answer or its error arrives.
                    getOrders(currentPage + 1)
                }
            }
        })
    }

    /**
     * The status is the page's name in lower case ("scheduled" or "history"), newest first.
     */
    private fun getOrders(page: Int) {
        // Set before the request goes out, so scroll events that arrive while it is pending do not
        // ask again.
        isLoading = true
        requestedPage = page
        ordersAPIRequest.getOrders(requireContext(), this, bookingStatus.lowercase(), page.toString(), "DESC")
    }

    private fun updateEmptyState() {
        if (orders.isEmpty()) {
            binding.rvBookings.visibility = View.GONE
            binding.clNoBookingDetails.visibility = View.VISIBLE
        } else {
            binding.rvBookings.visibility = View.VISIBLE
            binding.clNoBookingDetails.visibility = View.GONE
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        (context as HomeActivity).kProgressHud?.dismiss()
        when (requestId) {
            // orders list
            19 -> {
                isLoading = false
                binding.swipeRefreshLayout.isRefreshing = false
                val orderListing = modelObject as OrderListingModel
                // A page 2 answer therefore sets currentPage to 2, and the next scroll to the end
                // asks for page 3.
                currentPage = requestedPage
                hasNextPage = orderListing.paging_data.next_page_exist
                // Page 1 (first load or pull to refresh) replaces the rows, later pages append.
                if (currentPage == 1) orders.clear()
                orders.addAll(orderListing.orders)
                binding.rvBookings.adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            // pay now session created
            41 -> {
                // The payment page gets the order kept by payNow, the session id, and 1 when the
                // stored user's cnic is null or empty (0 otherwise). It is placed in
                // containerMainFragment with the callingFragment name that setupRecyclerView
                // stored; the !! throws if that name is null.
                val payNowApiResponse = modelObject as PayNowApiResponse
                (context as HomeActivity).changeFragment(
                    PayNowWebViewFragment.payNowWebViewFragment(
                        payingOrderId, payNowApiResponse.session.id,
                        if ((context as HomeActivity).appUser.cnic.isNullOrEmpty()) 1 else 0
                    ),
                    (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, true
                )
            }
        }
    }

    /**
     * Only a failed orders request resets the paging flags. currentPage stays as it was, so the
     * next scroll to the end asks for the same page again.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.dismiss()
        if (requestId == 19) {
            isLoading = false
            binding.swipeRefreshLayout.isRefreshing = false
            // A failed first load with no rows shows the empty view rather than a blank list.
            updateEmptyState()
        }
    }

    /**
     * The message is not shown; both error forms are handled the same way.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        onAPIErrorResponse(requestId)
    }

    /**
     * Starts a payment session for the order's outstanding amount; its answer (41) opens the
     * payment page, as OrderDetailsFragment does.
     */
    override fun payNow(charge_amount: Double, order_payment_id: Int, orderId: Int) {
        // Kept for the session answer, which opens the payment page for this order.
        payingOrderId = orderId
        (context as HomeActivity).kProgressHud?.show()
        // The payment request takes the payment id before the amount, which is the opposite of the
        // order of payNow's parameters.
        paymentAPIRequest.payNow(requireContext(), order_payment_id, charge_amount, this)
    }

    override fun receiveExtras(arguments: Bundle?) {
        bookingStatus = arguments?.getString("bookingStatus") ?: ""
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    /**
     * Pages of the pager are not added to the back stack; only the screens they open are.
     */
    override fun addToBackStack(): Boolean = false

    override fun getFragmentName(): String = "Booking Detail Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_booking_detail
}
