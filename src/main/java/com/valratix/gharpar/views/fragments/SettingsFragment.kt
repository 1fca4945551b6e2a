/*
 * Settings screen where a signed-in user can open password change and where the app user's push
 * notifications are switched on or off. When the view is created, the fragment takes the user from
 * HomeActivity, hides the bottom navigation and sets the switch and its description from
 * user.pushNotification. Going back restores the navigation. Each switch change writes the flag
 * back to HomeActivity.appUser and calls OneSignal.disablePush with the opposite value.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.onesignal.OneSignal
import com.suke.widget.SwitchButton

class SettingsFragment : BaseFragment(), SwitchButton.OnCheckedChangeListener {
    /**
     * Copied from HomeActivity.appUser in onViewCreated. setUpViews and onCheckedChanged
     * dereference it with !!, so they rely on that copy having been made first.
     */
    var user: User? = null

    companion object {
        fun settingsFragment(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {
        // nothing to do here
    }

    override fun receiveExtras(arguments: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = (context as HomeActivity).appUser
        if (activity != null) {
            AppUtils.hideBottomNavigationView(
                activity!!,
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        }
        setUpViews()
        view.findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            onBackPressed()
        }

        view.findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.settings_text)
        view.findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE

        // Guests get the change-password row hidden but still taking up its space, and it has no
        // click handler.
        if (!AppUtils.isGuestUser()) {
            view.findViewById<RelativeLayout>(R.id.rlChangePassword).setOnClickListener {
                (context as HomeActivity).changeFragment(
                    ChangePasswordFragment.changePasswordFragment(),
                    (context as BaseActivity).callingFragment!!,
                    R.id.containerMainFragment,
                    true
                )
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlChangePassword).visibility =
                View.INVISIBLE
        }
    }

    /**
     * Pops through the activity's super back handling first, then shows the bottom navigation that
     * onViewCreated hid.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        if (activity != null) {
            AppUtils.showBottomNavigationView(
                activity!!,
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        }
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_settings
    }

    /**
     * Show the push notification setting on the screen
     */
    private fun setUpViews() {
        // The listener is detached while the switch is set from the stored flag, so that
        // setChecked does not fire onCheckedChanged and repeat the OneSignal call. It is attached
        // again at the end.
        requireView().findViewById<SwitchButton>(R.id.swNotifications)
            .setOnCheckedChangeListener(null)
        if (user!!.pushNotification) {
            requireView().findViewById<SwitchButton>(R.id.swNotifications).setChecked(true)
            requireView().findViewById<TextView>(R.id.pushNotificationDescription).text =
                getString(R.string.notification_turn_off_description)
        } else {
            requireView().findViewById<SwitchButton>(R.id.swNotifications).setChecked(false)
            requireView().findViewById<TextView>(R.id.pushNotificationDescription).text =
                getString(R.string.notification_turn_on_description)
        }
        requireView().findViewById<SwitchButton>(R.id.swNotifications)
            .setOnCheckedChangeListener(this)
    }

    /**
     * Turning the switch on enables push and shows the turn-off text, and turning it off does the
     * reverse. In both cases the user is assigned back to appUser so the activity holds the new
     * flag.
     */
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        if (isChecked) {
            this.user!!.pushNotification = true
            (context as HomeActivity).appUser = user!!
            // disablePush(true) stops push, so the argument is always the inverse of isChecked.
            OneSignal.disablePush(false)
            requireView().findViewById<TextView>(R.id.pushNotificationDescription).text =
                getString(R.string.notification_turn_off_description)
            (context as HomeActivity).oneSignal
        } else {
            this.user!!.pushNotification = false
            (context as HomeActivity).appUser = user!!
            OneSignal.disablePush(true)
            requireView().findViewById<TextView>(R.id.pushNotificationDescription).text =
                getString(R.string.notification_turn_on_description)
        }
    }
    override fun getFragmentName(): String {
        return "Settings Fragment"
    }
}
