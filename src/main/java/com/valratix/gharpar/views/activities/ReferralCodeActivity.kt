/*
 * Final step of sign-up: it takes the name, password and phone from the extras, adds the optional
 * referral code typed here and sends one sign-up request. The forward button and the keyboard's
 * Enter/Done action share one path: hide the keyboard, check the network, switch the button to its
 * progress state and send the request. Each response method restores the button first. For request
 * id 1 it then either clears the guest session and moves to OTP verification, opens OTP
 * verification for an unactivated account, or shows the already-exists dialog.
 */
package com.valratix.gharpar.views.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.SignUpAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils

import java.util.Locale

class ReferralCodeActivity : BaseActivity(), View.OnClickListener, APIResponseListener {

    /*
     * variables
     * */
    private var firstName: String = ""
    /**
     * The sign-up fields start as empty strings and stay empty when no nested bundle arrives; this
     * screen sends them without validating them.
     */
    private var lastName: String = ""
    private var password: String = ""
    private var phone: String = ""
    private val signUpAPIRequest = SignUpAPIRequest()

    /*
     * initiated on activity create
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerClicks()
    }

    /**
     * Values are read from the Bundle stored under "bundle" inside the extras, not from the extras
     * directly; a missing key or a null string becomes an empty string.
     */
    override fun receiveExtras(arguments: Bundle?) {

        if (arguments != null) {
            val bundle = arguments.getBundle("bundle")
            if (bundle != null) {

                firstName = bundle.getString("first_name") ?: ""
                lastName = bundle.getString("last_name") ?: ""
                password = bundle.getString("password") ?: ""
                phone = bundle.getString("phone") ?: ""
            }
        }
    }

    /*
     * hides the keyboard and sends the sign up request if the network is available
     * */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.forwardConstraintLayout -> {
                AppUtils.hideKeyboard(this)
                // With no connection no request is sent and the progress state is never shown, so
                // the button needs no reset.
                if (ConnectivityReceiver.isNetworkConnected(this)) {
                    userSignUp(
                        firstName,
                        lastName,
                        password,
                        phone,
                        findViewById<EditText>(R.id.referral_code).text.toString().trim()
                    )
                } else {
                    AppUtils.showErrorDialog(
                        this,
                        getString(R.string.network_error_message)
                    )
                }
            }
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {

        hideProgressBar()

        when (requestId) {

            1 -> {

                // For request id 1 the model is a Boolean; false does nothing more, so the user
                // stays here with the button restored.
                val isSignUp = modelObject as Boolean

                if (isSignUp) {

                    // Guest data is cleared before leaving; the OTP screen gets the phone under
                    // "phone_number", the task is cleared, and this activity is finished too.
                    clearGuestUser()
                    AppUtils.callIntentClearTaskFlagStringExtras(
                        this,
                        OTPVerificationActivity::class.java,
                        "phone_number", phone
                    )
                    finish()
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {

        hideProgressBar()

        // The match is a case-insensitive substring test. For example, "Account NOT activated"
        // lowercases to "account not activated" and opens OTP verification without clearing the
        // task. Any other message only restores the button.
        if (message.lowercase(Locale.getDefault()).contains("not activated")) {
            AppUtils.callIntentStringExtras(
                this, OTPVerificationActivity::class.java,
                "phone_number", phone
            )
        }
    }

    override fun onAPIErrorResponse(requestId: Int) {

        hideProgressBar()

        when (requestId) {

            1 -> {
                // For request id 1, the error without a message is shown as the
                // user-already-exists dialog for this phone.
                AppUtils.showUserAlreadyExitsDialog(this, phone)
            }
        }
    }

    override fun getActivityName(): String {
        return "Referral Code Activity"
    }

    /*
     * will register all buttons and editText clicks
     * */
    private fun registerClicks() {

        findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).setOnClickListener(this)

        // This fires on an Enter key-down or on the IME Done action and repeats the forward
        // button's path; returning false lets the editor's default handling run as well.
        findViewById<EditText>(R.id.referral_code).setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->

            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {

                // hide keyboard first
                AppUtils.hideKeyboard(this)

                // checking for network
                if (ConnectivityReceiver.isNetworkConnected(this)) {
                    userSignUp(
                        firstName,
                        lastName,
                        password,
                        phone,
                        findViewById<EditText>(R.id.referral_code).text.toString().trim()
                    )
                } else {
                    AppUtils.showErrorDialog(
                        this,
                        getString(R.string.network_error_message)
                    )
                }
            }

            false
        })
    }

    private fun showProgressBar() {
        // In the progress state the button turns into a circle with a spinner in place of the
        // arrow image; hideProgressBar reverses all three changes.
        findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background = ContextCompat.getDrawable(
            this,
            R.drawable.background_circle
        )
        findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.forwardImageView).visibility = View.GONE
    }

    private fun hideProgressBar() {
        findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background = ContextCompat.getDrawable(
            this,
            R.drawable.round_edge_rectangle
        )
        findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.forwardImageView).visibility = View.VISIBLE
    }

    /*
     * will call userSignUp() from signUpAPIRequest
     * */
    private fun userSignUp(
        firstName: String,
        lastName: String,
        password: String,
        phone: String,
        referralCode: String = ""
    ) {
        // The progress state is set before sending, so the button stays busy until a response
        // method calls hideProgressBar.
        showProgressBar()
        signUpAPIRequest.userSignUp(
            this,
            this,
            firstName,
            lastName,
            password,
            phone,
            referralCode
        )
    }

    /**
     * This turns the session from guest to a real user: the guest flag goes false, both stored
     * guest entries are removed and the finish-dialog flag is reset to false.
     */
    private fun clearGuestUser() {
        AppUtils.setGuestUser(false)
        PreferenceUtils.removeStoredValue("guest_user_model")
        PreferenceUtils.removeStoredValue("guest_user_welcome")
        PreferenceUtils.setValueForKey("is_finish_dialog_called", false)
    }

    override fun getRootLayoutId(): Int = R.layout.activity_referral_code
}
