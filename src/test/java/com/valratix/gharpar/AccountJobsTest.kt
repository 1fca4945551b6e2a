/*
 * Drives the account screens end to end under Robolectric against an in-process backend stub, then
 * checks both the stub's store and what the device kept in preferences. Each test reaches the
 * intro through the splash with intro() and prepares accounts with account(), which uses the app's
 * own request classes. It then fills fields and clicks views by id as a user would. Answers arrive
 * asynchronously, so each step waits on a visible outcome before asserting: a finishing activity,
 * an error dialog or a started intent. The assertions then cover store records, the stored user
 * model, the auth token owner and the next started activity.
 */
package com.valratix.gharpar

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valratix.gharpar.apis_request.SignUpAPIRequest
import com.valratix.gharpar.models.User
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.ForgetOTPVerificationActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.IntroActivity
import com.valratix.gharpar.views.activities.OTPVerificationActivity
import com.valratix.gharpar.views.activities.ReferralCodeActivity
import com.valratix.gharpar.views.activities.TermsAndConditionActivity
import com.valratix.gharpar.views.activities.UpdatePasswordActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.fragments.GetGuestUserPhoneFragment
import com.valratix.gharpar.views.fragments.MenuFragment
import com.valratix.gharpar.views.fragments.SelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** Accounts: sign up, sign in, phone verification, forgotten password, guest, logout and account deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter rather than a stored property, so every read goes to BackendServer.store as it is
     * at that moment, not as it was when the test instance was built.
     */
    private val store get() = BackendServer.store
    /**
     * Ten digits with no leading 0; the screens show it with "+92" in front, as the tvPhoneNumber
     * assertions check.
     */
    private val phone = "3001234567"

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    /**
     * Runs before every test, so each test talks to a backend started for it; settle runs after
     * it.
     */
    @Before
    fun setUp() = startBackend()

    /** The intro, as the app's first launch opens it. */
    private fun intro(): IntroActivity {
        // Built with setup() so the splash runs through its full lifecycle before the clock is
        // advanced; HomeJobsTest idles 3100 ms for the same step.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3000)
        return followStart(splash)
    }

    /** An account made through the app's own requests; [verified] also confirms the phone (which signs in). */
    private fun account(host: Activity, number: String, verified: Boolean = true, signedIn: Boolean = false) {
        // The unverified branch only sends the sign-up request, so the account stays inactive with
        // password "secret12", the password the sign-in tests type; signedUpUser is used when the
        // phone should also be confirmed.
        if (verified) signedUpUser(host, number) else ask<Any> { SignUpAPIRequest().userSignUp(host, it, "Sara", "Khan", "secret12", number, "") }
        // Removing both keys signs the device out while the server keeps the account, so
        // storedUser() and tokenOwner() start from nothing unless signedIn is true.
        if (!signedIn) listOf("user_model", "auth_token").forEach { PreferenceUtils.removeStoredValue(it) }
    }

    /**
     * Gson's fromJson returns null for a null string, which is what the assertNull(storedUser())
     * checks rely on after sign-out or a failed sign-in.
     */
    private fun storedUser(key: String = "user_model") = Gson().fromJson(PreferenceUtils.getModelForKey(key), User::class.java)
    /**
     * Maps the device's stored auth token to the user id the stub holds for it, so tests can prove
     * the session belongs to the right account.
     */
    private fun tokenOwner() = store.tokens[PreferenceUtils.getValueForKey("auth_token", "")]
    private fun text(a: Activity, id: Int, value: String) = a.findViewById<EditText>(id).setText(value)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    /**
     * Peeks without consuming, so a later nextStartedActivity or followStart still sees the same
     * intent; null means nothing has been started yet.
     */
    private fun started(a: Activity) = shadowOf(a).peekNextStartedActivity()?.component?.className
    /**
     * The error dialog is recognised by its descriptionTextView; taking the last one still showing
     * skips dialogs that were dismissed earlier in the same test.
     */
    private fun errorDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.descriptionTextView) != null }
    private fun errorMessage() = errorDialog()?.findViewById<TextView>(R.id.descriptionTextView)?.text?.toString()

    /**
     * Every field is filled with valid values and matching passwords "secret1". Checking the terms
     * box already starts TermsAndConditionActivity, as the first test asserts.
     */
    private fun signUpForm(intro: IntroActivity, number: String): UserSessionActivity {
        click(intro, R.id.signUpButton)
        val form = followStart<UserSessionActivity>(intro)
        text(form, R.id.etFirstName, "Ali"); text(form, R.id.etLastName, "Raza"); text(form, R.id.etPhoneNumber, number)
        text(form, R.id.etPassword, "secret1"); text(form, R.id.etVerifyPassword, "secret1")
        form.findViewById<CheckBox>(R.id.cbTermsAndCondition).isChecked = true
        return form
    }

    /** Sign-up form → referral screen with [code] → its request answered. */
    private fun signUp(intro: IntroActivity, number: String, code: String): ReferralCodeActivity {
        val form = signUpForm(intro, number)
        // Consumes the terms intent started by the checkbox, so followStart on the next lines sees
        // the referral screen instead.
        shadowOf(form).nextStartedActivity
        click(form, R.id.forwardConstraintLayout)
        val referral = followStart<ReferralCodeActivity>(form)
        text(referral, R.id.referral_code, code)
        click(referral, R.id.forwardConstraintLayout)
        // Waits for any of three outcomes: the referral screen finishing on success, an error
        // dialog, or the dialog with btnSignIn that appears when the phone already has an account.
        waitUntil { referral.isFinishing || errorDialog() != null || ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btnSignIn) != null } }
        return referral
    }

    private fun signInForm(intro: IntroActivity): UserSessionActivity {
        click(intro, R.id.signInButton)
        return followStart(intro)
    }

    /**
     * Opens the More tab and waits for the menu before reading its rows; the extra 500 ms lets the
     * list's data settle.
     */
    private fun menuRow(home: HomeActivity, label: String): View {
        click(home, R.id.bottomNavigationItemMore)
        waitUntil { shown(home) is MenuFragment }
        awaitMain(500)
        val list = home.findViewById<RecyclerView>(R.id.menuRecyclerView)
        // Measuring exactly 1080x4000 and laying out gives the RecyclerView real child views, so
        // childCount covers the rows; first() throws if no row has the label.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemNameTextView).text == label }
    }

    @Test
    fun signUpAcceptsTheTermsAndGoesToPhoneVerification() {
        val intro = intro()
        val form = signUpForm(intro, phone)
        // Ticking the terms box inside signUpForm started this screen, so it is the first started
        // intent.
        assertEquals(TermsAndConditionActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)

        // "secret2" no longer matches "secret1", so validation fails on the device: the error sits
        // on the field and nothing is started.
        text(form, R.id.etVerifyPassword, "secret2")
        click(form, R.id.forwardConstraintLayout)
        assertEquals(form.getString(R.string.password_does_not_match), form.findViewById<EditText>(R.id.etVerifyPassword).error)
        assertNull(started(form))

        text(form, R.id.etVerifyPassword, "secret1")
        click(form, R.id.forwardConstraintLayout)
        val referral = followStart<ReferralCodeActivity>(form)
        click(referral, R.id.forwardConstraintLayout)
        waitUntil { referral.isFinishing }
        val otp = followStart<OTPVerificationActivity>(referral)
        // The verification screen shows the number with the "+92" country prefix.
        assertEquals("+92$phone", otp.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())

        // The new account is inactive until the pin is entered, its name joins first and last
        // name, a pin is pending, and the device already stores the user model.
        val user = store.user(phone)!!
        assertEquals("inactive", user.status)
        assertEquals("Ali Raza", user.user_name)
        assertNotNull(store.pinFor(phone))
        assertEquals(phone, storedUser().phone)
    }

    @Test
    fun signUpWithAReferralCodeAndWithAnExistingPhone() {
        val intro = intro()
        // A verified account whose referral code the new sign-up then enters.
        account(intro, "3009990000")
        val code = store.user("3009990000")!!.referral_code

        assertTrue(signUp(intro, phone, code).isFinishing)
        // The new user records the code it was referred by.
        assertEquals(code, store.user(phone)!!.referred_by)

        // Signing up again with a phone that already has an account keeps the referral screen open
        // and offers sign-in for that number instead.
        val again = signUp(intro, "3009990000", "")
        assertFalse(again.isFinishing)
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btnSignIn) != null }
        assertEquals("+923009990000", dialog.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        // No second record is made for the existing phone.
        assertEquals(1, store.users.values.count { it.phone == "3009990000" })
    }

    @Test
    fun signInWithTheRightPasswordOpensHomeWithTheUserStored() {
        val intro = intro()
        account(intro, phone)
        val form = signInForm(intro)

        // "300123" has only six digits, so the phone check fails locally and no activity starts.
        text(form, R.id.etPhoneNumber, "300123")
        text(form, R.id.etPassword, "secret12")
        click(form, R.id.forwardConstraintLayout)
        assertEquals(form.getString(R.string.phone_error_text), form.findViewById<EditText>(R.id.etPhoneNumber).error)
        assertNull(started(form))

        text(form, R.id.etPhoneNumber, phone)
        click(form, R.id.forwardConstraintLayout)
        waitUntil { form.isFinishing }
        assertEquals(HomeActivity::class.java.name, started(form))
        assertTrue(storedUser().isLoggedIn)
        assertEquals(phone, storedUser().phone)
        // The token kept on the device belongs to this user's id on the server.
        assertEquals(store.user(phone)!!.id, tokenOwner())
    }

    @Test
    fun signInWithAWrongPasswordShowsTheMessageAndAnInactiveAccountGoesToVerification() {
        val intro = intro()
        account(intro, phone)
        // An inactive second account, used by the second half of the test.
        account(intro, "3007654321", verified = false)
        val form = signInForm(intro)

        text(form, R.id.etPhoneNumber, phone)
        text(form, R.id.etPassword, "wrong")
        click(form, R.id.forwardConstraintLayout)
        // The server's message is shown verbatim, nothing is started and no user model is stored.
        waitUntil { errorDialog() != null }
        assertEquals("Invalid phone or password", errorMessage())
        assertNull(started(form))
        assertNull(storedUser())

        errorDialog()!!.dismiss()
        text(form, R.id.etPhoneNumber, "3007654321")
        text(form, R.id.etPassword, "secret12")
        click(form, R.id.forwardConstraintLayout)
        // An inactive account that signs in with the right password is sent to
        // OTPVerificationActivity with its phone in "phone_number", and no error dialog appears.
        waitUntil { started(form) != null }
        val otp = shadowOf(form).nextStartedActivity
        assertEquals(OTPVerificationActivity::class.java.name, otp.component!!.className)
        assertEquals("3007654321", otp.getStringExtra("phone_number"))
        assertNull(errorDialog())
    }

    /**
     * Builds the verification screen directly with the phone extra instead of reaching it through
     * sign-in.
     */
    private fun otpScreen(intro: IntroActivity): OTPVerificationActivity {
        account(intro, phone, verified = false)
        val intent = Intent(intro, OTPVerificationActivity::class.java).putExtra("phone_number", phone)
        return Robolectric.buildActivity(OTPVerificationActivity::class.java, intent).setup().get()
    }

    @Test
    fun theRightPinSignsIn() {
        val otp = otpScreen(intro())
        // No forward click follows; the test relies on entering the full pin to submit it.
        text(otp, R.id.textPinEntry, store.pinFor(phone)!!)
        waitUntil { otp.isFinishing }
        assertEquals(HomeActivity::class.java.name, started(otp))
        assertEquals("active", store.user(phone)!!.status)
        assertTrue(storedUser().isLoggedIn)
        assertEquals(store.user(phone)!!.id, tokenOwner())
    }

    @Test
    fun aWrongPinShowsTheMessageAndResendAsksForANewCode() {
        val otp = otpScreen(intro())
        // Two digits fail the length check with a toast before any request is made.
        text(otp, R.id.textPinEntry, "12")
        click(otp, R.id.forwardConstraintLayout)
        assertEquals("Please enter 4 digit verification code!!!", ShadowToast.getTextOfLatestToast())

        // Picks a four-digit code sure to differ from the real pin: "2222" when the pin is "1111",
        // otherwise "1111".
        val wrong = if (store.pinFor(phone) == "1111") "2222" else "1111"
        text(otp, R.id.textPinEntry, wrong)
        waitUntil { errorDialog() != null }
        assertEquals("Invalid verification code", errorMessage())
        assertFalse(otp.isFinishing)
        assertEquals("inactive", store.user(phone)!!.status)

        errorDialog()!!.dismiss()
        // After 31 s of idled time the resend icon is expected to be visible.
        idleFor(31_000)
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.ivResendCode).visibility)
        click(otp, R.id.ivResendCode)
        // A resend is done once the success toast shows; the icon is hidden again and a pin is
        // pending.
        waitUntil { ShadowToast.getTextOfLatestToast() == otp.getString(R.string.pin_verification_success_response) }
        assertEquals(View.GONE, otp.findViewById<View>(R.id.ivResendCode).visibility)
        assertNotNull(store.pinFor(phone))
    }

    @Test
    fun forgottenPasswordIsResetThroughThePinAndSignsIn() {
        val intro = intro()
        account(intro, phone)
        val form = signInForm(intro)
        // Forgot password hides the password field; going back must bring it back.
        click(form, R.id.tvForgotPassword)
        // back from it, sign in shows its password field again
        click(form, R.id.ivBack)
        assertTrue(form.findViewById<View>(R.id.passwordLayout).isShown)
        click(form, R.id.tvForgotPassword)
        // With the phone field empty, forward only shows the phone error.
        click(form, R.id.forwardConstraintLayout)
        assertEquals(form.getString(R.string.phone_error_text), form.findViewById<EditText>(R.id.etPhoneNumber).error)

        text(form, R.id.etPhoneNumber, phone)
        click(form, R.id.forwardConstraintLayout)
        waitUntil { started(form) != null }
        val pin = followStart<ForgetOTPVerificationActivity>(form)
        // The forgot-password flow has its own pin, separate from the sign-up pin.
        text(pin, R.id.textPinEntry, store.forgotPasswordPinFor(phone)!!)
        waitUntil { pin.isFinishing }
        val update = followStart<UpdatePasswordActivity>(pin)

        // Mismatched new passwords are refused on the device before any request.
        text(update, R.id.etNewPassword, "newpass1")
        text(update, R.id.etVerifyPassword, "newpass2")
        click(update, R.id.forwardConstraintLayout)
        assertEquals(update.getString(R.string.password_does_not_match), update.findViewById<EditText>(R.id.etVerifyPassword).error)

        text(update, R.id.etVerifyPassword, "newpass1")
        click(update, R.id.forwardConstraintLayout)
        waitUntil { update.isFinishing }
        assertEquals(HomeActivity::class.java.name, started(update))
        // The server now holds the new password, and the device is signed in with a token owned by
        // this user.
        assertEquals("newpass1", store.user(phone)!!.password)
        assertTrue(storedUser().isLoggedIn)
        assertEquals(store.user(phone)!!.id, tokenOwner())
    }

    @Test
    fun continueAsGuestTakesAPhoneAndStoresTheGuest() {
        val intro = intro()
        click(intro, R.id.tvGuestUser)
        val home = followStart<HomeActivity>(intro)
        // Continuing as a guest opens HomeActivity on the fragment that asks for a phone.
        val fragment = shown(home) as GetGuestUserPhoneFragment
        val field = fragment.requireView().findViewById<EditText>(R.id.etPhoneNumber)

        // "30012" has five digits, so the phone check fails locally.
        field.setText("30012")
        fragment.requireView().findViewById<View>(R.id.forwardImageButton).performClick()
        assertEquals(home.getString(R.string.phone_error_text), field.error)

        account(intro, "3007654321", verified = false)   // signed up, never verified: the server's own refusal shows
        field.setText("3007654321")
        fragment.requireView().findViewById<View>(R.id.forwardImageButton).performClick()
        waitUntil { errorDialog() != null }
        assertEquals("Your account is not activated yet, please verify your phone number", errorMessage())
        // The refusal does not come with the dialog that offers sign-in.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.btnSignIn) != null })
        errorDialog()!!.dismiss()

        field.setText(phone)
        fragment.requireView().findViewById<View>(R.id.forwardImageButton).performClick()
        // On success the selection screen shows, the guest is stored under "guest_user_model", and
        // the server marks the account "guest" and owns the token.
        waitUntil { shown(home) is SelectionFragment }
        assertTrue(AppUtils.isGuestUser())
        assertEquals(phone, storedUser("guest_user_model").phone)
        assertEquals("guest", store.user(phone)!!.status)
        assertEquals(store.user(phone)!!.id, tokenOwner())
    }

    @Test
    fun logoutFromTheMenuEndsTheSession() {
        val intro = intro()
        account(intro, phone, signedIn = true)
        // HomeActivity is built directly for the signed-in user; the token is read before logout
        // so the server can be checked for it afterwards.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val token = PreferenceUtils.getValueForKey("auth_token", "")

        menuRow(home, home.getString(R.string.logout_text)).performClick()
        waitUntil { started(home) == IntroActivity::class.java.name }
        // Logout drops the token on the server and clears the user model and token on the device.
        assertNull(store.tokens[token])
        assertNull(storedUser())
        assertEquals("", PreferenceUtils.getValueForKey("auth_token", ""))
    }

    @Test
    fun deleteAccountFromTheMenuRemovesItOnTheServer() {
        val intro = intro()
        account(intro, phone, signedIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        menuRow(home, home.getString(R.string.delete_account)).performClick()
        // The confirmation dialog is the showing one with btnDelete.
        val confirm = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btnDelete) != null }
        confirm.findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { started(home) == IntroActivity::class.java.name }
        // The account is gone from the store, the toast confirms it, and no user model is left on
        // the device.
        assertNull(store.user(phone))
        assertEquals("Your account has been deleted", ShadowToast.getTextOfLatestToast())
        assertNull(storedUser())
    }
}
