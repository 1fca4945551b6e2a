/*
 * Checks a one-time code sent to a phone number in two flows. The first is a normal sign-in hosted
 * by UserSessionActivity, started with a phone number. The second is a guest-user check hosted by
 * HomeActivity, started with a User. The factory methods store the argument, receiveExtras reads
 * it into phoneNumber and user, and onViewCreated shows the number, wires the listeners and starts
 * the resend countdown. A code can be sent by finishing the pin entry or by tapping the forward
 * button. It goes out as request 3, or 21 for guests, and a resend goes out through
 * ResendCodeAPIRequest. onAPISuccessResponse routes replies by ids 3, 5 and 21. The forward button
 * also acts as the progress indicator, switched by showProgressBar and hideProgressBar.
 */
package com.valratix.gharpar.views.fragments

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
import com.valratix.gharpar.apis_request.PinVerificationAPIRequest
import com.valratix.gharpar.apis_request.ResendCodeAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.UserSessionActivity

class OTPVerificationFragment : BaseFragment(), View.OnClickListener, APIResponseListener {

    /**
     * The number shown on screen and sent for verification and resend; it comes either from the
     * "phone_number" argument or from user.phone.
     */
    private var phoneNumber: String? = null
    /**
     * Set only in the guest branch of receiveExtras; pinVerification relies on it with !! when the
     * guest flag is set.
     */
    private var user: User? = null
    private val pinVerificationAPIRequest = PinVerificationAPIRequest()
    private val resendCodeAPIRequest = ResendCodeAPIRequest()

    companion object {
        // Stores the number under "phone_number", the key that receiveExtras reads in its
        // non-guest branch.
        fun otpVerificationFragment(phoneNumber: String) =
            OTPVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString("phone_number", phoneNumber)
                }
            }

        // Puts no "phone_number" key, so receiveExtras sees an empty value and takes the guest
        // branch.
        fun otpVerificationFragment(user: User) =
            OTPVerificationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializer()
        listenersInitializer()
        // The countdown starts as soon as the view exists; a successful resend (id 5) starts it
        // again.
        AppUtils.startTimer(
            requireContext(), requireView().findViewById(R.id.tvResendTime),
            requireView().findViewById(R.id.ivResendCode), requireView().findViewById(R.id.tvResendCode)
        )
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun getFragmentName(): String = "OTP Verification"

    override fun getRootLayoutId(): Int = R.layout.activity_otp_verification

    override fun addToBackStack(): Boolean = false

    override fun receiveExtras(arguments: Bundle?) {
        // Guest users arrive with a User object from HomeActivity, others with a phone number from UserSessionActivity
        if (requireArguments().getString("phone_number").isNullOrEmpty() || AppUtils.isGuestUser()) {
            user = arguments?.getParcelable("user")
            // If no "user" parcel is present, phoneNumber stays null.
            if (user != null) phoneNumber = user!!.phone
            AppUtils.hideBottomNavigationView(
                requireActivity(),
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        } else {
            phoneNumber = arguments?.getString("phone_number")
            (context as UserSessionActivity).findViewById<ConstraintLayout>(R.id.topBar).visibility =
                View.GONE
        }
    }

    /**
     * The body is empty, so this fragment adds no back-press handling of its own.
     */
    override fun onBackPressed() {
    }

    private fun initializer() {
        // Lets size and position changes inside the container animate, such as the forward button
        // switching between its spinner and its arrow.
        requireView().findViewById<ConstraintLayout>(R.id.container).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        // The country code from AppUtils comes directly before the number, with no separator.
        requireView().findViewById<TextView>(R.id.tvPhoneNumber).text =
            "${AppUtils.getCountryCode(requireContext())}${phoneNumber}"
    }

    private fun listenersInitializer() {
        requireView().findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).setOnClickListener(this)
        // Finishing the pin entry calls verifyPin directly, with no network check, unlike the
        // forward button.
        requireView().findViewById<PinEntryEditText>(R.id.textPinEntry).setOnPinEnteredListener {
            verifyPin()
        }
        requireView().findViewById<ImageView>(R.id.ivResendCode).setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.forwardConstraintLayout -> {
                showProgressBar()
                // The spinner is turned on before the network check; only when connected does the
                // pin go on to verification.
                if (ConnectivityReceiver.isNetworkConnected(requireContext()))
                    verifyPin()
                else
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        getString(R.string.network_error_message)
                    )
            }
            R.id.ivResendCode -> {
                if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
                    showProgressBar()
                    resendCode()
                } else
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        getString(R.string.network_error_message)
                    )
            }
        }
    }

    private fun verifyPin() {
        AppUtils.hideKeyboard(requireActivity())
        val pin: String =
            requireView().findViewById<PinEntryEditText>(R.id.textPinEntry).text.toString()
        // Needs at least 4 characters: "12" shows the toast and restores the button, while "1234"
        // is sent.
        if (!pin.isNullOrEmpty() && pin.length >= 4) {
            pinVerification(pin)
        } else {
            hideProgressBar()
            Toast.makeText(
                requireContext(),
                "Please enter 4 digit verification code!!!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun pinVerification(pin: String) {
        showProgressBar()
        // The request id picks how the reply is handled: 21 for guests, using user.phone, and 3
        // for everyone else, using phoneNumber.
        if (AppUtils.isGuestUser()) {
            if (user!!.phone != null) {
                pinVerificationAPIRequest.pinVerification(
                    requireContext(), this,
                    user!!.phone!!, pin, 21
                )
            }
        } else {
            pinVerificationAPIRequest.pinVerification(
                requireContext(), this,
                phoneNumber!!, pin, 3
            )
        }
    }

    private fun resendCode() {
        // With no number, no request is made.
        if (!phoneNumber.isNullOrEmpty()) {
            resendCodeAPIRequest.resendCode(
                requireContext(), this,
                phoneNumber!!
            )
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // Returns before any view lookup if the reply arrives after the view is gone.
        if (view == null) return
        hideProgressBar()
        when (requestId) {
            // phone verification
            3 -> {
                // Success is judged by a non-empty phone on the returned User; the app then opens
                // HomeActivity with the task cleared.
                val onBoardingResponseModel: User = modelObject as User
                if (!onBoardingResponseModel.phone.isNullOrEmpty()) {
                    AppUtils.callIntentClearTaskFlag(requireContext(), HomeActivity::class.java)
                } else {
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        getString(R.string.api_error_message)
                    )
                }
            }
            // resend code
            5 -> {
                // The resend reply is a Boolean: true restarts the countdown, false shows the
                // error dialog.
                if (modelObject as Boolean)
                    AppUtils.startTimer(
                        requireContext(), requireView().findViewById(R.id.tvResendTime),
                        requireView().findViewById(R.id.ivResendCode), requireView().findViewById(R.id.tvResendCode)
                    )
                else
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        getString(R.string.api_error_message)
                    )
            }
            // guest user verification
            21 -> {
                // Clears the guest flag and both stored guest entries, keeps the returned User on
                // HomeActivity, and then swaps in OrderPlacedFragment in containerMainFragment.
                AppUtils.setGuestUser(false)
                PreferenceUtils.removeStoredValue("guest_user_model")
                PreferenceUtils.removeStoredValue("guest_user_welcome")
                (context as HomeActivity).appUser = modelObject as User
                (requireActivity() as BaseActivity).changeFragment(
                    OrderPlacedFragment(), getFragmentName(),
                    R.id.containerMainFragment, true
                )
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * Only restores the forward button; nothing is shown to the user.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        hideProgressBar()
    }

    /**
     * Turns the forward button into a circle with a spinner and hides its arrow; hideProgressBar
     * undoes each of the three changes. Both skip the work when there is no context.
     */
    private fun showProgressBar() {
        if (context != null) {
            requireView().findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_circle)
            requireView().findViewById<ProgressBar>(R.id.forwardProgressBar).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.forwardImageView).visibility = View.GONE
        }
    }

    private fun hideProgressBar() {
        if (context != null) {
            requireView().findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.round_edge_rectangle)
            requireView().findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.forwardImageView).visibility = View.VISIBLE
        }
    }
}
