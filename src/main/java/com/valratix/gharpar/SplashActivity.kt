/*
 * Shows the splash screen and, three seconds later, decides where the user goes next. onCreate
 * first records any deep-link campaign data through getUTMCode, then loadingDelay schedules the
 * routing step. That step clears stored sessions on the first run after install, then reads the
 * stored user and guest models from preferences. A logged-in user goes to HomeActivity, with
 * push-notification extras passed along when present; a guest with a phone number goes to
 * HomeActivity in guest mode; anyone else goes to IntroActivity. The splash then finishes itself.
 */
package com.valratix.gharpar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.valratix.gharpar.apis_request.WaleeLinkTrackingAPIRequest
import com.valratix.gharpar.models.UTMCodeModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.IntroActivity

class SplashActivity : BaseActivity() {

    override fun getActivityName(): String = "Splash Activity"

    override fun getRootLayoutId(): Int = R.layout.activity_splash

    /**
     * The body is empty because the push-notification extras are read straight from intent when
     * routing.
     */
    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the delay is scheduled, so the UTM model is already stored when routing
        // happens.
        getUTMCode(intent)
        loadingDelay()
    }


    private fun loadingDelay() {
        // The runnable runs on the main thread 3000 ms after onCreate and does all routing and
        // finishing.
        Handler(Looper.getMainLooper()).postDelayed({
            // First launch after install: drop any stored user sessions
            if (PreferenceUtils.getValueForKey("new_installed", true)) {
                PreferenceUtils.removeStoredValue("guest_user_model")
                PreferenceUtils.removeStoredValue("user_model")
                PreferenceUtils.removeStoredValue("guest_user_welcome")
                PreferenceUtils.removeStoredValue("user_welcome")
                // A missing key reads as true, so the very first launch clears sessions; writing
                // false stops later launches from clearing them again.
                PreferenceUtils.setValueForKey("new_installed", false)
            }

            // If nothing is stored, the model is null and the null check below sends the user
            // onward as not logged in.
            val userModel =
                Gson().fromJson(PreferenceUtils.getModelForKey("user_model"), User::class.java)


            val guestUser =
                Gson().fromJson(PreferenceUtils.getModelForKey("guest_user_model"), User::class.java)


            // A logged-in user takes precedence over a stored guest, and a guest only counts if
            // its phone is non-empty.
            if (userModel != null && userModel.isLoggedIn) {

                if (intent.hasExtra("pushnotification")) {
                    // Only parent_type and parentId are copied into the new bundle for
                    // HomeActivity; other push extras are dropped.
                    val bundle = Bundle()
                    val parent_type = intent.getStringExtra("parent_type")

                    val parent_id = intent.getStringExtra("parentId")

                    bundle.putString("parent_type", parent_type)

                    bundle.putString("parentId", parent_id)


                    AppUtils.callIntentBundleExtras(
                        this,
                        HomeActivity::class.java,
                        bundle
                    )
                    finish()
                } else {
                    AppUtils.callIntentClearTaskFlag(
                        this,
                        HomeActivity::class.java
                    )
                    finish()
                }

            } else if (guestUser != null && !guestUser.phone.isNullOrEmpty()) {
                // Guest mode is set before HomeActivity starts, so Home can read it from the
                // start.
                AppUtils.setGuestUser(true)
                AppUtils.callIntentClearTaskFlag(
                    this,
                    HomeActivity::class.java
                )
                finish()
            } else {
                AppUtils.callIntentClearTaskFlag(
                    this,
                    IntroActivity::class.java
                )
                finish()

            }
        }, 3000L)
    }

    /**
     * This does nothing unless the launching intent carries a data URI. For example, a link ending
     * in ?id=12&utm_source=sms stores UTMCodeModel(12, "sms", now, true).
     */
    private fun getUTMCode(intent: Intent?) {
        val appLinkData: Uri? = intent?.data

        if (appLinkData != null) {
            val utmId = appLinkData.getQueryParameter("id")
            val source = appLinkData.getQueryParameter("utm_source")
            // A missing or non-numeric "id" stores null.
            val utmCodeModel =
                UTMCodeModel(utmId?.toIntOrNull(), source, System.currentTimeMillis(), true)
            PreferenceUtils.putModel("utm_code", utmCodeModel)

            // The model is stored whatever the connection state, but the tracking request is only
            // sent when the network is connected.
            if (ConnectivityReceiver.isNetworkConnected(this@SplashActivity)) {
                WaleeLinkTrackingAPIRequest().trackWaleeLink(this@SplashActivity)
            }
        }
    }
}
