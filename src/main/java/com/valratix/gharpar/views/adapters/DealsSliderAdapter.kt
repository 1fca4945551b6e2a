/*
 * Supplies a pager of deal pages, building one DealsFragment per DealsModel from its list position
 * and passing the shared click listener to each. updateItem puts a fresh adapter on the slider,
 * tied to the home fragment's child fragment manager, while clearData empties this adapter's list
 * in place.
 */
package com.valratix.gharpar.views.adapters

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.DealsModel
import com.valratix.gharpar.views.fragments.DealsFragment
import com.valratix.gharpar.views.fragments.HomeFragment

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager

class DealsSliderAdapter(var context: Context, var dealsList: MutableList<DealsModel>, private val fragmentManager: FragmentManager, private val listener: ItemClickListener):
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The count reads the live list size, so after clearData the pager reports zero pages.
     */
    override fun getCount(): Int = dealsList.size

    override fun getItem(position: Int): Fragment = DealsFragment.newInstance(dealsList[position], position, listener)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(list: MutableList<DealsModel>, dealSlider: AutoScrollViewPager, homeFragment: HomeFragment) {
        try {
            // The new adapter takes the given list and uses homeFragment as its click listener;
            // this instance's dealsList stays unchanged.
            dealSlider.adapter = DealsSliderAdapter(context, list, homeFragment.childFragmentManager, homeFragment)
            notifyDataSetChanged()
        } catch (e: Exception){
            // Any exception from the swap is printed and not rethrown.
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData(){
        // This empties the same list object passed to the constructor, so other holders of that
        // list also see it empty.
        dealsList.clear()
        notifyDataSetChanged()
    }
}
