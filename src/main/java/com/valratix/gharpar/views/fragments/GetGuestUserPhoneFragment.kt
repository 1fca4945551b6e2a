/*
 * Asks a guest for a phone number, validates it and, when the device is online, sends a guest
 * sign-up request with it. The forward button and the keyboard's done action both go through
 * getPhone, which shows HomeActivity's progress HUD before the request. The success callback reads
 * a Boolean: true logs a sign-up event and replaces this screen with SelectionFragment, while
 * false shows the already-exists dialog for the typed number. An error with request id 13 shows
 * the same dialog. Back leaves for IntroActivity rather than popping the fragment.
 */
package com.valratix.gharpar.views.fragments

import android.content.Context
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

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.GuestSignUpAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.IntroActivity
import com.valratix.gharpar.views.activities.UserSessionActivity

class GetGuestUserPhoneFragment : BaseFragment(), View.OnClickListener, APIResponseListener {

    private val guestSignUpAPIRequest: GuestSignUpAPIRequest = GuestSignUpAPIRequest()

    companion object {
        fun getUserPhoneFragment(): GetGuestUserPhoneFragment {
            return GetGuestUserPhoneFragment()
        }

        // Opens UserSessionActivity with a fragment_name extra of SignIn, so callers can route to
        // sign-in without a fragment instance.
        fun switchToSignIn(context: Context) {
            AppUtils.callIntentStringExtras(
                context,
                UserSessionActivity::class.java,
                "fragment_name",
                "SignIn"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the country-code label from AppUtils before any input.
        requireView().findViewById<TextView>(R.id.countryCodeTextView).text = AppUtils.getCountryCode(requireContext())
        registerClicks()
        imeOption(view)
    }

    private fun imeOption(view: View) {
        // Uses the same trigger as the forward button: Enter or Done submits, and returning false
        // lets the editor's default handling continue.
        requireView().findViewById<EditText>(R.id.etPhoneNumber).setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboardFromFragment(requireContext(), view)
                getPhone()
            }
            false
        }
    }

    private fun registerClicks() {
        requireView().findViewById<ImageButton>(R.id.forwardImageButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
    }

    /**
     * Only the phone field is checked, and the shake plays only when animate is true and that
     * field fails.
     */
    private fun inputValidation(animate: Boolean): Boolean {
        val shake: Animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake)
        if (!AppUtils.isValidPhone(requireContext(), requireView().findViewById(R.id.etPhoneNumber))) {
            if (animate) requireView().findViewById<EditText>(R.id.etPhoneNumber).startAnimation(shake)
            return false
        }
        return true
    }

    private fun getPhone() {
        if (inputValidation(true)) {
            // Connectivity is checked before the HUD is shown, so when offline there is no HUD to
            // dismiss, only an error dialog.
            if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
                (activity as HomeActivity).kProgressHud?.show()
                guestSignUpAPIRequest.guestSignUp(
                    requireContext(),
                    this,
                    requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
                )
            } else {
                // The dialog helper takes an Activity, so the context is cast; this relies on the
                // fragment being attached.
                AppUtils.showErrorDialog(
                    context as android.app.Activity,
                    requireContext().getString(R.string.network_error_message)
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // The back arrow leads to the same exit as the system back handler.
                R.id.backImageView -> onBackPressed()
                R.id.forwardImageButton -> getPhone()
            }
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // The HUD is dismissed whenever an activity exists, even if the view is already gone.
        if (activity != null) {
            (activity as HomeActivity).kProgressHud?.dismiss()
        }
        // Navigation below runs only while the fragment is still attached; a late response is
        // ignored.
        if (activity == null || view == null) return
        when (requestId) {
            // guest sign-up request; the result tells whether the user is new
            13 -> {
                // True logs the sign-up event and moves on to SelectionFragment; false shows the
                // dialog with the number as typed.
                if (modelObject as Boolean) {
                    AppUtils.facebooksdk(requireContext()).logEvent("guest_user_signup")
                    (activity as BaseActivity).changeFragment(
                        SelectionFragment.selectionFragment() as BaseFragment, fragmentName,
                        R.id.containerMainFragment, false
                    )
                } else {
                    AppUtils.showUserAlreadyExitsDialog(
                        requireContext(),
                        requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
                    )
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int) {
        if (activity != null) {
            (activity as HomeActivity).kProgressHud?.dismiss()
        }
        // Only an existing number (13) shows the already-exists dialog; other errors (-1) have
        // shown their own message.
        if (activity == null || view == null || requestId != 13) return
        // The dialog reads the number that is still in the field, so it shows what the guest
        // typed.
        AppUtils.showUserAlreadyExitsDialog(
            requireContext(),
            requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
        )
    }

    override fun onBackPressed() {
        // Leaves through AppUtils.callIntentClearTaskFlag to IntroActivity instead of popping the
        // fragment.
        AppUtils.callIntentClearTaskFlag(requireContext(), IntroActivity::class.java)
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun getFragmentName(): String {
        return "Guest User Phone"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_get_guest_user_phone
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

}
