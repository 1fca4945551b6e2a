/*
 * Shows the app's menu screen inside HomeActivity: a header with the user's name, membership code
 * and photo, and a list of menu entries that depends on whether the user is a guest. When the view
 * is created, a signed-in user with a network connection is reloaded from the server, unless the
 * activity's calling fragment is the update-profile screen. The API result comes back through
 * onAPISuccessResponse or onAPIErrorResponse, which dismiss the activity's progress HUD and then
 * redraw the header or the list. onResume rebuilds the list each time and records this fragment as
 * the activity's calling fragment. The context is cast to HomeActivity throughout, so the fragment
 * must be hosted by that activity.
 */
package com.valratix.gharpar.views.fragments

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.UserUpdateAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BackPressedListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.MenuModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.adapters.MenuItemRecyclerAdapter

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Serves as its own click listener, API callback and back-press handler, so the view clicks, the
 * user request and the activity's back handling all call into this one instance.
 */
class MenuFragment : BaseFragment(), View.OnClickListener, APIResponseListener,
    BackPressedListener {

    companion object {
        /**
         * Takes no arguments, which matches receiveExtras ignoring the bundle.
         */
        fun menuFragment(): MenuFragment {
            return MenuFragment()
        }
    }

    private var adapter: MenuItemRecyclerAdapter? = null
    /**
     * Reused on every rebuild: getMenuList clears and refills it, then a new adapter is created
     * over it.
     */
    private var menuList = mutableListOf<MenuModel>()
    /**
     * Set in onViewCreated; while it is null, onResume and the API callbacks skip their view work.
     */
    private var mContext: Context? = null
    private val userUpdateAPIRequest = UserUpdateAPIRequest()
    /**
     * Starts at construction time, so a tap on the update image within clickInterval of creating
     * the fragment is also ignored.
     */
    private var lastClickTime = System.currentTimeMillis()
    /**
     * Milliseconds between accepted taps on the update image.
     */
    private var clickInterval: Long = 300
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_menu
    }

    override fun receiveExtras(arguments: Bundle?) {}

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById(R.id.container) as ViewGroup).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        mContext = requireContext()
        // The reload is skipped when the calling fragment is the update-profile screen; in that
        // case getUser, run from onFragmentBackPressed, makes the request instead. A throwaway
        // FragmentUpdateProfile is built only to read its name.
        if (!AppUtils.isGuestUser() && ConnectivityReceiver.isNetworkConnected(mContext!!)
            && (mContext as HomeActivity).callingFragment != FragmentUpdateProfile().getFragmentName()
        ) {
            (mContext as HomeActivity).kProgressHud?.show()
            getUpdatedUser()
        }
        // The cached appUser is shown at once, and the header is redrawn later if the reload
        // succeeds.
        viewInitializer()
        updateUserInfo((mContext as HomeActivity).appUser)
        registerClicks()
    }


    /**
     * Uses the opposite name check from onViewCreated, so it sends the request only when returning
     * from the update-profile screen.
     */
    private fun getUser() {
        if (!AppUtils.isGuestUser() && ConnectivityReceiver.isNetworkConnected(requireContext())
            && ((mContext) as HomeActivity).callingFragment == FragmentUpdateProfile().getFragmentName()
        ) {
            (mContext as HomeActivity).kProgressHud?.show()
            getUpdatedUser()
        }
    }

    private fun registerClicks() {
        requireView().findViewById<ImageView>(R.id.updateImageView)
            ?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.editableView)
            ?.setOnClickListener(this)

    }

    /**
     * Rebuilds the list on every resume, so changes to guest status or to the selectedTAG
     * preference show up after returning here.
     */
    override fun onResume() {
        if (mContext != null) {
            setMenuRecyclerAdapter()
        }
        super.onResume()
    }

    private fun viewInitializer() {
        (mContext as HomeActivity).selectedBottomNavigation(R.id.nav_menu)

        // Guests see the sign-in prompt and no edit area, and the prompt's click listener is set
        // here instead of in registerClicks.
        if (AppUtils.isGuestUser()) {
            requireView().findViewById<TextView>(R.id.tvSignInSignUp).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.editableView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSignInSignUp).setOnClickListener(this)
        } else {
            requireView().findViewById<TextView>(R.id.tvSignInSignUp).visibility = View.GONE
        }
    }


    private fun updateUserInfo(user: User) {
        if (AppUtils.isGuestUser()) {
            requireView().findViewById<TextView>(R.id.userNameTextView).text = "Guest User"
        } else {
            // Uses user_name when it has text; otherwise first_name and last_name joined with one
            // space.
            requireView().findViewById<TextView>(R.id.userNameTextView).text =
                if (user.user_name.isNullOrEmpty()) "${user.first_name} ${user.last_name}" else "${user.user_name}"
            // Made visible first, then hidden again below when there are no user details or no
            // membership code.
            requireView().findViewById<TextView>(R.id.userIdTextView).visibility = View.VISIBLE
            if (user.user_details != null) {
                if (user.user_details?.membership_code != null) {
                    requireView().findViewById<TextView>(R.id.userIdTextView).text =
                        "${getString(R.string.membership_id)} ${user.user_details?.membership_code}"
                } else {
                    requireView().findViewById<TextView>(R.id.userIdTextView).visibility = View.GONE
                }
            } else {
                requireView().findViewById<TextView>(R.id.userIdTextView).visibility = View.GONE
            }
            // Without a photo URL nothing is loaded, so the image view keeps whatever it already
            // shows.
            if (!user.profile_photo_url.isNullOrEmpty() && mContext != null) {
                Glide.with(mContext!!)
                    .load(user.profile_photo_url)
                    .placeholder(R.drawable.ic_user)
                    .into(requireView().findViewById(R.id.userImageView) as CircleImageView)
            }

        }
    }


    /**
     * Each call makes a new layout manager and a new adapter, and stores "Menu Fragment" as the
     * activity's calling fragment.
     */
    private fun setMenuRecyclerAdapter() {
        getMenuList()
        (mContext as BaseActivity).callingFragment = getFragmentName()
        if (requireView().findViewById<RecyclerView>(R.id.menuRecyclerView) != null) {
            (requireView().findViewById(R.id.menuRecyclerView) as RecyclerView).layoutManager =
                LinearLayoutManager(mContext)
            adapter = MenuItemRecyclerAdapter(requireContext(), menuList)
            (requireView().findViewById(R.id.menuRecyclerView) as RecyclerView).adapter = adapter
        }
    }

    /**
     * Passes this fragment as the listener, so the result arrives in onAPISuccessResponse or
     * onAPIErrorResponse.
     */
    private fun getUpdatedUser() {
        if (mContext != null) {

            userUpdateAPIRequest.showUser(
                requireContext(),
                this,
                (mContext as HomeActivity).appUser
            )
        }
    }

    /**
     * The HUD is dismissed for every request id, before the id is checked.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (mContext != null) {
            (mContext as HomeActivity).kProgressHud?.dismiss()
        }
        when (requestId) {
            // Only request id 23 is handled. Its model is read as a Boolean, and the header is
            // redrawn only when it is true and the view still exists.
            23 -> {
                if (modelObject as Boolean && view != null) {
                    updateUserInfo((context as HomeActivity).appUser)
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {}
    /**
     * A failure rebuilds the menu list, not the header, and only while the view exists.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (mContext != null) {
            (mContext as HomeActivity).kProgressHud?.dismiss()
        }
        if (view != null) setMenuRecyclerAdapter()
    }

    /**
     * Picks the bottom-navigation item from the fragment on top of the back stack: Cart selects
     * nav_cart, Booking selects nav_booking, and any other fragment selects nav_store. The back
     * press is then handed to the activity's onSuperBackPressed whether or not the stack was
     * empty.
     */
    override fun onBackPressed() {
        if ((context as BaseActivity).getLatestFragmentFromBackStack() != null) {
            (mContext as BaseActivity).getLatestFragmentFromBackStack()?.let {
                (mContext as HomeActivity).selectedBottomNavigation(
                    when (it.getFragmentName()) {
                        CartFragment().getFragmentName() -> {
                            R.id.nav_cart
                        }

                        BookingFragment().getFragmentName() -> {
                            R.id.nav_booking
                        }

                        else -> {
                            R.id.nav_store
                        }
                    }
                )
            }
        }
        (mContext as BaseActivity).onSuperBackPressed()
    }

    /**
     * The back-press callback for this fragment, which FragmentUpdateProfile receives as `this` in
     * onClick; it reloads the user through getUser.
     */
    override fun onFragmentBackPressed() {
        getUser()
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun getFragmentName(): String {
        return "Menu Fragment"
    }

    /**
     * Guests get four entries: Contact, Settings, FAQ and Play. Signed-in users get Orders,
     * Appointments (only when selectedTAG is "service"), My Cart, Loyalty and Notifications, then
     * the four shared entries, then Delete account and Logout. That makes nine or ten entries.
     */
    private fun getMenuList() {
        // isAdded is checked because getString needs the fragment attached.
        if (mContext != null && isAdded) {
            menuList.clear()
            if (!AppUtils.isGuestUser()) {
                menuList.add(
                    MenuModel(
                        ContextCompat.getDrawable(mContext!!, R.drawable.ic_orders),
                        getString(R.string.orders_text)
                    )
                )
                // Compared to the stored preference each time the list is built, with "" as the
                // default when no value is stored.
                if (PreferenceUtils.getValueForKey("selectedTAG", "") == "service") {
                    menuList.add(
                        MenuModel(
                            ContextCompat.getDrawable(mContext!!, R.drawable.ic_appointment),
                            getString(R.string.appointments)
                        )
                    )
                }
                menuList.add(
                    MenuModel(
                        ContextCompat.getDrawable(mContext!!, R.drawable.ic_my_cart),
                        getString(R.string.my_cart)
                    )
                )
                menuList.add(
                    MenuModel(
                        ContextCompat.getDrawable(mContext!!, R.drawable.ic_loyalty),
                        getString(R.string.loyalty_points)
                    )
                )
                menuList.add(
                    MenuModel(
                        ContextCompat.getDrawable(mContext!!, R.drawable.ic_notifications),
                        getString(R.string.notification_text)
                    )
                )
            }
            menuList.add(
                MenuModel(
                    ContextCompat.getDrawable(mContext!!, R.drawable.ic_contact),
                    getString(R.string.contact_us)
                )
            )
            menuList.add(
                MenuModel(
                    ContextCompat.getDrawable(mContext!!, R.drawable.ic_settings),
                    getString(R.string.settings_text)
                )
            )
            menuList.add(
                MenuModel(
                    ContextCompat.getDrawable(mContext!!, R.drawable.ic_faq),
                    getString(R.string.faq_text)
                )
            )
            menuList.add(
                MenuModel(
                    ContextCompat.getDrawable(mContext!!, R.drawable.ic_play),
                    getString(R.string.play_into_text)
                )
            )
            if (!AppUtils.isGuestUser()) {
                menuList.add(
                    MenuModel(
                        ContextCompat.getDrawable(mContext!!, R.drawable.ic_delete_accont),
                        getString(R.string.delete_account)
                    )
                )
            }
            if (!AppUtils.isGuestUser()) {
                menuList.add(
                    MenuModel(
                        ContextCompat.getDrawable(mContext!!, R.drawable.ic_logout),
                        getString(R.string.logout_text)
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.updateImageView -> {

                    // Ignore taps that come too quickly after the previous one
                    val clickTime = System.currentTimeMillis()
                    // Example: if the last accepted tap was at 1000 ms, a tap at 1200 ms (200 <
                    // 300) is dropped and lastClickTime stays at 1000, while a tap at 1350 ms is
                    // accepted.
                    if (clickTime - lastClickTime < clickInterval) {
                        return
                    }
                    lastClickTime = clickTime

                    // Copies appUser into updateUser before opening FragmentUpdateProfile with
                    // this fragment as its callback target. The screen goes into
                    // containerMainFragment and is added to the back stack.
                    if (!AppUtils.isGuestUser()) {
                        (mContext as HomeActivity).updateUser =
                            (mContext as HomeActivity).appUser
                        (mContext as BaseActivity).changeFragment(
                            FragmentUpdateProfile(this),
                            getFragmentName(),
                            R.id.containerMainFragment, true
                        )
                    } else {
                        openUserSessionActivity()
                    }
                }

                // Guests reach sign-up here, and through the update image as well.
                R.id.tvSignInSignUp -> {
                    openUserSessionActivity()
                }

            }
        }
    }

    /**
     * The bundle tells UserSessionActivity to open "SignUp" and names "Home Activity" as the
     * caller.
     */
    private fun openUserSessionActivity() {
        val bundle = Bundle()
        bundle.putString(
            "fragment_name",
            "SignUp"
        )
        bundle.putString(
            "calling_activity",
            "Home Activity"
        )
        AppUtils.callIntentBundleExtras(
            requireContext(),
            UserSessionActivity::class.java,
            bundle
        )
    }
}
