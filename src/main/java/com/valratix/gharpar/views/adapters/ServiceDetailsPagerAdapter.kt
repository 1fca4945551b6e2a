/*
 * Supplies one ServiceDetailsFragment page per service category to a ViewPager, and wires each
 * page to the shared cart listener. Only the current page is resumed, and page state is saved and
 * restored as fragments leave and return.
 */
package com.valratix.gharpar.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.models.ServiceCategoriesModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.fragments.ServiceDetailsFragment

class ServiceDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    private val serviceCategories: List<ServiceCategoriesModel>,
    private val dataUpdateListener: DataUpdateListener
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Runs whenever the pager creates a category's fragment, so the view_category_detail event
     * counts fragment creations, which can repeat after a page was destroyed.
     */
    override fun getItem(position: Int): Fragment {
        logViewCategoryDetails(serviceCategories[position])
        val serviceDetailsFragment = ServiceDetailsFragment.newInstance(serviceCategories[position])
        serviceDetailsFragment.setCartUpdateListener(dataUpdateListener)
        return serviceDetailsFragment
    }

    override fun getCount() = serviceCategories.size


    /**
     * Falls back to "Unknown" for a null or empty title; otherwise it upper-cases the first
     * letter, so "hair care" becomes "Hair care".
     */
    override fun getPageTitle(position: Int): CharSequence {
        val title = serviceCategories[position].service_category_title
        return if (title.isNullOrEmpty()) {
            "Unknown"
        } else {
            serviceCategories[position].service_category_title.capitalize()
        }
    }


    private fun logViewCategoryDetails(serviceCategoriesModel: ServiceCategoriesModel) {
        val firebaseAnalytics = AppUtils.firebaseAnalytics
        val builder = ParametersBuilder().apply {
            param("category_id", serviceCategoriesModel.id.toString())
        }
        firebaseAnalytics.logEvent("view_category_detail", builder.bundle)
    }
}
