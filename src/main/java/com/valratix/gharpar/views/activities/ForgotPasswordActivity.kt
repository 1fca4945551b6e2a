/*
 * First step of the password reset: takes a phone number, pre-filled from a "phone_number" extra
 * when present, and asks the server to send a code to it. Input is checked by
 * AppUtils.isValidPhone before anything is sent, and the submit comes from either the forward
 * button or the keyboard's enter/done action. A KProgressHUD is shown while
 * ForgotPasswordAPIRequest runs and is dismissed in the success and id-only error callbacks. When
 * request id 2 returns true, ForgetOTPVerificationActivity opens with the field's current text as
 * "phone_number".
 */
package com.valratix.gharpar.views.activities

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.ForgotPasswordAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.utils.AppUtils

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener, APIResponseListener {
    /**
     * Created in initializer, which must run before forgetPassword or any response callback uses
     * it with !!.
     */
    private var kProgressHud: KProgressHUD? = null
    private val forgotPasswordAPIRequest = ForgotPasswordAPIRequest()


    override fun getRootLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun getActivityName(): String {
        return "Forgot Password Activity"
    }

    /**
     * @param savedInstanceState savedInstanceState value
     *
     * Initial method that get fired on activity open
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializer()
        listenersInitializer()
        imeOption()
    }

    /**
     *  this function initialize all variable and objects
     */
    private fun initializer() {

        val layout: ConstraintLayout = findViewById(R.id.container)
        layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // The HUD is created here but shown only when a request starts.
        kProgressHud = KProgressHUD(this).setLabel("Please wait!!!")

    }

    private fun imeOption() {
        findViewById<EditText>(R.id.etPhoneNumber).setOnEditorActionListener { _, actionId, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(this)
                if (phoneValidation()) {
                    forgetPassword(findViewById<EditText>(R.id.etPhoneNumber).text.toString().trim())
                }
            }
            false
        }
    }

    private fun listenersInitializer() {
        findViewById<ImageButton>(R.id.forwardImageButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
    }

    /**
     * Shows the HUD before the request so every response path has something to dismiss.
     */
    private fun forgetPassword(phone: String) {
        kProgressHud!!.show()
        forgotPasswordAPIRequest.forgetPassword(
            this,
            this,
            phone
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.forwardImageButton -> {
                AppUtils.hideKeyboard(this)
                if (phoneValidation()) {
                    forgetPassword(findViewById<EditText>(R.id.etPhoneNumber).text.toString().trim())
                }
            }
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        kProgressHud!!.dismiss()
        when (requestId) {
            2 -> { // forgot password response
                val isVerify: Boolean = modelObject as Boolean
                // false only dismisses the HUD and leaves the user on this screen. The phone
                // number is read again from the field here, so text edited during the request is
                // what gets passed on.
                if (isVerify) {
                    AppUtils.callIntentStringExtras(
                        this,
                        ForgetOTPVerificationActivity::class.java,
                        "phone_number",
                        findViewById<EditText>(R.id.etPhoneNumber).text.toString().trim()
                    )
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int) {
        // Dismisses the HUD without any message to the user.
        kProgressHud!!.dismiss()
    }

    /**
     * The bundle is non-null when BaseActivity calls this, and the layout is already set, so the
     * field can be filled here.
     */
    override fun receiveExtras(arguments: Bundle?) {
        if (arguments!!.getString("phone_number") != null && !arguments.getString("phone_number")
                .isNullOrEmpty()
        ) {
            findViewById<EditText>(R.id.etPhoneNumber).setText(arguments.getString("phone_number"))
        }
    }

    override fun onAPIErrorResponse(id: Int, errorMessage: String) {

    }

    /**
     * phone validation
     * @return boolean response
     */
    private fun phoneValidation(): Boolean {
        // An invalid number focuses the field, shakes it and returns false, so no request is sent.
        val shake: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
        if (!AppUtils.isValidPhone(this, findViewById<EditText>(R.id.etPhoneNumber))) {
            findViewById<EditText>(R.id.etPhoneNumber).requestFocus()
            findViewById<EditText>(R.id.etPhoneNumber).startAnimation(shake)
            return false
        }
        return true
    }


}
