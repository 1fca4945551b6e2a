/*
 * Shows the bookings tab of the home screen and assumes its context is a HomeActivity, casting to
 * it directly. When the view is created, it makes sure the bottom navigation card is visible and
 * marks the bookings item as selected. It then shows an empty layout for guests or a two-page
 * pager for signed-in users. The one button sends guests to UserSessionActivity to sign in, and
 * sends signed-in users through onBackPressed to order history.
 */
package com.valratix.gharpar.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.adapters.BookingDetailsPagerAdapter

class BookingFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mContext: Context
    /**
     * Holds the pages handed to the pager adapter; it is cleared before each setup so a rebuilt
     * view does not add duplicate pages.
     */
    private val bookings: MutableList<BookingDetailFragment> = mutableListOf()

    companion object {
        fun bookingFragment(
        ): BookingFragment {
            return BookingFragment()
        }
    }

    override fun getFragmentName(): String {
        return "Booking Fragment"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_booking
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()

        // AppUtils is asked to show the navigation card only when it is not already visible.
        if ((mContext as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView).visibility != View.VISIBLE) {
            AppUtils.showBottomNavigationView(requireActivity(), (mContext as HomeActivity).findViewById(R.id.bottomNavigationView))
        }

        (mContext as HomeActivity).selectedBottomNavigation(R.id.bookings)

        // In the guest branch no pager adapter is set, so vpBookings stays empty and only the
        // sign-in prompt is visible.
        if (AppUtils.isGuestUser()) {
            requireView().findViewById<ConstraintLayout>(R.id.clFilledBooking).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clNoBooking).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnBooking).text = getString(R.string.sign_in_text)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clFilledBooking).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clNoBooking).visibility = View.GONE
            setupPagerAdapter()
            requireView().findViewById<Button>(R.id.btnBooking).text = getString(R.string.book_now_text)
        }

        registerClicks()
    }

    private fun registerClicks() {
        requireView().findViewById<Button>(R.id.btnBooking).setOnClickListener(this)
    }

    private fun setupPagerAdapter() {
        bookings.clear()

        // The order of these adds fixes the page order: index 0 is "Scheduled" and index 1 is
        // "History".
        bookings.add(BookingDetailFragment.newInstance("Scheduled"))

        bookings.add(BookingDetailFragment.newInstance("History"))

        // childFragmentManager is used because the pages are nested inside this fragment.
        val bookingsAdapter = BookingDetailsPagerAdapter(childFragmentManager, bookings)
        requireView().findViewById<ViewPager>(R.id.vpBookings).adapter = bookingsAdapter
    }

    /**
     * Back does not pop the stack here; it selects bookings again and asks BaseActivity to put a
     * new OrderHistoryFragment into containerMainFragment, with fragmentName forced non-null.
     */
    override fun onBackPressed() {
        (context as HomeActivity).selectedBottomNavigation(R.id.bookings)
        (context as BaseActivity).changeFragment(
            OrderHistoryFragment.orderHistoryFragment(),
            fragmentName!!,
            R.id.containerMainFragment,
            true
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBooking -> {
                // Guest status is checked again when the button is clicked, so the action follows
                // the session at that moment rather than when the view was built.
                if (AppUtils.isGuestUser()) {
                    AppUtils.callIntentStringExtras(
                        mContext,
                        UserSessionActivity::class.java,
                        "fragment_name",
                        "SignIn"
                    )
                } else {
                    // Signed-in users reach order history through the same path as back.
                    onBackPressed()
                }
            }
        }
    }


    override fun receiveExtras(bundle: Bundle?) {}

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}
}
