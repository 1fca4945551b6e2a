/*
 * Second step of the password reset: shows the phone number received from the previous screen and
 * checks the PIN that the user types. The PIN is sent with the phone number through
 * ForgotPasswordPinVerificationAPIRequest, and a success with request id 4 opens
 * UpdatePasswordActivity with the phone number and the returned code, then finishes. The resend
 * icon asks for a new code, and a true result for id 5 restarts the AppUtils countdown on the
 * resend views. showProgressBar and hideProgressBar swap the forward button between a spinner and
 * an arrow: requests show it first, and both the success callback and the id-only error callback
 * hide it. BaseActivity.onCreate runs receiveExtras before initializer, so phoneNumber is already
 * set when it is displayed.
 */
package com.valratix.gharpar.views.activities

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.ForgotPasswordPinVerificationAPIRequest
import com.valratix.gharpar.apis_request.ResendCodeAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils

class ForgetOTPVerificationActivity : BaseActivity(), View.OnClickListener, APIResponseListener {
    /**
     * Set only from a non-empty "phone_number" extra; if it stays null, pin verification does
     * nothing and a resend tap throws.
     */
    private var phoneNumber: String? = null
    private val forgotPasswordPinVerificationAPIRequest = ForgotPasswordPinVerificationAPIRequest()
    private val resendCodeAPIRequest = ResendCodeAPIRequest()
    private val secondInMillis: Long = 1000 // number of milliseconds in a second

    override fun getRootLayoutId(): Int {
        return R.layout.activity_forget_otp_verification
    }

    override fun getActivityName(): String {
        return "Pin Verification"
    }

    /**
     * super.onCreate has already set the layout and read the extras, so the views and phoneNumber
     * are ready here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializer()
        listenersInitializer()

        val tvResendTime: TextView = findViewById(R.id.tvResendTime)
        val ivResendCode: ImageView = findViewById(R.id.ivResendCode)
        val tvResendCode: TextView = findViewById(R.id.tvResendCode)
        // Same timer call that a successful resend makes, so the countdown starts as soon as the
        // screen opens.
        AppUtils.startTimer(this, tvResendTime, ivResendCode, tvResendCode)
    }

    /**
     * variables initializer
     */
    private fun initializer() {

        val layout: ConstraintLayout = findViewById(R.id.container)
        // Animates size changes in the container, such as the forward button swapping between
        // spinner and arrow.
        layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val tvPhoneNumber: TextView = findViewById(R.id.tvPhoneNumber)
        // Shows the country code from AppUtils followed directly by phoneNumber.
        tvPhoneNumber.text = StringBuilder().append(AppUtils.getCountryCode(this)).append(phoneNumber)

    }

    /**
     * listener initializer
     */
    private fun listenersInitializer() {
        val forwardConstraintLayout: ConstraintLayout =
            findViewById(R.id.forwardConstraintLayout)
        forwardConstraintLayout.setOnClickListener(this)
        val textPinEntry: PinEntryEditText =
            findViewById(R.id.textPinEntry)
        // Completing the PIN verifies at once, without the network check that the forward button
        // does.
        textPinEntry.setOnPinEnteredListener { verifyPin() }
        val ivResendCode: ImageView = findViewById(R.id.ivResendCode)
        ivResendCode.setOnClickListener(this)
    }

    /**
     * @param phone phone paramater
     * @param code code paramater
     * this function for manipulating request for verifying pin
     */
    private fun pinVerification(phone: String?, code: String) {
        // With no phone number the call is skipped and no progress is shown.
        if (phone != null) {
            showProgressBar()
            forgotPasswordPinVerificationAPIRequest.forgotPasswordPinVerificationRepository(
                this,
                this,
                phone,
                code
            )
        }
    }

    /**
     * The caller shows progress first; the answer arrives in onAPISuccessResponse as id 5 or in an
     * error callback.
     */
    private fun resendCode(phone: String) {
        resendCodeAPIRequest.resendCode(this, this, phone)
    }

    /**
     * @param arguments bundle extra values
     * this is a overridden method which is use to receive extra values passed by activity bundle
     */
    override fun receiveExtras(arguments: Bundle?) {
        // The non-null bundle from BaseActivity makes the !! hold; an empty string leaves
        // phoneNumber unchanged.
        if (arguments!!.getString("phone_number") != null && !arguments.getString("phone_number")
                .isNullOrEmpty()
        ) {
            phoneNumber = arguments.getString("phone_number")
        }
    }

    /**
     * @param view view parameter
     * this method handle the event for single view clicks
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.forwardConstraintLayout -> {
                if (ConnectivityReceiver.isNetworkConnected(this)) {
                    verifyPin()
                } else {
                    AppUtils.showErrorDialog(
                        this,
                        getString(R.string.network_error_message)
                    )
                }

            }
            R.id.ivResendCode -> {
                if (ConnectivityReceiver.isNetworkConnected(this)) {
                    showProgressBar()
                    // Throws if no phone number was passed in.
                    resendCode(phoneNumber!!)
                } else {
                    AppUtils.showErrorDialog(
                        this,
                        getString(R.string.network_error_message)
                    )
                }

            }
        }
    }

    /**
     * @param modelObject model value
     * @param requestId request id
     *
     * this method receives api response from server
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        hideProgressBar()
        when (requestId) {
            // The server result is cast to the reset code String and forwarded with the phone
            // number to the password update screen.
            4 -> { // pin verification response
                val code: String = modelObject as String
                val bundle = Bundle()
                bundle.putString("phone_number", phoneNumber)
                bundle.putString("forget_password_code", code)
                AppUtils.callIntentBundleExtras(
                    this,
                    UpdatePasswordActivity::class.java,
                    bundle
                )
                // Finishing removes this screen, so back from the update screen does not return to
                // PIN entry.
                finish()
            }
            5 -> { // resend code response
                // true restarts the resend countdown, and false shows the generic API error
                // dialog.
                val isResendCode: Boolean = modelObject as Boolean
                if (isResendCode) {
                    val tvResendTime: TextView = findViewById(R.id.tvResendTime)
                    val ivResendCode: ImageView = findViewById(R.id.ivResendCode)
                    val tvResendCode: TextView = findViewById(R.id.tvResendCode)
                    AppUtils.startTimer(this, tvResendTime, ivResendCode, tvResendCode)
                } else {
                    AppUtils.showErrorDialog(
                        this,
                        getString(R.string.api_error_message)
                    )
                }
            }
        }
    }

    /**
     * @param id id parameter
     * this method receive errors from server
     */
    override fun onAPIErrorResponse(id: Int, errorMessage: String) {

    }

    /**
     * Only clears the progress state; no message is shown for this failure.
     */
    override fun onAPIErrorResponse(id: Int) {
        hideProgressBar()
    }

    private fun verifyPin() {
        AppUtils.hideKeyboard(this)
        val pinCode = findViewById<PinEntryEditText>(R.id.textPinEntry).text.toString()
        // Accepts any PIN of 4 or more characters: "123" shows the toast, while "1234" or "12345"
        // is sent.
        if (pinCode.isNotEmpty() && pinCode.length >= 4) {
            pinVerification(phoneNumber, pinCode)
        } else {
            // Resets the forward button even if it was not showing progress, because the pin
            // listener can call this directly.
            hideProgressBar()
            Toast.makeText(
                this,
                "Please enter 4 digit verification code!!!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * overridden onBackPressed for handling manually
     */
    override fun onBackPressed() {
        // This activity never sets a fragment, so BaseActivity falls through to default back
        // handling; finish() then closes the screen explicitly.
        super.onBackPressed()
        finish()
    }

    /**
     * Circle background with a visible spinner marks a request in progress; hideProgressBar
     * restores the rounded rectangle and the arrow.
     */
    private fun showProgressBar() {
        findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background =
            ContextCompat.getDrawable(this, R.drawable.background_circle)
        findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.forwardImageView).visibility = View.GONE
    }

    private fun hideProgressBar() {
        findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background =
            ContextCompat.getDrawable(this, R.drawable.round_edge_rectangle)
        findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.forwardImageView).visibility = View.VISIBLE
    }
}
