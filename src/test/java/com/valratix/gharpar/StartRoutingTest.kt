/*
 * Checks where the app routes from its splash screen, the intro screen's buttons and its chat
 * bubble, using Robolectric and a stub backend started before each test. Most tests begin with
 * firstLaunch, which builds the splash, moves the clock 3000 ms and follows the activity it
 * started. The routing tests then store a signed-up user or a guest through the backend and call
 * relaunch, which also requires the splash to finish itself. The other tests press views on the
 * intro screen and check the started activities, their visible views and the guest flag in
 * AppUtils.
 */
package com.valratix.gharpar

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valratix.gharpar.apis_request.GuestSignUpAPIRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.IntroActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.fragments.GetGuestUserPhoneFragment
import com.valratix.gharpar.views.fragments.SelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Where the app goes from its start (SplashActivity), the intro screen's buttons and the chat bubble. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    /**
     * A getter, so every use reads BackendServer.store again and assertions see the stub backend's
     * current records.
     */
    private val store get() = BackendServer.store

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    /**
     * Runs before every test, so each test's requests reach a started backend.
     */
    @Before
    fun setUp() = startBackend()

    /** The app's first launch: the splash finds nothing and opens the intro (marks the app as installed). */
    private fun firstLaunch(): IntroActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The clock moves 3000 ms before followStart reads what the splash started.
        idleFor(3000)
        return followStart(splash)
    }

    /** Splash launched again later. */
    private fun relaunch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3000)
        // With a stored session the splash must close itself; if it stayed open this assertion
        // fails before routing is checked.
        assertTrue(splash.isFinishing)
        return followStart(splash)
    }

    @Test
    fun signedInUserOpensHome() {
        val intro = firstLaunch()
        signedUpUser(intro, "3001234567")

        // The cast fails the test if relaunch opened any screen other than HomeActivity.
        val home = relaunch() as HomeActivity
        assertTrue(shown(home) is SelectionFragment)
        assertFalse(AppUtils.isGuestUser())
    }

    @Test
    fun storedGuestWithPhoneOpensHomeAsGuest() {
        val intro = firstLaunch()
        // The guest is created with a phone number, which is what makes relaunch treat them as a
        // stored guest rather than a first launch.
        request { GuestSignUpAPIRequest().guestSignUp(intro, it, "3007654321") }

        val home = relaunch() as HomeActivity
        assertTrue(AppUtils.isGuestUser())
        assertTrue(shown(home) is SelectionFragment)
        // The backend keeps the status "guest" against that phone number.
        assertEquals("guest", store.user("3007654321")!!.status)
    }

    @Test
    fun introShowsFourPagesAndItsButtonsOpenSignInSignUpAndGuest() {
        val intro = firstLaunch()
        val pager = intro.findViewById<ViewPager>(R.id.introViewPager)
        assertEquals(4, pager.adapter!!.count)
        assertTrue(visibleTexts(intro.window.decorView).contains(intro.getString(R.string.into_string_one)))
        // Index 3 is the last of the adapter's four pages, since pages count from 0.
        pager.currentItem = 3
        idleFor(500)
        assertTrue(visibleTexts(intro.window.decorView).contains(intro.getString(R.string.into_string_four)))
        // turned on its side, the screen is made again with its pages
        val turned = Robolectric.buildActivity(IntroActivity::class.java, intro.intent).setup().recreate().get()
        assertTrue(visibleTexts(turned.window.decorView).contains(intro.getString(R.string.into_string_one)))

        intro.findViewById<View>(R.id.signInButton).performClick()
        val signIn = followStart<UserSessionActivity>(intro)
        // UserSessionActivity serves both forms, and these visibilities tell them apart: sign-in
        // shows forgot-password and hides the first-name field.
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.tvForgotPassword).visibility)
        assertEquals(View.GONE, signIn.findViewById<View>(R.id.etFirstName).visibility)

        intro.findViewById<View>(R.id.signUpButton).performClick()
        val signUp = followStart<UserSessionActivity>(intro)
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.etFirstName).visibility)
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.cbTermsAndCondition).visibility)

        // The guest path finishes the intro and opens Home on the phone-entry fragment, not
        // SelectionFragment.
        intro.findViewById<View>(R.id.tvGuestUser).performClick()
        val home = followStart<HomeActivity>(intro)
        assertTrue(intro.isFinishing)
        assertTrue(AppUtils.isGuestUser())
        assertTrue(shown(home) is GetGuestUserPhoneFragment)
    }

    @Test
    fun chatBubbleTapOpensWhatsAppOrItsStorePage() {
        val intro = firstLaunch()
        val bubble = intro.findViewById<View>(R.id.chatWithUs)
        // Sends a raw down, then an up 50 ms later at (10, 10) inside the bubble, rather than
        // calling performClick.
        fun tap() {
            val t = SystemClock.uptimeMillis()
            bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            bubble.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }

        tap()
        // No WhatsApp package is installed yet, so the tap opens its store page.
        val market = shadowOf(intro).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), market.data)

        // Once the package exists, the same tap opens its Conversation screen with the jid extra.
        shadowOf(intro.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        tap()
        val chat = shadowOf(intro).nextStartedActivity
        assertEquals("com.whatsapp.Conversation", chat.component!!.className)
        assertEquals("920000000000@s.whatsapp.net", chat.getStringExtra("jid"))
    }
}
