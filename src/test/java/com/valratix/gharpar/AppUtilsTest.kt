package com.valratix.gharpar

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import com.valratix.gharpar.models.User
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.IntroActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rule of the shared AppUtils that the jobs rest on: server error messages, and logging out on an unauthorized answer. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Before
    fun setUp() = startBackend()

    @Test
    fun serverMessageShowsInADialogAndUnauthorizedLogsOutOnlyWhenAsked() {
        signedIn()
        val activity = Robolectric.buildActivity(UserSessionActivity::class.java).setup().get()

        // Without the flag, and with the flag but another message: the text shows, closing keeps the session.
        AppUtils.apiErrorResponse(activity, "Unauthorized", false)
        assertEquals("Unauthorized", closeLatestDialog())
        AppUtils.apiErrorResponse(activity, "Please select a valid address", true)
        assertEquals("Please select a valid address", closeLatestDialog())
        assertNotNull(PreferenceUtils.getModelForKey("user_model"))
        // Neither of the two cases started another screen.
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the flag, an unauthorized session is dropped once the dialog closes.
        AppUtils.apiErrorResponse(activity, "Unauthorized access", true)
        // The session survives while the dialog is up; logging out waits for the OK press.
        assertNotNull(PreferenceUtils.getModelForKey("user_model"))
        assertEquals("Unauthorized access", closeLatestDialog())
        assertNull(PreferenceUtils.getModelForKey("user_model"))
        // A removed token and an emptied one both read back as the "" default here.
        assertEquals("", PreferenceUtils.getValueForKey("auth_token", ""))
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)
        // CLEAR_TASK starts the intro in a fresh task, so Back cannot return to a signed-in
        // screen.
        assertTrue(intro.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    private fun signedIn() {
        PreferenceUtils.putModel("user_model", User().apply { id = 7; phone = "3001234567"; isLoggedIn = true })
        PreferenceUtils.setValueForKey("auth_token", "tok123")
    }

    /** Presses OK on the dialog shown last and gives back the message it showed. */
    private fun closeLatestDialog(): String {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString()
        dialog.findViewById<android.view.View>(R.id.okButton).performClick()
        // Gives the click, and the dismissal it posts, time to run before the check.
        idleFor(100)
        assertFalse(dialog.isShowing)
        return text
    }
}
