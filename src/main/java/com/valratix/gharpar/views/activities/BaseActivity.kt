/*
 * Gives activities a shared startup path and in-activity fragment navigation. onCreate inflates
 * the layout from getRootLayoutId, rejecting 0 by throwing, styles the status bar, and hands
 * intent extras to receiveExtras when there are any. changeFragment and changeBackFragment put a
 * fragment into a container and record it as currentFragment together with the callingFragment
 * name. Back presses, activity results and permission results go to currentFragment while one is
 * set. onSuperBackPressed goes back to the fragment one below the top of the back stack, or falls
 * back to default back handling when there is none.
 */
package com.valratix.gharpar.views.activities

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valratix.gharpar.R
import com.valratix.gharpar.views.fragments.BaseFragment
import com.valratix.gharpar.views.fragments.HomeFragment

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Receives forwarded back presses, activity results and permission results; set by both change
     * methods and overwritten, possibly with null, by onSuperBackPressed.
     */
    var currentFragment: BaseFragment? = null                                                       //current fragment
    /**
     * onSuperBackPressed only navigates inside the activity while this is non-null.
     */
    var callingFragment: String? = null                                                             //calling fragment
    private var arguments: Bundle? = null                                                           //arguments

    override fun onResume() {
        super.onResume()
    }

    /**
     * Inflated in onCreate; returning 0 makes onCreate throw instead of showing a screen.
     */
    abstract fun getRootLayoutId(): Int                                                             //abstract method which needs to be implemented
    abstract fun getActivityName(): String                                                             //abstract method which needs to be implemented

    /**
     * Called only when the intent carries extras, and after setContentView, so implementations may
     * look up views and treat the bundle as non-null.
     */
    abstract fun receiveExtras(arguments: Bundle?)                                                  //receiving extras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getRootLayoutId() == 0) {
            throw NullPointerException("No root layout id returned in getRootLayoutId. Please return a layout to set it in the onCreate of the BaseActivityClass")
        } else {
            setContentView(getRootLayoutId())
            changeStatusBarIconColors()
            arguments = intent.extras                                                               //getting extras from bundle
            if (arguments != null) {
                receiveExtras(arguments!!)
            }
        }
    }

    /**
     * Branches are exclusive: on API 23+ only the light-status-bar flag is set, replacing any
     * other systemUiVisibility flags, and the orange colour is applied only on API 21 and 22;
     * older versions are left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun changeStatusBarIconColors() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = resources.getColor(R.color.colorOrange)
            }
        }
    }

    fun changeFragment(baseFragment: BaseFragment, callingFragment: String, layoutId: Int, isAnimate: Boolean) {   //changing the fragment
        currentFragment = baseFragment
        this.callingFragment = callingFragment
        val transaction = supportFragmentManager.beginTransaction()
        if (isAnimate) {
            // Enter slides in from the right and exit out to the left; the pop animations reverse
            // this.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }
        // The custom animations apply only to this add path, because the replace below starts a
        // fresh transaction.
        if (baseFragment.addToBackStack()) {
            // When the stack is empty, addToBackStack is also called with HomeFragment's name,
            // before the fragment's own name, on the same transaction.
            if (supportFragmentManager.backStackEntryCount == 0) {
                transaction.addToBackStack(HomeFragment().fragmentName)
            }
            transaction.add(layoutId, baseFragment, baseFragment.fragmentName)
            transaction.addToBackStack(baseFragment.fragmentName)
            transaction.commit()
        } else {
            supportFragmentManager.beginTransaction().replace(layoutId, baseFragment, baseFragment.fragmentName).commit()
        }
    }

    /**
     * Pops the top entry unless the target is HomeFragment and at most one entry remains, then
     * replaces the container; e.g. Home with a count of 1 only replaces, and Home with a count of
     * 2 pops then replaces. Exceptions are printed and swallowed.
     */
    fun changeBackFragment(baseFragment: BaseFragment, callingFragment: String, layoutId: Int) {//backward fragment change
        try {
            currentFragment = baseFragment
            this.callingFragment = callingFragment
            // A new HomeFragment is created only to read its fragmentName.
            if (baseFragment.fragmentName == HomeFragment().fragmentName && supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else if (baseFragment.fragmentName != HomeFragment().fragmentName) {
                supportFragmentManager.popBackStack()
            }
            supportFragmentManager.beginTransaction().replace(layoutId, baseFragment, baseFragment.fragmentName).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Looks up, by tag, the fragment named by the back-stack entry second from the top; e.g. with
     * 3 entries it reads index 1, and with 0 or 1 entry the index is negative and the result is
     * null.
     */
    fun getLatestFragmentFromBackStack(): BaseFragment? {
        var fragment: BaseFragment? = null
        val subFragmentPosition = supportFragmentManager.backStackEntryCount - 2
        if (subFragmentPosition >= 0 && supportFragmentManager.backStackEntryCount != 0) {
            val tag = supportFragmentManager.getBackStackEntryAt(subFragmentPosition).name
            fragment = supportFragmentManager.findFragmentByTag(tag) as BaseFragment?
        }
        return fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (currentFragment != null) {
            currentFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (currentFragment != null && currentFragment != null) {
            currentFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Once a fragment is current, that fragment decides what back does; exceptions are printed and
     * swallowed.
     */
    override fun onBackPressed() {
        try {
            if (currentFragment != null) {
                currentFragment!!.onBackPressed()
            } else {
                onSuperBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Always uses R.id.containerMainFragment, whatever container changeFragment used. Because
     * currentFragment is overwritten even with null, a failed lookup leaves later back presses
     * going straight to the default handling.
     */
    fun onSuperBackPressed() {
        try {
            currentFragment = getLatestFragmentFromBackStack()
            val callingFragmentTemp = callingFragment
            if (currentFragment != null && callingFragmentTemp != null) {
                changeBackFragment(currentFragment!!, callingFragmentTemp, R.id.containerMainFragment)
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
