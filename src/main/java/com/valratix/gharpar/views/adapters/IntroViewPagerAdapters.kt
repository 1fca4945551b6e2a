/*
 * Pages a ViewPager through intro screens by creating one FragmentIntroInstructionsScreens for
 * each IntroModel. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to
 * the resumed state.
 */
package com.valratix.gharpar.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.valratix.gharpar.models.IntroModel
import com.valratix.gharpar.views.fragments.FragmentIntroInstructionsScreens

class IntroViewPagerAdapters(fragmentManager: FragmentManager, private val introList: List<IntroModel>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getItem(position: Int): Fragment {
        return FragmentIntroInstructionsScreens(introList[position])
    }

    override fun getCount(): Int {
        return introList.size
    }

}
