/*
 * Renders menu entries as an icon plus a title, and turns a tap into either navigation inside the
 * hosting HomeActivity or a logout request. Each row's click handler compares the entry's title
 * with string resources to choose an action. Most actions replace the fragment in
 * R.id.containerMainFragment, passing the activity's callingFragment. The adapter is also the
 * APIResponseListener for the logout request: its callbacks dismiss the activity's progress HUD
 * and, on success, log the user out. The context passed in must be a HomeActivity, because every
 * action and callback casts it to one.
 */
package com.valratix.gharpar.views.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.LogoutUSerAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.MenuModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.CartFragment
import com.valratix.gharpar.views.fragments.ContactUsFAQsFragment
import com.valratix.gharpar.views.fragments.LoyalityPointsFragment
import com.valratix.gharpar.views.fragments.NotificationsFragment
import com.valratix.gharpar.views.fragments.OrderHistoryFragment
import com.valratix.gharpar.views.fragments.PlayIntroFragment
import com.valratix.gharpar.views.fragments.SettingsFragment
import com.valratix.gharpar.views.fragments.SuggestionFeedbackFragment

class MenuItemRecyclerAdapter(
    private val context: Context,
    private val menuList: List<MenuModel>,
) :
    RecyclerView.Adapter<MenuItemRecyclerAdapter.MenuItemViewHolder>(), APIResponseListener {

    private var kProgressHud: KProgressHUD? = null

    /**
     * One LogoutUSerAPIRequest serves all rows, and its responses come back to this adapter
     * through the APIResponseListener methods below.
     */
    private val logoutUSerAPIRequest = LogoutUSerAPIRequest()


    class MenuItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val itemImageView: ImageView = view.findViewById(R.id.itemImageView)
        val itemNameTextView: TextView = view.findViewById(R.id.itemNameTextView)
        val clItemMenu: ConstraintLayout = view.findViewById(R.id.itemMenuLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_menu_recycler, parent, false)
        kProgressHud = KProgressHUD(context)
        return MenuItemViewHolder(view)
    }

    override fun getItemCount(): Int = menuList.size

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        Glide.with(context).load(menuList[position].imageSrc).into(holder.itemImageView)
        holder.itemNameTextView.text = menuList[position].menuItemName

        // The handler reads menuList[position] with the position captured when the row was bound.
        holder.clItemMenu.setOnClickListener {

            // Menu entries are matched by their displayed title
            when (menuList[position].menuItemName) {
                // The titles come from string resources, so matching follows the current locale's
                // text. An entry whose title matches no branch does nothing when tapped, because
                // the when has no else.
                context.getString(R.string.logout_text) -> {
                    // The activity and this adapter are handed to the request, so the result
                    // arrives at onAPISuccessResponse or at one of the onAPIErrorResponse
                    // overloads.
                    logoutUSerAPIRequest.logoutUser(
                        (context as HomeActivity), this
                    )
                }
                // The cart and orders entries also select the matching bottom navigation item.
                // Every branch that calls changeFragment requires callingFragment to be non-null,
                // or the !! throws.
                context.getString(R.string.my_cart) -> {
                    (context as HomeActivity).selectedBottomNavigation(R.id.navigation_cart)
                    (context as HomeActivity).changeFragment(
                        CartFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                context.getString(R.string.loyalty_points) -> {
                    (context as HomeActivity).changeFragment(
                        LoyalityPointsFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                context.getString(R.string.orders_text) -> {
                    (context as HomeActivity).selectedBottomNavigation(R.id.navigation_orders)
                    (context as HomeActivity).changeFragment(
                        OrderHistoryFragment.orderHistoryFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                // Appointments opens the same OrderHistoryFragment and selects the same orders tab
                // as the orders entry.
                context.getString(R.string.appointments) -> {
                    (context as HomeActivity).selectedBottomNavigation(R.id.navigation_orders)
                    (context as HomeActivity).changeFragment(
                        OrderHistoryFragment.orderHistoryFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                context.getString(R.string.notification_text) -> {
                    (context as HomeActivity).changeFragment(
                        NotificationsFragment.notificationsFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                // The FAQ and contact entries both use ContactUsFAQsFragment with different URLs,
                // and they pass true as the last changeFragment argument where the other entries
                // pass false.
                context.getString(R.string.faq_text) -> {
                    (context as HomeActivity).changeFragment(
                        ContactUsFAQsFragment.contactUsFaqFragment("https://company.example/app-faq/"),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        true
                    )
                }
                context.getString(R.string.contact_us) -> {
                    (context as HomeActivity).changeFragment(
                        ContactUsFAQsFragment.contactUsFaqFragment("https://company.example/app-contact/"),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        true
                    )
                }
                context.getString(R.string.settings_text) -> {
                    (context as HomeActivity).changeFragment(
                        SettingsFragment.settingsFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                context.getString(R.string.suggestions_feedback) -> {
                    (context as HomeActivity).changeFragment(
                        SuggestionFeedbackFragment.suggestionFeedbackFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                context.getString(R.string.play_into_text) -> {
                    (context as HomeActivity).changeFragment(
                        PlayIntroFragment.playIntroFragment(),
                        (context as BaseActivity).callingFragment!!,
                        R.id.containerMainFragment,
                        false
                    )
                }
                context.getString(R.string.delete_account) -> {
                    // The dialog receives the current user's id, which must be non-null here.
                    AppUtils.showDeleteAccountDialog(context as Activity, (context as HomeActivity).appUser.id!!)
                }


            }
        }
    }

    /**
     * requestId and modelObject are ignored. Logout is the only request this adapter starts, so
     * any success ends in AppUtils.logOut.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        (context as HomeActivity).kProgressHud?.dismiss()
        AppUtils.logOut(context)
    }

    /**
     * Both error overloads only dismiss the progress HUD and show nothing to the user.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }


    /**
     * Using the position as the view type gives every row its own type, so a holder is never
     * reused for a different position, and each new row goes through onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Item ids equal positions, so the third row's id is 2. RecyclerView uses these ids only when
     * stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
