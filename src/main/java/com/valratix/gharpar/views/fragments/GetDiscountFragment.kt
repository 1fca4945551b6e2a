/*
 * Collects a guest's first name, last name, CNIC and password, checks them, writes them onto the
 * user held by HomeActivity, and sends a user-update request. onViewCreated sets up the header,
 * focus checks, click handling and the keyboard action. Both the forward button and the keyboard's
 * done action lead to getGuestUserDetails, which runs inputValidation before building the request.
 * The request reports back through the APIResponseListener callbacks; these dismiss the activity's
 * progress HUD and, for request id 16, move on to OTPVerificationFragment with the returned User.
 * The fragment must be hosted by HomeActivity, because it casts its context to that class
 * throughout.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.UserUpdateAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.santalu.maskara.widget.MaskEditText

class GetDiscountFragment : BaseFragment(), View.OnClickListener, APIResponseListener {

    private val userUpdateAPIRequest: UserUpdateAPIRequest = UserUpdateAPIRequest()

    companion object {
        fun getDiscountFragment(): GetDiscountFragment {
            return GetDiscountFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the bottom navigation card while this form is shown; the cast fails if the host is
        // not HomeActivity.
        AppUtils.hideBottomNavigationView(
            requireActivity(),
            (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView)
        )

        requireView().findViewById<TextView>(R.id.tvFragmentName).text = "Get Discount"
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backImageView).visibility = View.GONE

        textViewFocusListener()
        registerClicks()
        imeOption(view)
    }

    private fun imeOption(view: View) {
        // Submits from the verify-password field when the keyboard sends Enter or the Done action.
        // Since && binds tighter than ||, a Done action counts even when no key event is given.
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        requireView().findViewById<EditText>(R.id.etVerifyPassword).setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboardFromFragment(requireContext(), view)
                getGuestUserDetails()
            }
            false
        }
    }

    private fun registerClicks() {
        requireView().findViewById<ImageButton>(R.id.forwardImageButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.forwardImageButton -> getGuestUserDetails()
            }
        }
    }

    private fun getGuestUserDetails() {
        if (inputValidation(true)) {
            (context as HomeActivity).kProgressHud?.show()

            // The activity must already hold a user, because the !! throws if appUser is null. The
            // form values are then written straight onto that object.
            val appUser: User = (context as HomeActivity).appUser!!
            appUser.first_name = requireView().findViewById<EditText>(R.id.etFirstName).text.toString()
            appUser.last_name = requireView().findViewById<EditText>(R.id.etLastName).text.toString()
            // unMasked gives the CNIC text without the mask's formatting characters.
            appUser.cnic = requireView().findViewById<MaskEditText>(R.id.etCNIC)?.unMasked
            appUser.password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
            appUser.password_confirmation = requireView().findViewById<EditText>(R.id.etVerifyPassword).text.toString()
            (context as HomeActivity).appUser = appUser
            // The fragment is the listener, so the outcome arrives in onAPISuccessResponse or
            // onAPIErrorResponse, which hide the HUD shown above.
            userUpdateAPIRequest.updateUser(requireContext(), this, appUser, true)
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, shaking only that field
     * when animate is true; it returns true only if all five checks pass. For example, with a
     * first name entered and the last name empty, it returns false at the second check, shakes
     * etLastName, and never looks at the CNIC or the passwords.
     */
    private fun inputValidation(animate: Boolean): Boolean {
        val shake: Animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake)
        if (!AppUtils.isValidEditText(requireView().findViewById(R.id.etFirstName), getString(R.string.first_name_error))) {
            if (animate) requireView().findViewById<EditText>(R.id.etFirstName).startAnimation(shake)
            return false
        } else if (!AppUtils.isValidEditText(requireView().findViewById(R.id.etLastName), getString(R.string.last_name_error))) {
            if (animate) requireView().findViewById<EditText>(R.id.etLastName).startAnimation(shake)
            return false
        } else if (!AppUtils.isValidCNIC(requireContext(), requireView().findViewById(R.id.etCNIC))) {
            if (animate) requireView().findViewById<MaskEditText>(R.id.etCNIC).startAnimation(shake)
            return false
        } else if (!AppUtils.isValidPassword(requireContext(), requireView().findViewById(R.id.etPassword))) {
            if (animate) requireView().findViewById<EditText>(R.id.etPassword).startAnimation(shake)
            return false
        } else if (!AppUtils.isPasswordMatched(
                requireContext(),
                requireView().findViewById(R.id.etPassword),
                requireView().findViewById(R.id.etVerifyPassword)
            )
        ) {
            if (animate) requireView().findViewById<EditText>(R.id.etVerifyPassword).startAnimation(shake)
            return false
        }
        return true
    }

    /**
     * Re-runs a field's check when that field loses focus and ignores the result, so problems show
     * up before submit. The verify-password field has no such listener; the password match is
     * checked only in inputValidation.
     */
    private fun textViewFocusListener() {
        requireView().findViewById<EditText>(R.id.etFirstName).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                AppUtils.isValidEditText(
                    requireView().findViewById(R.id.etFirstName),
                    getString(R.string.first_name_error)
                )
            }
        }

        requireView().findViewById<EditText>(R.id.etLastName).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                AppUtils.isValidEditText(
                    requireView().findViewById(R.id.etLastName),
                    getString(R.string.last_name_error)
                )
            }
        }

        requireView().findViewById<MaskEditText>(R.id.etCNIC).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                AppUtils.isValidCNIC(requireContext(), requireView().findViewById(R.id.etCNIC))
            }
        }

        requireView().findViewById<EditText>(R.id.etPassword).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                AppUtils.isValidPassword(requireContext(), requireView().findViewById(R.id.etPassword))
            }
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // A response may arrive after the fragment has been detached; the null-context check then
        // skips both the HUD and the navigation.
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
            // Only request id 16 is acted on, and any other id just dismisses the HUD. The User
            // from the response is handed to OTPVerificationFragment, and this fragment's name is
            // passed along to changeFragment.
            when (requestId) {
                // user update request
                16 -> {
                    (requireContext() as BaseActivity).changeFragment(
                        OTPVerificationFragment.otpVerificationFragment(
                            (modelObject as User)
                        ) as BaseFragment,
                        getFragmentName(), R.id.containerMainFragment, true
                    )
                }
            }
        }
    }

    /**
     * On failure only the HUD is dismissed, and the guest stays on the form with the input still
     * in place.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun onBackPressed() {

    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun getFragmentName(): String {
        return "Get Discount Fragment"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_get_discount
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }
}
