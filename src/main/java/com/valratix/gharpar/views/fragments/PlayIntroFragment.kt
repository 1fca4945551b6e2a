/*
 * Shows the four intro pages in a ViewPager with a tab indicator, under a toolbar titled from
 * resources with no cart icon. onViewCreated hides the bottom bar, wires the back arrow and the
 * skip text to this fragment, and builds the pages. Both of those clicks go to onBackPressed,
 * which pops the screen and then shows the bottom bar again. No arguments are read.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.FragmentPlayIntroBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.IntroModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.IntroViewPagerAdapters

/**
 * The intro pages of IntroActivity shown again from the menu ("Play intro"); skip or back returns
 * to the menu. The bottom bar is hidden meanwhile.
 */
class PlayIntroFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentPlayIntroBinding? = null
    val binding: FragmentPlayIntroBinding get() = _binding!!
    /**
     * Lives as long as the fragment, so it outlasts the view and is refilled on each
     * setUpViewPagerAdapter call.
     */
    private val introList: MutableList<IntroModel> = arrayListOf()

    companion object {
        fun playIntroFragment(): PlayIntroFragment {
            return PlayIntroFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlayIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.hideBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
        binding.topLayout.cartLayout.visibility = View.GONE
        binding.topLayout.tvFragmentName.visibility = View.VISIBLE
        binding.topLayout.tvFragmentName.text = getString(R.string.play_into_text)
        // onClick tells the back arrow and the skip text apart by view id.
        binding.topLayout.backImageView.setOnClickListener(this)
        binding.tvSkipIntro.setOnClickListener(this)
        setUpViewPagerAdapter()
    }

    /**
     * The same four pages as IntroActivity, as child fragments of this screen.
     */
    private fun setUpViewPagerAdapter() {
        // Cleared first, because onViewCreated can run again for the same instance and would
        // otherwise add the pages a second time, leaving eight.
        introList.clear()
        introList.add(IntroModel("intro_screen_1.json", getString(R.string.into_string_one)))
        introList.add(IntroModel("intro_screen_2.json", getString(R.string.into_string_two)))
        introList.add(IntroModel("intro_screen_3.json", getString(R.string.into_string_three)))
        introList.add(IntroModel("intro_screen_4.json", getString(R.string.into_string_four)))
        // Passing true as autoRefresh makes the tabs follow the adapter set on the next line, so
        // they pick up the four pages even though the adapter comes after this call.
        binding.tabLayout.setupWithViewPager(binding.introViewPager, true)
        // childFragmentManager is used because the pages are fragments nested inside this one.
        binding.introViewPager.adapter = IntroViewPagerAdapters(childFragmentManager, introList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // tv_skipIntro is the same view that view binding exposes as tvSkipIntro.
            R.id.backImageView, R.id.tv_skipIntro -> onBackPressed()
        }
    }

    /**
     * Pops the screen first, then restores the bottom bar that onViewCreated hid.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
    }

    /**
     * Nothing to read; the pages are fixed.
     */
    override fun receiveExtras(arguments: Bundle?) {}

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun addToBackStack(): Boolean = true

    override fun getFragmentName(): String = "Play Intro Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_play_intro
}
