/*
 * Robolectric tests for the signed-in user's menu screens and for the app's background entry
 * points. The menu screens covered are profile editing, loyalty points, notifications, settings,
 * the FAQ and contact pages, the intro replay and the update check. The background entry points
 * are a location broadcast, the location service and a OneSignal push. `signedInHome` signs a user
 * up through the app's request classes, optionally adds addresses, a referred friend or the
 * welcome choices, then goes from `SplashActivity` to `HomeActivity`. `openMenu` and
 * `clickMenuItem` reach each menu screen through the bottom navigation. Checks read the views,
 * dialogs, toasts, stored preferences and the backend `store`, which `setUp` starts before each
 * test.
 */
package com.valratix.gharpar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.app.NotificationManager
import android.content.ClipboardManager
import android.location.LocationManager
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OSNotificationReceivedEvent
import com.suke.widget.SwitchButton
import com.valratix.gharpar.models.User
import com.valratix.gharpar.utils.SilentNotificationReceiver
import com.valratix.gharpar.views.activities.services.LocationService
import com.valratix.gharpar.views.fragments.ContactUsFAQsFragment
import com.valratix.gharpar.views.fragments.HomeFragment
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import com.valratix.gharpar.views.fragments.PlayIntroFragment
import com.valratix.gharpar.views.fragments.SelectionFragment
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import java.util.Date
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.SignUpAPIRequest
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.FragmentUpdateProfile
import com.valratix.gharpar.views.fragments.MenuFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.NotificationRec
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * The user that `signedInHome` signs up. `store.user(phone)` and `store.addressesOf(phone)`
     * look records up by this number.
     */
    private val phone = "03001234567"
    private val store get() = BackendServer.store

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    @Before
    fun setUp() {
        startBackend()
        // The `spaces_endpoint` property is set from `base_url` without its trailing slash. The
        // photo test expects this prefix on the uploaded photo's address. `!!` fails if `base_url`
        // is unset.
        System.setProperty("spaces_endpoint", System.getProperty("base_url")!!.trimEnd('/'))
    }

    @Test
    fun profileEditsNameCnicAgeAddressesAndUploadsAPhoto() {
        // Three addresses, so there is a second one to make default and a third one to delete.
        val home = signedInHome(addresses = 3)
        val menu = openMenu(home)
        Thread.sleep(350)   // the menu drops taps within 300 ms (wall clock) of its creation
        menu.requireView().findViewById<ImageView>(R.id.updateImageView).performClick()
        idleFor(100)
        // The cast fails if the tap opened anything other than the profile screen.
        val profile = shown(home) as FragmentUpdateProfile
        val view = profile.requireView()
        val addresses = view.findViewById<RecyclerView>(R.id.rvAddress)
        waitUntil { addresses.adapter?.itemCount == 3 }
        view.findViewById<ConstraintLayout>(R.id.cartLayout).performClick()   // pencil: edit
        idleFor(100)
        view.findViewById<EditText>(R.id.userFullNameValueTextView).setText("Sara Ahmed")
        view.findViewById<EditText>(R.id.userCnicValueTextView).setText("3520212345671")
        // Index 2 of the age spinner is asserted later as the stored age range "35 - 44".
        view.findViewById<Spinner>(R.id.userAgeValueSpinner).setSelection(2)
        // Both records are captured before the delete, so their ids can still be checked
        // afterwards.
        val second = store.addressesOf(phone)[1]
        val third = store.addressesOf(phone)[2]
        // `row` builds fresh holders from the adapter rather than using the attached rows, so
        // these clicks go through the adapter's own listeners.
        row(addresses, 1).findViewById<ConstraintLayout>(R.id.clAddress).performClick()
        // The edit icon opens a dialog whose delete button removes the third address.
        row(addresses, 2).findViewById<ImageView>(R.id.ivEdit).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDelete).performClick()
        waitUntil { store.addressesOf(phone).size == 2 }
        // the photo: the picker answers with a content Uri, as the system picker does
        view.findViewById<Button>(R.id.uploadPictureButton).performClick()
        val picked = Uri.parse("content://media.example/images/photo.jpg")
        // A real 8x8 JPEG is encoded, so the app has decodable image bytes to read and upload.
        val jpeg = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        shadowOf(home.contentResolver).registerInputStream(picked, ByteArrayInputStream(jpeg))
        // The result is delivered to the activity for the intent the upload button started for a
        // result.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        view.findViewById<ConstraintLayout>(R.id.cartLayout).performClick()   // tick: save
        val u = store.user(phone)!!
        // Up to 10000 ms are allowed here for the upload to finish.
        waitUntil(10000) { u.profile_photo_url != null }
        val key = "uploads/user/profile_picture/${u.id}/photo.jpg"
        assertEquals(key, u.profile_photo_url)
        // The uploaded bytes must be stored byte for byte under the bucket-prefixed key.
        assertArrayEquals(jpeg, store.objects["gharpar-live/$key"])
        // answered as its address on the Spaces endpoint, from where the menu header loads it (not a placeholder of the resources)
        waitUntil { home.appUser.profile_photo_url != null }
        assertEquals(System.getProperty("spaces_endpoint") + "/gharpar-live/$key", home.appUser.profile_photo_url)
        val header = openMenu(home).requireView().findViewById<ImageView>(R.id.userImageView)
        // `createdFromResId == -1` separates a bitmap loaded from the address from a drawable
        // built from a resource id.
        waitUntil { header.drawable is BitmapDrawable && shadowOf(header.drawable).createdFromResId == -1 }
        assertEquals("Sara Ahmed", u.user_name)
        assertEquals("3520212345671", u.cnic)
        assertEquals("35 - 44", u.age_range)
        // Exactly one address is default, and it is the second one, the one that was tapped.
        assertEquals(listOf(second.id), store.addressesOf(phone).filter { it.is_default }.map { it.id })
        assertTrue(store.addressesOf(phone).none { it.id == third.id })
    }


    @Test
    fun loyaltyPointsShowTheCountsAndShareOrCopyTheReferralCode() {
        // A friend signs up with this user's referral code, so the counts below are non-zero.
        val home = signedInHome(referredFriend = true)
        clickMenuItem(home, R.string.loyalty_points)
        val screen = home.findViewById<android.view.View>(R.id.refferalCode).rootView
        // The code is "REF" followed by the user id, the same code the friend signed up with.
        val code = "REF${store.user(phone)!!.id}"
        waitUntil { home.findViewById<TextView>(R.id.refferalCode).text == code }
        assertEquals("Hello, Sara Khan", home.findViewById<TextView>(R.id.name).text.toString())
        // One referred user, and that friend has placed none of the one order counted.
        assertEquals("1", home.findViewById<TextView>(R.id.userCount).text.toString())
        assertEquals("0/1", home.findViewById<TextView>(R.id.orderCount).text.toString())
        home.findViewById<android.view.View>(R.id.sharebtn).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        // The chooser wraps the shared intent in `EXTRA_INTENT`, and its text must contain the
        // code in quotes.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\"$code\""))
        home.findViewById<android.view.View>(R.id.copytext).performClick()
        // Copy puts the quoted code on the clipboard as its first item.
        val clip = home.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("\"$code\""))
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast())
        // The loyalty screen is still showing after sharing and copying.
        assertTrue(screen.isShown)
    }

    @Test
    fun notificationsShowTheFirstPageNewestFirstAndATapOpensTheOrder() {
        val home = signedInHome(addresses = 1)
        val orders = (1..6).map { placeOrder(home, store.addressesOf(phone).first().id).id!! }
        orders.forEach { store.completeOrder(it) }           // the back office completes them: 12 notifications
        // `removeLast` followed by `add` replaces the newest record with a copy dated 660,000 ms
        // back, which is 11 minutes.
        val newest = store.notifications.removeLast()        // ...the newest of them 11 minutes ago
        store.notifications.add(newest.run { NotificationRec(id, userId, content, type, parentId, parentType, Date(System.currentTimeMillis() - 660_000)) })
        clickMenuItem(home, R.string.notification_text)
        val list = home.findViewById<RecyclerView>(R.id.rvNotificationList)
        waitUntil { list.adapter?.itemCount ?: 0 > 0 }
        // Only the first page arrives: 10 of the 12 notifications.
        assertEquals(10, list.adapter!!.itemCount)
        // The list is laid out so that position 0 has a bound holder.
        layOut(list)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The message shows the order number as 50000 plus the order id, and the newest entry is
        // for the last order completed.
        assertEquals("Your order #${50000 + orders.last()} is completed. Please rate your experience.",
            first.findViewById<TextView>(R.id.tvNotificationText).text.toString())
        assertEquals("11 minutes ago", first.findViewById<TextView>(R.id.tvTime).text.toString())
        first.findViewById<ConstraintLayout>(R.id.clNotification).performClick()
        idleFor(100)
        val details = shown(home)!!
        assertEquals(OrderDetailsFragment::class.java, details.javaClass)
        // A tap opens the details for that notification's order, passed in the `orderId` argument.
        assertEquals(orders.last(), details.requireArguments().getInt("orderId"))
    }

    @Test
    fun settingsTurnPushOffOnTheUserAndChangeThePassword() {
        val home = signedInHome()
        clickMenuItem(home, R.string.settings_text)
        val switch = home.findViewById<SwitchButton>(R.id.swNotifications)
        assertFalse(home.findViewById<android.view.View>(R.id.cartBadgeLayout).isShown)   // no badge for an empty cart
        assertFalse(switch.isChecked)                      // no push opt-in was given yet
        switch.toggle()   // what a tap on the switch does
        idleFor(500)
        // `storedUser()` reads the user model from preferences, so this checks what the toggle
        // saved.
        assertTrue(storedUser().pushNotification)
        switch.toggle()   // what a tap on the switch does
        idleFor(500)
        assertFalse(storedUser().pushNotification)
        // With push turned off, the description offers to turn it on.
        assertEquals(home.getString(R.string.notification_turn_on_description),
            home.findViewById<TextView>(R.id.pushNotificationDescription).text.toString())
        home.findViewById<android.view.View>(R.id.rlChangePassword).performClick()
        idleFor(100)
        // This fills the old password, the new one and its confirmation, then submits.
        fun submit(old: String) {
            home.findViewById<EditText>(R.id.etOldPassword).setText(old)
            home.findViewById<EditText>(R.id.etPassword).setText("newpass12")
            home.findViewById<EditText>(R.id.etVerifyPassword).setText("newpass12")
            home.findViewById<ImageButton>(R.id.submitImageButton).performClick()
        }
        submit("wrongpass1")
        // The refusal must appear in a dialog's visible texts.
        waitUntil { ShadowDialog.getLatestDialog()?.let { visibleTexts(it.window!!.decorView) }.orEmpty().contains("Old password is incorrect") }
        // A wrong old password must leave the stored password unchanged.
        assertEquals("secret12", store.user(phone)!!.password)
        // The dialog is dismissed so the next submit starts from the form again.
        ShadowDialog.getLatestDialog().dismiss()
        submit("secret12")
        waitUntil { store.user(phone)!!.password == "newpass12" }
        waitUntil { ShadowToast.getTextOfLatestToast() == "Password changed successfully" }
    }

    @Test
    fun faqAndContactUsOpenTheirPagesInTheWebView() {
        val home = signedInHome()
        // Each menu item is paired with the page address its web view must load.
        for ((item, url) in listOf(R.string.faq_text to "https://company.example/app-faq/", R.string.contact_us to "https://company.example/app-contact/")) {
            clickMenuItem(home, item)
            val page = shown(home) as ContactUsFAQsFragment
            assertEquals(url, shadowOf(page.binding.webView).lastLoadedUrl)
            // The bottom navigation is hidden while a web page is open.
            assertEquals(android.view.View.GONE, home.findViewById<android.view.View>(R.id.bottomNavigationView).visibility)
            // The back arrow must return to the menu, which the next loop pass needs.
            page.binding.topLayout.backImageView.performClick()
            idleFor(500)
            assertTrue(shown(home) is MenuFragment)
        }
    }

    @Test
    fun playIntroReplaysTheFourIntroPagesAndSkipReturnsToTheMenu() {
        val home = signedInHome()
        clickMenuItem(home, R.string.play_into_text)
        val intro = shown(home) as PlayIntroFragment
        // The intro pager must have four pages, and the first intro text must be visible.
        assertEquals(4, intro.binding.introViewPager.adapter!!.count)
        assertTrue(visibleTexts(intro.requireView()).contains(home.getString(R.string.into_string_one)))
        intro.binding.tvSkipIntro.performClick()
        idleFor(500)
        assertTrue(shown(home) is MenuFragment)
    }

    @Test
    fun noUpdateOfferedLeavesTheAppOnHome() {
        val home = signedInHome()
        awaitMain(1000)
        // `appUpdateManager$delegate` is the backing field of a `by lazy` property, and
        // `isInitialized()` is true once that property has been read.
        val asked = HomeActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.get(home) as Lazy<*>
        assertTrue(asked.isInitialized())          // remote config answered (is_forced false) and the update manager was asked
        assertFalse(home.isFinishing)
        // With no update offered, the home screen stays on `SelectionFragment` and no other
        // activity is started.
        assertTrue(shown(home) is SelectionFragment)
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    // ---- background ----

    @Test
    fun aLocationBroadcastReloadsHomeForThatPlace() {
        val home = homeScreen()
        val categories = home.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        waitUntil { categories.adapter?.itemCount == 3 }       // Lahore: three categories
        // The broadcast carries the new coordinates and `show_settings`.
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("location_action")
            .putExtra("LAT", 33.69).putExtra("LNG", 73.05).putExtra("show_settings", true))
        waitUntil { categories.adapter?.itemCount == 2 }       // Islamabad: two
        // The coordinates are stored as strings on the user model.
        assertEquals("33.69", storedUser().latitude)
        assertEquals("73.05", storedUser().longitude)
        // A new location clears the stored city id.
        assertEquals(null, storedUser().cityId)
    }

    @Test
    fun theLocationServiceWithLocationOffAsksForTheSettings() {
        val home = homeScreen()
        // Both providers are turned off, so the service has no location source.
        shadowOf(home.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(home.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val service = Robolectric.buildService(LocationService::class.java).create().get()
        // The service is created and started directly, without a start request from the app.
        service.onStartCommand(Intent(), 0, 1)
        idleFor(300)
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("GPS settings"))
        // After showing the settings dialog, the service must stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aPushAboutAnOrderBecomesANotificationWhoseTapOpensTheOrder() {
        val home = signedInHome(addresses = 1)
        val order = placeOrder(home, store.addressesOf(phone).first().id).id!!
        // The nested `custom.a` object carries the parent type and order id that the tap later
        // opens.
        val payload = JSONObject().put("title", "GharPar").put("alert", "Your order is confirmed")
            .put("custom", JSONObject().put("i", "n-1").put("a", JSONObject().put("parent_type", "Order").put("parent_id", order)))
        // These OneSignal constructors are not public, so they are called through reflection. The
        // controller is passed as null.
        val notification = OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java).apply { isAccessible = true }.newInstance(payload)
        val event = OSNotificationReceivedEvent::class.java.getDeclaredConstructor(OSNotificationController::class.java, OSNotification::class.java)
            .apply { isAccessible = true }.newInstance(null, notification)
        SilentNotificationReceiver().remoteNotificationReceived(home, event)
        // The receiver must post the push as the notification with id 0.
        val shown = shadowOf(home.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Your order is confirmed", shadowOf(shown).contentText)
        // The saved intent behind the notification's tap is used to start `SplashActivity`.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        idleFor(3100)
        val opened = followStart<HomeActivity>(splash)
        idleFor(100)
        val details = shown(opened)!!
        assertEquals(OrderDetailsFragment::class.java, details.javaClass)
        // The details screen opens for the pushed order id.
        assertEquals(order, details.requireArguments().getInt("orderId"))
    }

    // ---- helpers ----

    /** The row the adapter shows at [pos], bound as the list binds it. */
    private fun row(rv: RecyclerView, pos: Int): android.view.View {
        val a = rv.adapter!!
        // The holder is created and bound but never attached to `rv`.
        return a.createViewHolder(rv, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }.itemView
    }

    private fun layOut(rv: RecyclerView) {
        // An exact 20000 by 20000 size is meant to give every row room, so each position gets a
        // bound holder.
        val spec = android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec); rv.layout(0, 0, 20000, 20000)
    }

    /** Signs up and verifies through the app's request classes, adds addresses, then starts the app. */
    private fun signedInHome(addresses: Int = 0, referredFriend: Boolean = false, welcomeDone: Boolean = false): HomeActivity {
        // An `AppCompatActivity` host serves only for the request calls made during set-up.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val user = signedUpUser(host, phone)
        if (referredFriend) {   // a friend signs up with this user's referral code (on this app, so the user is stored back after)
            // The referral code is "REF" followed by the signed-up user's id.
            ask<Any> { SignUpAPIRequest().userSignUp(host, it, "Hina", "Ali", "secret34", "03007654321", "REF${store.user(phone)!!.id}") }
            PreferenceUtils.putModel("user_model", user)
        }
        repeat(addresses) { i ->
            val a = AddressModel().apply { address_1 = "House ${i + 1}, Street 4"; city_id = 1; area_id = 11 }
            ask<Any> { AddressAPIRequest().createAddress(host, it, AddressRequest(a)) }
        }
        // Any address or finished welcome also sets the stored city id to "1".
        if (addresses > 0 || welcomeDone) PreferenceUtils.putModel("user_model", storedUser().apply { cityId = "1" })
        if (welcomeDone) {   // what the welcome steps keep: gender and city chosen
            PreferenceUtils.putModel("user_model", storedUser().apply { gender = "Female" })
            PreferenceUtils.setValueForKey("user_welcome", false)
        }
        PreferenceUtils.setValueForKey("new_installed", false)
        // The app starts from the splash and gets 3100 ms of idle time before `followStart` picks
        // up the `HomeActivity` it started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3100)
        val home = followStart<HomeActivity>(splash)
        awaitMain(500)
        return home
    }


    /**
     * Each call parses a fresh copy of the user model JSON, so changes to one copy must be stored
     * back with `putModel`.
     */
    private fun storedUser(): User = Gson().fromJson(PreferenceUtils.getModelForKey("user_model"), User::class.java)

    /** The service home (HomeFragment) of a user who finished the welcome steps: gender and city chosen. */
    private fun homeScreen(): HomeActivity {
        val home = signedInHome(welcomeDone = true)
        // `homeScreen` needs `welcomeDone`, so that the service choice leads straight to
        // `HomeFragment`.
        home.findViewById<ConstraintLayout>(R.id.service).performClick()
        idleFor(100)
        awaitMain(1500)
        assertTrue(shown(home) is HomeFragment)
        return home
    }

    private fun clickMenuItem(home: HomeActivity, name: Int) {
        val menu = openMenu(home)
        val rv = menu.requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
        layOut(rv)
        // Rows are matched on the text of the string resource. `first` throws if no menu item has
        // that name.
        val row = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.itemNameTextView).text == home.getString(name) }
        row.findViewById<ConstraintLayout>(R.id.itemMenuLayout).performClick()
        idleFor(100)
    }

    private fun openMenu(home: HomeActivity): MenuFragment {
        home.findViewById<ConstraintLayout>(R.id.bottomNavigationItemMore).performClick()
        idleFor(100)
        // The cast fails if the "More" tab did not show the menu.
        return shown(home) as MenuFragment
    }
}
