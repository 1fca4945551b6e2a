/*
 * Lets a signed-in user change their password. The submit button runs validateFields with shaking
 * on. Only when every check passes does changePasswordApi show the HomeActivity progress HUD, wrap
 * the three field values in a UserX inside a ChangePasswordModel and send them through
 * UpdatePasswordAPIRequest, with this fragment as the listener. On success the HUD is dismissed,
 * the returned object is shown as a toast and the fragment goes back. The error callback that
 * takes only a request id also dismisses the HUD.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.UpdatePasswordAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.ChangePasswordModel
import com.valratix.gharpar.models.UserX
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

class ChangePasswordFragment : BaseFragment(), APIResponseListener {
    companion object {
        fun changePasswordFragment(
        ): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    /**
     * One request object per fragment instance, reused on each submit.
     */
    private val updatePasswordAPIRequest = UpdatePasswordAPIRequest()

    override fun getFragmentName(): String {
        return "Change Password Fragment"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    override fun receiveExtras(bundle: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow and the system back both go through onBackPressed, which passes control
        // to BaseActivity.onSuperBackPressed.
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = getText(R.string.change_password_text)
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.submitImageButton).setOnClickListener {
            if (validateFields(true)) {
                changePasswordApi()
            }
        }
    }

    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
    }

    //====================================================================================================
    // Validate Fields
    //====================================================================================================
    private fun validateFields(needToShake: Boolean): Boolean {
        // The checks run in order: old password, new password, confirmation, then the match test.
        // The first failure returns false, so only that field shakes.
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
        // The old password is checked with AppUtils.isValidPassword, while the new password and
        // its confirmation only go through isValidEditText with the password-required message.
        if (!AppUtils.isValidPassword(requireContext(), requireView().findViewById(R.id.etOldPassword))) {
            if (needToShake) requireView().findViewById<EditText>(R.id.etOldPassword).startAnimation(
                shakeAnimation
            )
            return false
        }
        if (!AppUtils.isValidEditText(
                requireView().findViewById(R.id.etPassword),
                getString(R.string.password_required_text)
            )
        ) {
            if (needToShake) requireView().findViewById<EditText>(R.id.etPassword).startAnimation(
                shakeAnimation
            )
            return false
        }
        if (!AppUtils.isValidEditText(
                requireView().findViewById(R.id.etVerifyPassword),
                getString(R.string.password_required_text)
            )
        ) {
            if (needToShake) requireView().findViewById<EditText>(R.id.etVerifyPassword)
                .startAnimation(
                    shakeAnimation
                )
            return false
        }
        // The match test compares the raw text without trimming, so "abc" and "abc " count as
        // different. A mismatch sets an error on the confirmation field and never shakes, even
        // when needToShake is true.
        if (requireView().findViewById<EditText>(R.id.etPassword).text.toString() != requireView().findViewById<EditText>(
                R.id.etVerifyPassword
            ).text.toString()
        ) {
            requireView().findViewById<EditText>(R.id.etVerifyPassword).error =
                getString(R.string.password_does_not_match)
            return false
        }
        return true
    }

    //====================================================================================================
    //  Change Password API Call
    //====================================================================================================
    private fun changePasswordApi() {
        (context as HomeActivity).kProgressHud?.show()
        // UserX takes the old, new and confirmation text in that order, untrimmed.
        val user = UserX(
            requireView().findViewById<EditText>(R.id.etOldPassword).text.toString(),
            requireView().findViewById<EditText>(R.id.etPassword).text.toString(),
            requireView().findViewById<EditText>(R.id.etVerifyPassword).text.toString()
        )
        val changePasswordModel = ChangePasswordModel(
            user
        )
        // The outcome comes back through onAPISuccessResponse or one of the onAPIErrorResponse
        // methods below, and the HUD stays up until one of them dismisses it.
        updatePasswordAPIRequest.updatePassword(requireContext(), this, changePasswordModel)
    }

    //====================================================================================================
    // APIs Response Listener
    //====================================================================================================
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        (context as HomeActivity).kProgressHud?.dismiss()
        // modelObject is cast to String, so the success path expects the request to return a
        // message string; any other type would throw a ClassCastException here.
        Toast.makeText(requireContext(), modelObject as String, Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {

    }

    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }
}
