/*
 * Runs the one-time code step: it shows the number the code was sent to, collects the code in a
 * pin field and sends it for checking, with a resend option behind a countdown. The phone number
 * arrives through receiveExtras, and both the verify and the resend request need it. Verification
 * can start from the pin field completing or from the forward button, and both paths go through
 * verifyPin, which checks the length before sending request id 3. Results come back through the
 * listener callbacks, which hide the button loader and then either move to home for a user with a
 * phone or restart the countdown after a resend.
 */
package com.valratix.gharpar.views.activities

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.PinVerificationAPIRequest
import com.valratix.gharpar.apis_request.ResendCodeAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils

class OTPVerificationActivity : BaseActivity(), View.OnClickListener, APIResponseListener {

    /****************************** GLOBAL VARIABLES ******************************/

    private val pinVerificationAPIRequest = PinVerificationAPIRequest()
    private val resendCodeAPIRequest = ResendCodeAPIRequest()
    /**
     * Stays null unless the launching extras carry a non-empty phone_number.
     */
    private var phoneNumber: String? = null
    private val container: ConstraintLayout get() = findViewById(R.id.container)
    private val tvPhoneNumber: TextView get() = findViewById(R.id.tvPhoneNumber)
    private val textPinEntry: PinEntryEditText get() = findViewById(R.id.textPinEntry)
    private val tvResendTime: TextView get() = findViewById(R.id.tvResendTime)
    private val ivResendCode: ImageView get() = findViewById(R.id.ivResendCode)
    private val tvResendCode: TextView get() = findViewById(R.id.tvResendCode)
    private val forwardConstraintLayout: View get() = findViewById(R.id.forwardConstraintLayout)
    private val forwardImageView: View get() = findViewById(R.id.forwardImageView)
    private val forwardProgressBar: View get() = findViewById(R.id.forwardProgressBar)

    /****************************** BASE METHODS ******************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializer()
        listenersInitializer()
        // The same timer call runs again after a successful resend in onAPISuccessResponse.
        AppUtils.startTimer(this, tvResendTime, ivResendCode, tvResendCode)
    }

    override fun getActivityName(): String {
        return "Pin Verification"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_otp_verification
    }

    override fun receiveExtras(arguments: Bundle?) {
        // The !! throws when no extras bundle is passed; a missing or empty phone_number leaves
        // phoneNumber unchanged.
        if (!arguments!!.getString("phone_number").isNullOrEmpty()) {
            phoneNumber = arguments.getString("phone_number")
        }
    }

    private fun initializer() {
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // The country code is added in front for display only; the requests send phoneNumber as
        // stored.
        tvPhoneNumber.text = AppUtils.getCountryCode(this) + phoneNumber
    }

    private fun listenersInitializer(){

        forwardConstraintLayout.setOnClickListener(this)
        // Fires when the pin field is filled and goes straight to verifyPin, without the network
        // check the forward button makes.
        textPinEntry.setOnPinEnteredListener {
            verifyPin()
        }
        ivResendCode.setOnClickListener(this)
    }

    /****************************** VERIFY PIN ******************************/

    private fun pinVerification(pin: String) {
        showProgressBar()
        // The final argument 3 is the request id that onAPISuccessResponse matches to read the
        // result as a User; phoneNumber!! throws if no number was received.
        pinVerificationAPIRequest.pinVerification(
            this,
            this,
            phoneNumber!!,
            pin,
            3
        )
    }

    /****************************** Resend code to the user phone number ******************************/

    private fun resendCode() {
        // With no number there is nothing to send the code to, so the method returns without a
        // request.
        if (phoneNumber.isNullOrEmpty()) {
            return
        } else {
            resendCodeAPIRequest.resendCode(this, this, phoneNumber!!)
        }
    }

    /****************************** GLOBAL CLICK LISTENER ******************************/

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.forwardConstraintLayout -> {
                    /** Show loader on the button */
                    showProgressBar()
                    // The loader appears before the network check; if the entered code is too
                    // short, verifyPin hides it again.
                    if (ConnectivityReceiver.isNetworkConnected(this)) {
                        verifyPin()
                    } else {
                        AppUtils.showErrorDialog(this, getString(R.string.network_error_message))
                    }
                }

                R.id.ivResendCode -> {
                    // Unlike the forward button, this shows the loader only once the network is
                    // known to be up.
                    if (ConnectivityReceiver.isNetworkConnected(this)) {
                        /** Show loader on the button */
                        showProgressBar()
                        resendCode()
                    } else {
                        AppUtils.showErrorDialog(this, getString(R.string.network_error_message))
                    }

                }
            }
        }
    }

    /****************************** API RESPONSE LISTENER ******************************/

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // Every success hides the loader first, whichever request answered.
        hideProgressBar()
        when (requestId) {
            3 -> {
                // A user counts as verified only when it carries a non-empty phone; then home
                // opens with the task cleared and this screen finishes.
                val user: User = modelObject as User
                if (!user.phone.isNullOrEmpty()) {
                    AppUtils.callIntentClearTaskFlag(this, HomeActivity::class.java)
                    finish()
                } else {
                    AppUtils.showErrorDialog(this, getString(R.string.api_error_message))
                }
            }

            5 -> {
                // Request id 5 returns a Boolean; true restarts the resend countdown, and false
                // shows the generic API error.
                val resendCode = modelObject as Boolean
                if (resendCode) {
                    AppUtils.startTimer(this, tvResendTime, ivResendCode, tvResendCode)
                } else {
                    AppUtils.showErrorDialog(this, getString(R.string.api_error_message))
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * This overload hides the loader, while the overload that takes a message leaves the button as
     * it is.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        hideProgressBar()
    }

    /****************************** VALIDATE ALL FIELDS ******************************/

    private fun verifyPin() {

        AppUtils.hideKeyboard(this)
        val pin = textPinEntry.text.toString()

        // The pin must have at least 4 digits
        if (pin.isEmpty() || pin.length < 4) {
            hideProgressBar()
            Toast.makeText(this, "Please enter 4 digit verification code!!!", Toast.LENGTH_SHORT).show()
            return
        } else {
            pinVerification(pin)
        }
    }

    /****************************** SHOW PROGRESSBAR ON BUTTON ******************************/

    private fun showProgressBar() {
        // The loader gives the button a circle background and shows the spinner in place of the
        // arrow; hideProgressBar reverses all three changes.
        forwardConstraintLayout.background = ContextCompat.getDrawable(this, R.drawable.background_circle)
        forwardProgressBar.visibility = View.VISIBLE
        forwardImageView.visibility = View.GONE
    }

    /****************************** HIDE PROGRESSBAR ON BUTTON ******************************/

    private fun hideProgressBar() {
        forwardConstraintLayout.background = ContextCompat.getDrawable(this, R.drawable.round_edge_rectangle)
        forwardProgressBar.visibility = View.GONE
        forwardImageView.visibility = View.VISIBLE
    }
}
