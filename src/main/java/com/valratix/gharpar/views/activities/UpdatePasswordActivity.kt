/*
 * Sets a new password at the end of the forgot-password flow. The phone number and reset code
 * arrive in the extras. When the forward button or the confirm field's Enter/Done is used, the new
 * password is checked for validity and against the confirmation, and only then sent with the phone
 * and code. The button shows a spinner from sending until a response method hides it. A success
 * with request id 6 carries a User: if it has a phone, the user is stored, marked non-guest and
 * sent home with the task cleared; otherwise an error dialog is shown.
 */
package com.valratix.gharpar.views.activities

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.ForgotPasswordChangeAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils

class UpdatePasswordActivity : BaseActivity(), View.OnClickListener, APIResponseListener {

    // region variables
    private var phoneNumber: String? = null
    /**
     * Both values stay null until receiveExtras finds a non-empty nested bundle; updatePassword
     * unwraps them with !!, so sending without them throws.
     */
    private var forgetPasswordCode: String? = null
    private val forgotPasswordChangeAPIRequest = ForgotPasswordChangeAPIRequest()
    // endregion

    /*
     * initiated on activity create
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialize listeners here
        listenersInitializer()
        textViewFocusChangeListener()
        imeOption()

        // This animates layout size changes inside the container; it relies on the layout giving
        // the container a LayoutTransition, because a null one makes this line throw.
        findViewById<ConstraintLayout>(R.id.container).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /*
     * will initialize listeners here
     * */
    private fun listenersInitializer() {
        findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).setOnClickListener(this)
    }

    /*
* On ime Option
* */
    private fun imeOption() {
        // This runs on any event with the Enter key code, or on the IME Done action; returning
        // false lets the editor's default handling run as well.
        findViewById<EditText>(R.id.etVerifyPassword).setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->

            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {

                // hide keyboard first
                AppUtils.hideKeyboard(this)

                if (passwordValidation(true)) {
                    updatePassword(findViewById<EditText>(R.id.etNewPassword).text.toString().trim())
                }
            }

            false
        })
    }

    /*
     * will send the new password together with the reset code
     * */
    private fun updatePassword(password: String) {

        // Only the trimmed new password is sent; the confirmation field is checked but never sent.
        // The button stays busy until onAPISuccessResponse or the requestId-only
        // onAPIErrorResponse calls hideProgressBar.
        showProgressBar()

        forgotPasswordChangeAPIRequest.updateForgotPassword(
            this,
            this,
            phoneNumber!!,
            forgetPasswordCode!!,
            password
        )
    }

    /*
     * will do all button clicks
     * */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forwardConstraintLayout -> {
                AppUtils.hideKeyboard(this)
                if (passwordValidation(true)) {
                    updatePassword(findViewById<EditText>(R.id.etNewPassword).text.toString().trim())
                }
            }
        }
    }

    /**
     * will perform the API success actions
     *  @param  requestId means which api calling
     *  @param  modelObject user data
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        hideProgressBar()
        when (requestId) {
            6 -> {
                // The cast makes modelObject a User for the rest of the branch and throws if
                // request 6 returns another type. A null or empty phone counts as a failed update:
                // nothing is stored and the generic API error dialog is shown.
                modelObject as User

                // storing user into preferences
                if ((modelObject.phone ?: "").isNotEmpty()) {

                    AppUtils.setGuestUser(false)

                    // The user is stored under "user_model" after the guest flag is cleared and
                    // before HomeActivity starts with a cleared task.
                    PreferenceUtils.putModel("user_model", modelObject)

                    // call home activity screen with flags
                    AppUtils.callIntentClearTaskFlag(
                        this,
                        HomeActivity::class.java
                    )
                    // finishing activity
                    finish()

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
     * will perform the API error actions
     *  @param  requestId means which api calling
     */
    override fun onAPIErrorResponse(requestId: Int) {
        // Only this requestId-only error resets the button; the message variant below is empty and
        // leaves the progress state as it is.
        hideProgressBar()
    }

    /**
     * error messages are ignored here
     *  @param  requestId means which api calling
     *  @param  message default message
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {

    }

    /*
     * will receive extras in this method
     * */
    override fun receiveExtras(extras: Bundle?) {

        // getting extras if the bundle is not empty
        if (!extras!!.getBundle("bundle")!!.isEmpty()) {
            // This is reached only when the extras and their "bundle" entry both exist, since the
            // check above unwraps both with !! and throws otherwise. An empty nested bundle skips
            // this block and leaves both fields null.
            val arguments = extras.getBundle("bundle")!!
            phoneNumber = arguments.getString("phone_number")

            forgetPasswordCode =
                arguments.getString("forget_password_code")
        }
    }

    /*
     * will override this method to set activity resource layout
     * */
    override fun getRootLayoutId(): Int {
        return R.layout.activity_update_password
    }

    /*
     * will check password validation
     * */
    private fun passwordValidation(flag: Boolean): Boolean {

        // The checks run in order and stop at the first failure: an invalid new password shakes
        // etNewPassword, and otherwise a mismatch shakes etVerifyPassword. The flag only turns the
        // shake on, and both callers pass true. Example: a valid new password with a different
        // confirmation returns false after shaking only the confirmation field.
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)

        if (!AppUtils.isValidPassword(
                this,
                findViewById<EditText>(R.id.etNewPassword)
            )
        ) {
            if (flag) findViewById<EditText>(R.id.etNewPassword).startAnimation(shake)
            return false
        } else if (!AppUtils.isPasswordMatched(this, findViewById<EditText>(R.id.etNewPassword), findViewById<EditText>(R.id.etVerifyPassword))) {
            if (flag) findViewById<EditText>(R.id.etVerifyPassword).startAnimation(shake)
            return false
        }

        return true
    }

    /*
     * will check password on focus change
     * */
    private fun textViewFocusChangeListener() {
        // When the new-password field loses focus, its validity is checked; the result is ignored
        // here, so nothing is blocked.
        findViewById<EditText>(R.id.etNewPassword).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) AppUtils.isValidPassword(this, findViewById<EditText>(R.id.etNewPassword))
        }
    }

    /**
     * In the progress state the button gets a circle background and a spinner in place of the
     * arrow image; hideProgressBar restores all three.
     */
    private fun showProgressBar() {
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

    override fun getActivityName(): String = "Reset Password Activity"
}
