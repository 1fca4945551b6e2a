/*
 * Loads the user's notifications when the screen opens and shows them in a list, or an empty-state
 * message if there are none. onViewCreated hides the host's bottom navigation, shows
 * HomeActivity's progress HUD and starts the request with this fragment as its listener. The reply
 * comes back through onAPISuccessResponse or onAPIErrorResponse, and both close the HUD.
 * onBackPressed shows the bottom navigation again. The fragment casts its context to HomeActivity,
 * so it must be hosted there.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.NotificationsAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.NotificationResponseModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.NotificationRecyclerAdapter

class NotificationsFragment : BaseFragment(), APIResponseListener {
    /**
     * One request object for the whole fragment; each call hands it this fragment as the listener
     * for the reply.
     */
    private val notificationAPIRequest = NotificationsAPIRequest()

    override fun getFragmentName(): String = "Notification Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_notifications

    companion object {
        fun notificationsFragment() = NotificationsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity?.let skips the call when the fragment is not attached, but the inner cast still
        // needs the context to be a HomeActivity.
        activity?.let {
            AppUtils.hideBottomNavigationView(
                it,
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        }
        // The request only starts here; the list is filled later, in onAPISuccessResponse under
        // request id 24.
        getNotifications()
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =getString(R.string.notification_text)
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            onBackPressed()
        }

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun receiveExtras(arguments: Bundle?) {}

    override fun addToBackStack(): Boolean = true

    /**
     * Calls the activity's own back handling first, then shows the bottom navigation that
     * onViewCreated hid.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        activity?.let {
            AppUtils.showBottomNavigationView(
                it,
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        }
    }

    /**
     * The HUD shown here stays up until one of the callbacks closes it; the call passes the fixed
     * value 1.
     */
    private fun getNotifications() {
        (context as HomeActivity).kProgressHud?.show()
        notificationAPIRequest.getNotifications(requireContext(), 1, this)
    }

    private fun setNotificationRecycler(notificationResponseModel: NotificationResponseModel) {
        // With, say, 3 notifications, the list becomes visible with a new layout manager and an
        // adapter over those 3 items; with 0, only the visibility of the two views changes and no
        // adapter is set.
        if (notificationResponseModel.notifications.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rvNotificationList).visibility =  View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNoNotification).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvNotificationList).layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.rvNotificationList).adapter =
                NotificationRecyclerAdapter(requireContext(), notificationResponseModel.notifications)
        } else {
            requireView().findViewById<TextView>(R.id.tvNoNotification).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvNotificationList).visibility =  View.GONE
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // Checks the context before casting, so a detached fragment skips the HUD; the HUD is
        // dismissed only if it is showing.
        if (
            context != null &&
            (context as HomeActivity).kProgressHud != null &&
            (context as HomeActivity).kProgressHud?.isShowing!!
        ) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }
        // Only id 24 is handled, and the model is cast to NotificationResponseModel; any other id
        // is ignored once the HUD is closed.
        when (requestId) {
            // notifications request
            24 -> {
                setNotificationRecycler(modelObject as NotificationResponseModel)
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {}

    /**
     * Only closes the HUD; the list and empty-state views stay as they were.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (
            context != null &&
            (context as HomeActivity).kProgressHud != null &&
            (context as HomeActivity).kProgressHud?.isShowing!!
        ) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }


}
