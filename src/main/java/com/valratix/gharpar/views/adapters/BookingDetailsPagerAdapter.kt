/*
 * Supplies a fixed list of already-created BookingDetailFragment pages to a ViewPager and keeps
 * only the current page resumed. Titles are "Scheduled" for page 0, "History" for page 1 and
 * "Fragment" for any later page.
 */
package com.valratix.gharpar.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valratix.gharpar.views.fragments.BookingDetailFragment

class BookingDetailsPagerAdapter(fragmentManager: FragmentManager, private val bookings: List<BookingDetailFragment>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return bookings[position]
    }

    override fun getCount(): Int {
        return bookings.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Scheduled"
            1 -> "History"
            else -> return "Fragment"
        }
    }
}
