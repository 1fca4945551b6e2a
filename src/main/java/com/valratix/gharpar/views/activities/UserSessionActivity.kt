/*
 * Runs one screen that switches between sign-in, sign-up and forgot-password layouts by toggling
 * view visibility and re-anchoring views with ConstraintSet. The string apiToHitName holds the
 * current mode: the switch methods write it, and hitApi, imeOption and onBackPressed read it to
 * choose the field, the validation and the next step. A submit comes from the forward button or
 * from the keyboard's Done/Enter key. It checks connectivity, validates the visible fields, and
 * then either starts a request or, for sign-up, hands the entered data to ReferralCodeActivity.
 * Request results come back through the APIResponseListener callbacks, which restore the forward
 * button and open the next screen.
 */
package com.valratix.gharpar.views.activities

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.ForgotPasswordAPIRequest
import com.valratix.gharpar.apis_request.SignInAPIRequest
import com.valratix.gharpar.apis_request.SignUpAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import java.util.Locale

/**
 * The activity is its own click listener for the six views wired in listenersInitializer. It is
 * also passed as the listener to the request objects, so their results arrive in the onAPI
 * callbacks below.
 */
class UserSessionActivity : BaseActivity(), View.OnClickListener, APIResponseListener{

    private var isFromHomeActivity = false
    private val signUpAPIRequest: SignUpAPIRequest = SignUpAPIRequest()
    private val signInAPIRequest: SignInAPIRequest = SignInAPIRequest()
    private val forgotPasswordAPIRequest: ForgotPasswordAPIRequest = ForgotPasswordAPIRequest()
    /**
     * Mode flag with three values: "sign_in_ui_visible", "sign_up_ui_visible" and
     * "forgot_password_ui_visible". It starts in sign-in mode until receiveExtras or a tab tap
     * changes it. Any other value matches no branch in hitApi, so a submit would do nothing.
     */
    private var apiToHitName: String = "sign_in_ui_visible"
    /**
     * Each of these getters calls findViewById on every read and caches nothing, so every access
     * is a fresh lookup in the current layout.
     */
    private val userSessionMainConstraintLayout: ConstraintLayout get() = findViewById(R.id.userSessionMainConstraintLayout)
    private val topBar: ConstraintLayout get() = findViewById(R.id.topBar)
    private val countryCodeTextView: TextView get() = findViewById(R.id.countryCodeTextView)
    private val etFirstName: EditText get() = findViewById(R.id.etFirstName)
    private val etLastName: EditText get() = findViewById(R.id.etLastName)
    private val etPhoneNumber: EditText get() = findViewById(R.id.etPhoneNumber)
    private val etPassword: EditText get() = findViewById(R.id.etPassword)
    private val etVerifyPassword: EditText get() = findViewById(R.id.etVerifyPassword)
    private val password_layout: View get() = findViewById(R.id.passwordLayout)
    private val verify_password_layout: View get() = findViewById(R.id.verifyPasswordLayout)
    private val cbTermsAndCondition: CheckBox get() = findViewById(R.id.cbTermsAndCondition)
    private val tvSignIn: TextView get() = findViewById(R.id.tvSignIn)
    private val tvSignUp: TextView get() = findViewById(R.id.tvSignUp)
    private val tabSelector: View get() = findViewById(R.id.tabSelector)
    private val ivBack: View get() = findViewById(R.id.ivBack)
    private val logo: View get() = findViewById(R.id.logo)
    private val tvContinueAsGuest: View get() = findViewById(R.id.tvContinueAsGuest)
    private val tvForgotPassword: View get() = findViewById(R.id.tvForgotPassword)
    private val forgotPasswordHeadingTextView: View get() = findViewById(R.id.forgotPasswordHeadingTextView)
    private val forgotPasswordImageView: View get() = findViewById(R.id.forgotPasswordImageView)
    private val forwardConstraintLayout: View get() = findViewById(R.id.forwardConstraintLayout)
    private val forwardImageView: View get() = findViewById(R.id.forwardImageView)
    private val forwardProgressBar: View get() = findViewById(R.id.forwardProgressBar)

    override fun getRootLayoutId() = R.layout.activity_user_session

    override fun getActivityName() = "User Session Activity"

    /**
     * The transitions are enabled before any visibility change, so later mode switches animate. No
     * editor-action listener is attached here; that only happens when switchUi runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        initializer()
        listenersInitializer()
        textViewFocusListener()
    }

    /**
     * CHANGE_APPEARING on the main layout animates the fields that shift when others appear or
     * vanish. CHANGING on topBar animates the tab selector when selectedTextView moves its
     * constraints.
     */
    private fun setTransitions() {
        (userSessionMainConstraintLayout as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        (topBar as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun initializer(){
        countryCodeTextView.text = AppUtils.getCountryCode(this)
    }

    /**
     * Picks the last input of the current mode, because only that field gets the Done/Enter
     * handler: etPassword for sign-in, etVerifyPassword for sign-up, and etPhoneNumber otherwise.
     */
    private fun imeOption() {
        val editText: EditText = when(apiToHitName) {
            "sign_in_ui_visible" -> etPassword
            "sign_up_ui_visible" -> etVerifyPassword
            else -> etPhoneNumber
        }
        // A hardware Enter key event or the IME Done action triggers the same submit path as the
        // forward button.
        editText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                AppUtils.hideKeyboard(this)
                if(ConnectivityReceiver.isNetworkConnected(this)) {
                    hitApi()
                }
                else {
                    AppUtils.showErrorDialog(this, getString(R.string.network_error_message))
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs after the submit.
            return@setOnEditorActionListener false
        }
    }

    private fun listenersInitializer(){
        tvSignIn.setOnClickListener(this)
        tvSignUp.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        tvContinueAsGuest.setOnClickListener(this)
        tvForgotPassword.setOnClickListener(this)
        forwardConstraintLayout.setOnClickListener(this)
        // Only checking the box opens the terms screen; unchecking does nothing. The checked state
        // itself is read later by signUpValidation.
        cbTermsAndCondition.setOnCheckedChangeListener { _, b ->
            when (b){
                true -> AppUtils.callIntent(this,TermsAndConditionActivity::class.java)
                else -> {}
            }
        }
    }

    private fun textViewFocusListener(){
        // Each field is validated when it loses focus, and the returned Boolean is ignored.
        // etVerifyPassword has no focus check; it is only compared at submit time.
        etFirstName.setOnFocusChangeListener { _, hasFocus ->
            when (!hasFocus){
                true -> AppUtils.isValidEditText(etFirstName,getString(R.string.first_name_error))
                else -> {}
            }
        }
        etLastName.setOnFocusChangeListener { _, hasFocus ->
            when (!hasFocus){
                true -> AppUtils.isValidEditText(etLastName,getString(R.string.last_name_error))
                else -> {}
            }
        }
        etPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            when (!hasFocus){
                true -> AppUtils.isValidPhone(this,etPhoneNumber)
                else -> {}
            }
        }
        etPassword.setOnFocusChangeListener { _, hasFocus ->
            when (!hasFocus){
                true -> AppUtils.isValidPassword(this,etPassword)
                else -> {}
            }
        }
    }

    /**
     * Colours the chosen tab and pins the selector's start and end to that tab's start and end, so
     * the selector spans under it. The other tab is then recoloured as unselected.
     */
    private fun selectedTextView(tv: TextView){
        tv.setTextColor(ContextCompat.getColor(this,R.color.colorBlue))
        ConstraintSet().apply {
            // Cloning topBar first keeps all its other constraints, so applyTo changes only the
            // two selector connections.
            clone(topBar)
            when (tv.id){
                R.id.tvSignIn -> {
                    connect(tabSelector.id, ConstraintSet.START, R.id.tvSignIn, ConstraintSet.START)
                    connect(tabSelector.id, ConstraintSet.END, R.id.tvSignIn, ConstraintSet.END)
                    applyTo(topBar)
                    unSelectedTextView(tvSignUp)
                }
                else ->{
                    connect(tabSelector.id, ConstraintSet.START, R.id.tvSignUp, ConstraintSet.START)
                    connect(tabSelector.id, ConstraintSet.END, R.id.tvSignUp, ConstraintSet.END)
                    applyTo(topBar)
                    unSelectedTextView(tvSignIn)
                }
            }
        }
    }

    private fun unSelectedTextView(tv: TextView){
        tv.setTextColor(ContextCompat.getColor(this,R.color.colorAqua))
    }

    /**
     * A top-level "fragment_name" that contains "SignIn" selects sign-in. For example, "SignUp"
     * gives false and shows sign-up, and a missing value falls back to "SignIn".
     */
    override fun receiveExtras(arguments: Bundle?) {

        if (!arguments!!.containsKey("bundle")){
            var fragmentName = arguments.getString("fragment_name","SignIn")
            fragmentName.contains("SignIn").let { switchUi(it) }
            return
        }

        // A "bundle" key whose value is null returns without calling switchUi, so the screen stays
        // in its layout defaults with the sign-in mode flag.
        when (arguments.getBundle("bundle")) {
            null -> return
            else -> {
                    val bundle = arguments.getBundle("bundle")
                    // isFromHomeActivity is set only on this nested-bundle path, and only when
                    // calling_activity equals "Home Activity" exactly. onBackPressed reads it.
                    isFromHomeActivity = (bundle!!.getString("calling_activity") == "Home Activity")
                    val fragmentName = bundle.getString("fragment_name","SignIn")
                    fragmentName.contains("SignIn").let { switchUi(it) }
            }
        }
    }

    private fun switchUi(signIn: Boolean) {
        when (signIn) {
            true -> switchToSignIn()
            false -> switchToSignUp()
        }
        // imeOption must run after the mode is set, because it reads apiToHitName to choose which
        // field gets the Done handler.
        imeOption()
    }

    /**
     * Shows the phone and password fields plus the forgot-password link, and hides the name
     * fields, the verify field, the checkbox and the forgot-password header.
     */
    private fun switchToSignIn(){
        apiToHitName = "sign_in_ui_visible"
        selectedTextView(tvSignIn)
        etFirstName.visibility = View.GONE
        etLastName.visibility = View.GONE
        etVerifyPassword.visibility = View.GONE
        verify_password_layout.visibility = View.GONE
        cbTermsAndCondition.visibility = View.GONE
        password_layout.visibility = View.VISIBLE
        etPassword.visibility = View.VISIBLE
        tvForgotPassword.visibility = View.VISIBLE
        ivBack.visibility = View.GONE
        forgotPasswordHeadingTextView.visibility = View.GONE
        forgotPasswordImageView.visibility = View.GONE
        logo.visibility = View.VISIBLE
        tvSignIn.visibility = View.VISIBLE
        tvSignUp.visibility = View.VISIBLE
        tabSelector.visibility = View.VISIBLE
        // With phone on Next and password on Done, the Done press on the password field reaches
        // the handler attached by imeOption.
        etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        etPassword.imeOptions = EditorInfo.IME_ACTION_DONE
        setPhoneNumberFieldConstraintForSignInOrUp()
    }

    /**
     * Sign-up shows every input plus the terms checkbox. etPassword moves to Next so the keyboard
     * advances to etVerifyPassword, which carries the Done handler.
     */
    private fun switchToSignUp() {
        apiToHitName = "sign_up_ui_visible"
        selectedTextView(tvSignUp)
        etFirstName.visibility = View.VISIBLE
        etLastName.visibility = View.VISIBLE
        cbTermsAndCondition.visibility = View.VISIBLE
        password_layout.visibility = View.VISIBLE
        etPassword.visibility = View.VISIBLE
        etVerifyPassword.visibility = View.VISIBLE
        verify_password_layout.visibility = View.VISIBLE
        tvForgotPassword.visibility = View.GONE
        ivBack.visibility = View.GONE
        forgotPasswordHeadingTextView.visibility = View.GONE
        forgotPasswordImageView.visibility = View.GONE
        logo.visibility = View.VISIBLE
        tvSignIn.visibility = View.VISIBLE
        tvSignUp.visibility = View.VISIBLE
        tabSelector.visibility = View.VISIBLE
        etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        etPassword.imeOptions = EditorInfo.IME_ACTION_NEXT
        setPhoneNumberFieldConstraintForSignInOrUp()
    }

    /**
     * This mode is entered directly from the link, not through switchUi, so imeOption is not
     * called again here.
     */
    private fun switchToForgotPassword(){
        apiToHitName = "forgot_password_ui_visible"
        ivBack.visibility = View.VISIBLE
        forgotPasswordHeadingTextView.visibility = View.VISIBLE
        forgotPasswordImageView.visibility = View.VISIBLE
        // The logo and tabs become INVISIBLE rather than GONE, so they keep their space and the
        // header area does not collapse.
        logo.visibility = View.INVISIBLE
        tvSignIn.visibility = View.INVISIBLE
        tvSignUp.visibility = View.INVISIBLE
        tabSelector.visibility = View.INVISIBLE
        etFirstName.visibility = View.GONE
        etLastName.visibility = View.GONE
        password_layout.visibility = View.GONE
        etPassword.visibility = View.GONE
        etVerifyPassword.visibility = View.GONE
        verify_password_layout.visibility = View.GONE
        cbTermsAndCondition.visibility = View.GONE
        tvForgotPassword.visibility = View.GONE
        // The phone number is the only input left, so it takes the Done action.
        etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE
        setPhoneNumberFieldConstraintForForgotPassword()
    }

    private fun setPhoneNumberFieldConstraintForForgotPassword(){
        ConstraintSet().apply {
            clone(userSessionMainConstraintLayout)
            // Anchors the phone field under the forgot-password image, which is visible only in
            // this mode.
            connect(etPhoneNumber.id, ConstraintSet.TOP, forgotPasswordImageView.id, ConstraintSet.BOTTOM)
            applyTo(userSessionMainConstraintLayout)
        }
    }

    private fun setPhoneNumberFieldConstraintForSignInOrUp(){
        ConstraintSet().apply {
            clone(userSessionMainConstraintLayout)
            // The phone field goes back under etLastName. In sign-in mode etLastName is GONE, and
            // ConstraintLayout collapses a gone view to zero size, so the phone field follows the
            // collapsed position.
            connect(etPhoneNumber.id, ConstraintSet.TOP, R.id.etLastName, ConstraintSet.BOTTOM)
            applyTo(userSessionMainConstraintLayout)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The keyboard is hidden before the connectivity check, so either the request or the
            // error dialog is shown without it.
            R.id.forwardConstraintLayout -> {
                AppUtils.hideKeyboard(this)
                if(ConnectivityReceiver.isNetworkConnected(this))
                    hitApi()
                else
                    AppUtils.showErrorDialog(this, getString(R.string.network_error_message))
            }
            R.id.tvSignIn -> switchUi(true)
            R.id.tvSignUp -> switchUi(false)
            // The back arrow goes through onBackPressed, so it follows the same priority rules as
            // the system back key.
            R.id.ivBack -> onBackPressed()
            // Marks the session as guest, opens HomeActivity and finishes this screen so back does
            // not return here.
            R.id.tvContinueAsGuest -> {
                AppUtils.setGuestUser(true)
                AppUtils.callIntent(this, HomeActivity::class.java)
                finish()
            }
            R.id.tvForgotPassword -> switchToForgotPassword()
        }
    }

    /**
     * Each mode runs its own validator and continues only on success. Phone and name values are
     * trimmed, while passwords are passed exactly as typed.
     */
    private fun hitApi() {
        when (apiToHitName) {
            "sign_in_ui_visible" -> {
                if (signInValidation(true)){
                    userSignIn(etPhoneNumber.text.toString().trim(), etPassword.text.toString())
                }
            }
            "sign_up_ui_visible" -> {
                if (signUpValidation(true)){
                    userSignUp(etFirstName.text.toString().trim(), etLastName.text.toString().trim(),
                            etPassword.text.toString(), etPhoneNumber.text.toString().trim())
                }
            }
            "forgot_password_ui_visible" -> {
                if (phoneValidation()){
                    forgetPassword(etPhoneNumber.text.toString().trim())
                }
            }
        }
    }

    /**
     * The order matters: isFromHomeActivity wins first. Example: opened from Home with the
     * forgot-password view showing, back relaunches Home with the task cleared instead of
     * returning to sign-in.
     */
    override fun onBackPressed() {
        when {
            isFromHomeActivity -> AppUtils.callIntentClearTaskFlag(this,HomeActivity::class.java)
            apiToHitName == "forgot_password_ui_visible" -> switchToSignIn()
            else -> {
                // Otherwise the default back handling runs, then IntroActivity starts through
                // AppUtils.callIntentClearTaskFlag.
                super.onBackPressed()
                AppUtils.callIntentClearTaskFlag(this,IntroActivity::class.java)
            }
        }
    }

    /**
     * No request is made here. The four sign-up values, including the raw password, are passed in
     * a Bundle to ReferralCodeActivity.
     */
    private fun userSignUp(firstName: String, lastName: String, password: String, phone: String){

        var bundle = Bundle()
        bundle.putString("first_name", firstName)
        bundle.putString("last_name", lastName)
        bundle.putString("password", password)
        bundle.putString("phone", phone)
        AppUtils.callIntentBundleExtras(this, ReferralCodeActivity::class.java, bundle)
    }

    private fun forgetPassword(phone: String){
        showProgressBar()
        forgotPasswordAPIRequest.forgetPassword(this,this,phone)
    }

    /**
     * The forward button is restored before branching, so the spinner stops on every success
     * callback, including request ids with no branch.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        hideProgressBar()
        when (requestId){
            // For this id the model must be a Boolean. True clears guest data and opens OTP
            // verification with the trimmed phone; false does nothing.
            1 -> {
                val isSignUpSuccessFull: Boolean = modelObject as Boolean
                when(isSignUpSuccessFull){
                    true -> {
                        clearGuestUser()
                        AppUtils.callIntentStringExtras(this, OTPVerificationActivity::class.java,
                                                            "phone_number", etPhoneNumber.text.toString().trim())
                    }
                    else -> {}
                }
            }
            // For this id the model must be a User. The login is logged and Home opens only when
            // the user has a non-empty phone; otherwise the screen stays put with the button
            // restored.
            0 -> {
                val user = modelObject as User
                if (!user.phone.isNullOrEmpty()){
                    AppUtils.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, ParametersBuilder().bundle)
                    // Null gender, phone or cnic values are sent as empty strings so every key is
                    // always present in the event.
                    AppUtils.facebooksdk(this).logEvent("login", Bundle().apply {
                        putString("user_id", user.id.toString())
                        putString("gender", user.gender ?: "")
                        putString("phone_number", user.phone ?: "")
                        putString("cnic", user.cnic ?: "")
                    })

                    setUserProperties(user)
                    clearGuestUser()
                    AppUtils.callIntentClearTaskFlag(this, HomeActivity::class.java)
                    finish()
                }
            }
            // A true result opens the forgot-password OTP screen with the trimmed phone field
            // value; false leaves the screen as is.
            2 -> {
                val isForgetPasswordHitSuccessFull: Boolean = modelObject as Boolean
                when(isForgetPasswordHitSuccessFull){
                    true -> {
                        AppUtils.callIntentStringExtras(this, ForgetOTPVerificationActivity::class.java,
                                "phone_number", etPhoneNumber.text.toString().trim())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * These four properties mirror the keys sent in the login event, with the same empty-string
     * fallback for null values.
     */
    private fun setUserProperties(user: User) {
        AppUtils.getFirebaseAnalytics().setUserProperty("user_id", user.id.toString())
        AppUtils.getFirebaseAnalytics().setUserProperty("gender", user.gender ?: "")
        AppUtils.getFirebaseAnalytics().setUserProperty("phone_number", user.phone ?: "")
        AppUtils.getFirebaseAnalytics().setUserProperty("cnic", user.cnic ?: "")
    }

    /**
     * Turns off guest mode, removes the two stored guest entries and resets
     * is_finish_dialog_called to false before moving on as a real user.
     */
    private fun clearGuestUser() {
        AppUtils.setGuestUser(false)
        PreferenceUtils.removeStoredValue("guest_user_model")
        PreferenceUtils.removeStoredValue("guest_user_welcome")
        PreferenceUtils.setValueForKey("is_finish_dialog_called", false)
    }

    /**
     * Every error stops the spinner. Only id 1 shows a dialog, passing the untrimmed phone text.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        hideProgressBar()
        when (requestId) {
            1 -> {
                AppUtils.showUserAlreadyExitsDialog(this, etPhoneNumber.text.toString())
            }
        }
    }

    /**
     * The message is lowercased with the default locale before matching, so "Account Not
     * Activated" matches. In that case the user is sent to OTP verification; any other message
     * only restores the button.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        hideProgressBar()
        when(message.lowercase(Locale.getDefault()).contains("not activated")){
            true -> AppUtils.callIntentStringExtras(this, OTPVerificationActivity::class.java,
                "phone_number", etPhoneNumber.text.toString().trim())
            else -> {}
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, so only the first bad field
     * shakes. The terms checkbox is checked last and shows a toast instead of an animation.
     */
    private fun signUpValidation(animate: Boolean): Boolean {
        val shake: Animation = AnimationUtils.loadAnimation(this,R.anim.shake)
        if(!AppUtils.isValidEditText(etFirstName,getString(R.string.first_name_error))){
            if (animate){etFirstName.startAnimation(shake)}
            return false
        }else if(!AppUtils.isValidEditText(etLastName,getString(R.string.last_name_error))){
            if (animate){etLastName.startAnimation(shake)}
            return false
        }else if(!AppUtils.isValidPhone(this,etPhoneNumber)){
            if (animate){etPhoneNumber.startAnimation(shake)}
            return false
        }else if(!AppUtils.isValidPassword(this,etPassword)){
            if (animate){etPassword.startAnimation(shake)}
            return false
        }else if(!AppUtils.isPasswordMatched(this,etPassword,etVerifyPassword)){
            if (animate){etVerifyPassword.startAnimation(shake)}
            return false
        } else if (!cbTermsAndCondition.isChecked) {
            Toast.makeText(this, "Please agree to our terms and conditions to continue.", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Same first-failure pattern as signUpValidation, but only phone and password are checked.
     */
    private fun signInValidation(animate: Boolean): Boolean {
        val shake: Animation = AnimationUtils.loadAnimation(this,R.anim.shake)
        if(!AppUtils.isValidPhone(this,etPhoneNumber)){
            if (animate){etPhoneNumber.startAnimation(shake)}
            return false
        }else if(!AppUtils.isValidPassword(this,etPassword)){
            if (animate){etPassword.startAnimation(shake)}
            return false
        }

        return true
    }

    /**
     * Unlike the other validators, this one always shakes and also moves focus to the phone field
     * on failure.
     */
    private fun phoneValidation(): Boolean {
        val shake: Animation = AnimationUtils.loadAnimation(this,R.anim.shake)
        if(!AppUtils.isValidPhone(this,etPhoneNumber)){
            etPhoneNumber.requestFocus()
            etPhoneNumber.startAnimation(shake)
            return false
        }
        return true
    }

    /**
     * The spinner is shown before the request starts, and the onAPI callbacks hide it again.
     */
    private fun userSignIn(phone: String, password: String){
        showProgressBar()
        signInAPIRequest.userSignIn(this,this,phone,password)
    }

    /**
     * Swaps the forward button to a circle with a spinner, replacing the arrow icon.
     */
    private fun showProgressBar(){
        forwardConstraintLayout.background = ContextCompat.getDrawable(this, R.drawable.background_circle)
        forwardProgressBar.visibility = View.VISIBLE
        forwardImageView.visibility = View.GONE
    }

    /**
     * Reverses showProgressBar by restoring the rounded rectangle and the arrow icon.
     */
    private fun hideProgressBar(){
        forwardConstraintLayout.background = ContextCompat.getDrawable(this, R.drawable.round_edge_rectangle)
        forwardProgressBar.visibility = View.GONE
        forwardImageView.visibility = View.VISIBLE
    }
}
