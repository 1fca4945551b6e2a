/*
 * Collects the customer's CNIC as the last step of an order and saves it on the user. The field
 * gets dashes inserted as digits are typed. Pressing Done or Enter, or tapping the forward button,
 * calls getCnic, which validates the field, turns the button into a spinner, stores the unmasked
 * value on HomeActivity's appUser and sends a user update. The response callbacks restore the
 * button and, for request id 15, replace this screen with OrderPlacedFragment. The fragment
 * assumes HomeActivity hosts it and casts its context to that class.
 */
package com.valratix.gharpar.views.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.UserUpdateAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.santalu.maskara.widget.MaskEditText

/**
 * Use the [FragmentCNIC.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentCNIC : BaseFragment(), View.OnClickListener, APIResponseListener {

    /**
     * One request object is kept for the fragment's lifetime and reused on every submit. It
     * reports back through this fragment's APIResponseListener methods.
     */
    private val userUpdateAPIRequest = UserUpdateAPIRequest()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.hideBottomNavigationView(
            requireActivity(),
            (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView)
        )
        // Shows the order id from HomeActivity's current order model, appended to the localized
        // prefix.
        requireView().findViewById<TextView>(R.id.tvOrderId).text =
            (getString(R.string.your_order_id_text) + (context as HomeActivity).orderModel.custom_order_id)


        // Listeners are attached only once the view exists, because each one finds its views
        // through requireView().
        textChangeListener()
        registerClicks()
        imeOption(view)
    }

    private fun registerClicks() {
        requireView().findViewById<ConstraintLayout>(R.id.forwardConstraintLayout)
            .setOnClickListener(this)
    }

    private fun imeOption(view: View) {

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the submit.
        requireView().findViewById<MaskEditText>(R.id.etCNIC).setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboardFromFragment(requireContext(), view)
                getCnic()
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forwardConstraintLayout -> {
                getCnic()
            }
        }
    }

    private fun getCnic() {
        if (inputValidation(true)) {
            showProgressBar()
            val appUser = (context as HomeActivity).appUser
            // The unmasked text is stored, so the dashes the watcher inserts are not saved. The
            // updated user is written back onto the activity before the request is sent.
            appUser.cnic = requireView().findViewById<MaskEditText>(R.id.etCNIC)?.unMasked
            (context as HomeActivity).appUser = appUser
            userUpdateAPIRequest.updateUser(requireContext(), this, appUser, isPinSent = false)
        }
    }

    /**
     * Passing false validates without shaking the field; the only caller passes true.
     */
    private fun inputValidation(animate : Boolean): Boolean {
        val shake: Animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
        if (AppUtils.isValidCNIC(
                requireContext(),
                requireView().findViewById<MaskEditText>(R.id.etCNIC)
            )
        ) {
            return true
        } else {
            if (animate){
                requireView().findViewById<MaskEditText>(R.id.etCNIC).startAnimation(shake)
            }
            return false
        }
    }

    private fun textChangeListener() {
        requireView().findViewById<MaskEditText>(R.id.etCNIC).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            private var isDeleting = false

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Records whether this edit removed characters, so afterTextChanged does not
                // re-add a dash the user just erased. For example, backspace on "12345-" gives
                // before 1 and count 0, which sets this flag to true and leaves the text at
                // "12345".
                isDeleting = before > count
            }

            override fun afterTextChanged(s: Editable) {
                // Typing the fifth digit turns "12345" into "12345-", and reaching length 13
                // ("12345-1234567") adds a second dash. The append runs this watcher again with
                // length 6 or 14, which matches neither case, so it does not loop.
                if (!isDeleting && (s.length == 5 || s.length == 13)) {
                    s.append("-")
                }
            }
        })
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // The response can arrive after the fragment is detached. Without this check,
        // hideProgressBar and requireContext would run without a host.
        if (context != null) {
            hideProgressBar()
            when (requestId) {
                15 -> {
                    (requireContext() as BaseActivity).changeFragment(
                        OrderPlacedFragment(),
                        fragmentName,
                        R.id.containerMainFragment,
                        true
                    )
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {

    }

    /**
     * Restores the forward button so the user can try again.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        hideProgressBar()
    }

    /**
     * Turns the forward button into a circular loading state. hideProgressBar reverses exactly
     * these three changes.
     */
    private fun showProgressBar() {
        val safeContext: Context? = context
        if (safeContext != null) {
            requireView().findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background =
                ContextCompat.getDrawable(safeContext, R.drawable.background_circle)
            requireView().findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.forwardImageView).visibility = View.GONE
        }
    }

    private fun hideProgressBar() {
        val safeContext: Context? = context
        if (safeContext != null) {
            requireView().findViewById<ConstraintLayout>(R.id.forwardConstraintLayout).background =
                ContextCompat.getDrawable(safeContext, R.drawable.round_edge_rectangle)
            requireView().findViewById<ProgressBar>(R.id.forwardProgressBar).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.forwardImageView).visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance() = FragmentCNIC()
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    /**
     * This screen is not put on the back stack when it is shown.
     */
    override fun addToBackStack() = false

    override fun getFragmentName(): String {
        return "Fragment CNIC"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_cnic
    }
}
