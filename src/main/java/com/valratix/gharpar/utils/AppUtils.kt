package com.valratix.gharpar.utils

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.kaopiz.kprogresshud.KProgressHUD
import com.valratix.gharpar.BuildConfig
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.DeleteAccountAPIRequest
import com.valratix.gharpar.applications.ApplicationManager
import com.valratix.gharpar.common.DialogBoxes
import com.valratix.gharpar.databinding.DialogAddOnsBinding
import com.valratix.gharpar.databinding.DialogAnniversaryBinding
import com.valratix.gharpar.databinding.DialogCheckUpBinding
import com.valratix.gharpar.databinding.DialogDeleteAccountBinding
import com.valratix.gharpar.databinding.DialogGiftHamperBinding
import com.valratix.gharpar.databinding.DialogInfoBinding
import com.valratix.gharpar.databinding.DialogLoyaltyPointsBinding
import com.valratix.gharpar.databinding.DialogPendingRatingsBinding
import com.valratix.gharpar.databinding.DialogUserAlreadyExitsBinding
import com.valratix.gharpar.databinding.RatingDailogBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.AcceptRejectListener
import com.valratix.gharpar.interfaces.ApplyListener
import com.valratix.gharpar.interfaces.CheckUpDialogClickListener
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.interfaces.DialogBoxListener
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.interfaces.RatingsButtonClickListener
import com.valratix.gharpar.interfaces.RatingsListener
import com.valratix.gharpar.interfaces.ServiceItemClickListener
import com.valratix.gharpar.interfaces.WindowStateListener
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.models.OrderJobsAttribute
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.ServiceAddon
import com.valratix.gharpar.models.User
import com.valratix.gharpar.views.activities.IntroActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.adapters.CitiesRecyclerAdapter
import com.valratix.gharpar.views.adapters.RatingsRecyclerAdapter
import com.valratix.gharpar.views.adapters.ServiceAddsOnAdapter
import com.valratix.gharpar.views.adapters.ServiceDetailsAdapter
import com.valratix.gharpar.views.fragments.FragmentCustomDialog

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App-wide helpers: request headers and parameters, the stored guest flag, screen changes,
 * field checks, date formats and the app's dialogs.
 */
object AppUtils {

    /**
     * True once the user has tapped a city in the city list of the welcome dialog
     * (showCitiesDialog clears it when the list opens).
     */
    @JvmField
    var isCitySelected: Boolean = false

    /**
     * Only one popular-service dialog may be open at a time; the dialog clears this when it closes.
     */
    @JvmField
    var isPopularServiceDialogOpen: Boolean = false

    // Callers read the analytics instance, the city flag and the guest flag both as properties and
    // through get/is functions; each pair is one value (the JvmName/JvmField keep their JVM names
    // apart).
    @get:JvmName("firebaseAnalyticsInstance")
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        // Created on first access from the application context, so the first access must come
        // after ApplicationManager.onCreate.
        FirebaseAnalytics.getInstance(ApplicationManager.getContext())
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

    fun isCitySelected(): Boolean = isCitySelected

    fun setPopularServiceDialogOpen(isOpen: Boolean) {
        isPopularServiceDialogOpen = isOpen
    }

    fun facebooksdk(context: Context): AppEventsLogger = AppEventsLogger.newLogger(context)

    /******************** Requests ********************/

    /**
     * JSON content type always; with isAuthorized the stored auth_token goes along as a bearer
     * token.
     */
    fun buildHeaders(isAuthorized: Boolean): HashMap<String, String> {
        val headers = HashMap<String, String>()
        if (isAuthorized) {
            // The token is read on every call, so a token stored at sign-in applies to the next
            // request.
            headers["Authorization"] = "Bearer " + PreferenceUtils.getValueForKey("auth_token", "")
        }
        // Set on every request, whether or not it carries a token.
        headers["Content-Type"] = "application/json"
        return headers
    }

    /**
     * Query of the home catalogue requests: the user's gender and location, the chosen city or else
     * the device position. Callers send the request only when the map has more than one entry.
     */
    fun makeRequestParameters(user: User): HashMap<String, String> {
        val parameters = HashMap<String, String>()
        if (!user.gender.isNullOrEmpty()) parameters["gender"] = user.gender!!
        // A chosen city wins over the device position. Latitude and longitude go only as a pair.
        // Example: gender set, no city, both coordinates set gives three entries.
        if (!user.cityId.isNullOrEmpty()) {
            parameters["city_id"] = user.cityId!!
        } else if (!user.latitude.isNullOrEmpty() && !user.longitude.isNullOrEmpty()) {
            parameters["latitude"] = user.latitude!!
            parameters["longitude"] = user.longitude!!
        }
        return parameters
    }

    /**
     * Shows the server's message. For requests made on the user's session (logoutOnUnauthorized),
     * a message saying the session is not authorized logs the user out once the dialog closes.
     */
    fun apiErrorResponse(activity: Activity, message: String, logoutOnUnauthorized: Boolean) {
        val dialog = errorDialog(activity, message)
        // The word may appear anywhere in the message and in any case, e.g. "User Unauthorized".
        if (logoutOnUnauthorized && message.lowercase(Locale.getDefault()).contains("unauthorized")) {
            // Logout waits for the dismiss so the message is read first. The dialog is cancelable,
            // so closing it with back logs out too.
            dialog.setOnDismissListener { logOut(activity) }
        }
        dialog.show()
    }

    /**
     * The app serves Pakistani mobile numbers, which are sent and shown after this code.
     */
    fun getCountryCode(context: Context): String {
        return "+92"
    }

    /******************** Guest user ********************/

    /**
     * Whether the app runs for a guest (a phone number only) rather than a registered user.
     */
    @get:JvmName("isGuestUserValue")
    val isGuestUser: Boolean
        get() = PreferenceUtils.getValueForKey("is_guest_user", false)

    fun isGuestUser(): Boolean = isGuestUser

    fun setGuestUser(isGuestUser: Boolean) {
        PreferenceUtils.setValueForKey("is_guest_user", isGuestUser)
    }

    /**
     * Drops the stored session (user, guest, token, carts) and starts over at the intro screen.
     */
    fun logOut(context: Context) {
        // Cleared before the intro starts so that it finds no session.
        PreferenceUtils.removeStoredValue("user_model")
        PreferenceUtils.removeStoredValue("guest_user_model")
        PreferenceUtils.removeStoredValue("user_welcome")
        PreferenceUtils.removeStoredValue("guest_user_welcome")
        PreferenceUtils.removeStoredValue("auth_token")
        PreferenceUtils.removeStoredValue("order_cart")
        PreferenceUtils.removeStoredValue("ecommerceCartSize")
        // The guest flag is stored as false rather than removed.
        setGuestUser(false)
        callIntentClearTaskFlag(context, IntroActivity::class.java)
    }

    /******************** Screens ********************/

    fun callIntent(context: Context, cls: Class<*>) {
        // With no NEW_TASK flag, this needs an activity context to start the screen.
        context.startActivity(Intent(context, cls))
    }

    /**
     * Starts the screen as the only one of a new task, so back cannot return to the old screens.
     */
    fun callIntentClearTaskFlag(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        // CLEAR_TASK works only together with NEW_TASK, and NEW_TASK also lets a non-activity
        // context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun callIntentStringExtras(context: Context, cls: Class<*>, key: String, value: String) {
        val intent = Intent(context, cls)
        intent.putExtra(key, value)
        context.startActivity(intent)
    }

    fun callIntentClearTaskFlagStringExtras(context: Context, cls: Class<*>, key: String, value: String) {
        val intent = Intent(context, cls)
        intent.putExtra(key, value)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * The bundle travels nested under the "bundle" extra, where the receiving screens read it.
     */
    fun callIntentBundleExtras(context: Context, cls: Class<*>, bundle: Bundle) {
        val intent = Intent(context, cls)
        intent.putExtra("bundle", bundle)
        context.startActivity(intent)
    }

    fun showBottomNavigationView(context: Context, bottomNavigationView: CardView) {
        bottomNavigationView.visibility = View.VISIBLE
    }

    fun hideBottomNavigationView(context: Context, bottomNavigationView: CardView) {
        bottomNavigationView.visibility = View.GONE
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new View has no window token, so the call hides nothing instead
        // of failing.
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardFromFragment(context: Context, view: View?) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view gives a null token, and then nothing is hidden.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Hides the resend icon and shows the seconds left until a new code may be asked for;
     * ResendCountDownTimer brings the icon back after 30 seconds.
     */
    fun startTimer(context: Context, tvResendTime: TextView, ivResendCode: ImageView, tvResendCode: TextView) {
        // The icon is hidden before the countdown starts, so no second code can be asked for while
        // it runs.
        ivResendCode.visibility = View.GONE
        tvResendTime.visibility = View.VISIBLE
        ResendCountDownTimer(tvResendTime, ivResendCode, tvResendCode, context).start()
    }

    /**
     * A toast for debug builds only.
     */
    fun DebugToast(context: Context, message: String) {
        if (BuildConfig.DEBUG) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /******************** Field checks ********************/
    // Each check puts its message on the field as its error and clears it once the field is valid.

    fun isValidEditText(editText: EditText, errorMessage: String): Boolean {
        // Text made only of spaces counts as empty.
        if (editText.text.toString().trim().isEmpty()) {
            editText.error = errorMessage
            return false
        }
        editText.error = null
        return true
    }

    fun isValidFullName(context: Context, editText: EditText): Boolean {
        return isValidEditText(editText, context.getString(R.string.first_name_error))
    }

    fun isValidPassword(context: Context, editText: EditText): Boolean {
        return isValidEditText(editText, context.getString(R.string.password_required_text))
    }

    fun isPasswordMatched(context: Context, password: EditText, verifyPassword: EditText): Boolean {
        // Compared exactly, with no trimming, so a trailing space makes the two differ. The error
        // goes on the second field.
        if (password.text.toString() != verifyPassword.text.toString()) {
            verifyPassword.error = context.getString(R.string.password_does_not_match)
            return false
        }
        verifyPassword.error = null
        return true
    }

    /**
     * A mobile number as typed after the +92 code: 10 digits starting with 3, e.g. 3001234567.
     */
    fun isValidPhone(context: Context, editText: EditText): Boolean {
        // Trimmed first. No leading 0 or country code is allowed, so "03001234567" fails and
        // "3001234567" passes.
        if (!editText.text.toString().trim().matches(Regex("3[0-9]{9}"))) {
            editText.error = context.getString(R.string.phone_error_text)
            return false
        }
        editText.error = null
        return true
    }

    /**
     * A CNIC has 13 digits; the dashes of the masked form (12345-1234567-1) are not counted.
     */
    fun isValidCNIC(context: Context, editText: EditText): Boolean {
        // Only digits are counted and any other characters are ignored. "12345-1234567-1" and
        // "1234512345671" both pass; 12 digits fail.
        if (editText.text.toString().count { it.isDigit() } != 13) {
            editText.error = context.getString(R.string.user_cninc_text)
            return false
        }
        editText.error = null
        return true
    }

    /******************** Dates ********************/

    /**
     * Reads date in inputFormat and writes it in outputFormat. asString gives that text; otherwise
     * the text is read back into a Date, so only the fields of outputFormat are kept (with
     * "yyyy-MM-dd" a whole day, for comparing days).
     */
    fun dateFormatter(date: String, outputFormat: String, inputFormat: String, asString: Boolean): Any {
        // Throws ParseException when date does not match inputFormat; only getFormatedDate catches
        // it.
        val parsed = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date)!!
        val formatted = SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed)
        // The round trip drops what outputFormat lacks. Example: input "yyyy-MM-dd HH:mm" with
        // output "yyyy-MM-dd" gives midnight of that day.
        return if (asString) formatted else SimpleDateFormat(outputFormat, Locale.getDefault()).parse(formatted)!!
    }

    /**
     * Writes an order date ("yyyy-MM-dd") in the given pattern; text that is not such a date is
     * given back as it is.
     */
    fun getFormatedDate(date: String, pattern: String): String {
        return try {
            // Parsing stops after the date, so a time after it is ignored. The default parser is
            // lenient, so a month or day out of range rolls over instead of failing.
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!
            SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * The city at the position, or null when the geocoder finds none or cannot be reached.
     */
    fun getCityName(context: Context, latitude: Double, longitude: Double): String? {
        return try {
            // The geocoder may give null or an empty list. Either gives null here, as does a
            // result without a locality.
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.locality
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /******************** Dialogs ********************/

    private fun createDialog(context: Context, view: View, cancelable: Boolean): Dialog {
        val dialog = Dialog(context)
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        // The transparent window background leaves only the layout's own shapes visible. The
        // window takes the full width and the height of its content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    private fun errorDialog(activity: Activity, message: String): Dialog {
        val binding = DialogInfoBinding.inflate(activity.layoutInflater)
        val dialog = createDialog(activity, binding.root, true)
        binding.headingTextView.text = activity.getString(R.string.error_text)
        binding.descriptionTextView.text = message
        binding.dialogImageView.setImageResource(R.drawable.ic_error)
        // Only the OK button is left, and it just closes the dialog.
        binding.optionTextView.visibility = View.GONE
        binding.cancelCardView.visibility = View.GONE
        binding.okButton.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    fun showErrorDialog(activity: Activity, message: String) {
        errorDialog(activity, message).show()
    }

    /**
     * A question with two answers: OK goes to listener.onButtonOkClicked, which closes the dialog
     * when it is done; the other option closes it and goes to listener.onOptionClicked.
     */
    fun showWarningDialog(activity: Activity, message: String, dialogBox: DialogBoxes, listener: DialogBoxListener) {
        val binding = DialogInfoBinding.inflate(activity.layoutInflater)
        // Not cancelable, so back cannot close it; only the two options can.
        val dialog = createDialog(activity, binding.root, false)
        binding.headingTextView.visibility = View.GONE
        binding.descriptionTextView.text = message
        binding.cancelCardView.visibility = View.GONE
        binding.optionTextView.visibility = View.VISIBLE
        // OK does not close the dialog. The listener gets it and must dismiss it.
        binding.okButton.setOnClickListener { listener.onButtonOkClicked(dialogBox, dialog) }
        binding.optionTextView.setOnClickListener {
            // The dialog is closed before the listener runs, so the listener receives a dialog
            // that is already dismissed.
            dialog.dismiss()
            listener.onOptionClicked(dialogBox, dialog)
        }
        dialog.show()
    }

    /**
     * The phone is registered already; the button takes the user to sign in.
     */
    fun showUserAlreadyExitsDialog(context: Context, phone: String) {
        val binding = DialogUserAlreadyExitsBinding.inflate(LayoutInflater.from(context))
        val dialog = createDialog(context, binding.root, true)
        // The country code is put in front of the phone, e.g. "+923001234567".
        binding.tvPhoneNumber.text = getCountryCode(context) + phone
        binding.btnSignIn.setOnClickListener {
            dialog.dismiss()
            callIntentStringExtras(context, UserSessionActivity::class.java, "fragment_name", "SignIn")
        }
        dialog.show()
    }

    /**
     * Last step of the welcome dialogs; its button finishes them ("finish_dialog").
     */
    fun showSetupCompletedDialog(dialog: FragmentCustomDialog) {
        dialog.updateWelcomeDialogUI(
            "setup_completed_like_dialog", R.string.setup_completed_text,
            R.string.setup_completed_description_text, R.string.ok_text, null, null, null,
            R.drawable.ic_dialog_heart, R.color.colorGreen, null
        )
        dialog.setButtonTags("finish_dialog", null)
    }

    /**
     * Turns the welcome dialog into the city list; its button ("set_selected_city") goes on once a
     * city has been tapped.
     */
    fun showCitiesDialog(dialog: FragmentCustomDialog, context: Context, cities: List<CityModel>) {
        // Reset each time the list opens, so a tap from an earlier list does not count.
        isCitySelected = false
        dialog.updateWelcomeDialogUI(
            "select_your_city_like_dialog", R.string.select_city_text,
            R.string.select_city_description_text, R.string.ok_text, null, null, null, null, null,
            CitiesRecyclerAdapter(context, cities, object : ItemClickListener {
                // Only the one-argument callback marks a city as tapped.
                override fun itemClicked(clickId: Int, model: Any) {}

                override fun itemClicked(model: Any) {
                    isCitySelected = true
                }
            })
        )
        dialog.setButtonTags("set_selected_city", null)
    }

    /**
     * Asks for the ratings of one completed order's jobs. Submit hands the dialog to
     * submitButtonClicked, which checks the ratings; the cross skips the order by its id.
     */
    fun showPendingOrderRatingDialog(
        activity: Activity,
        order: OrderModel,
        ratingsListener: RatingsListener,
        dialogBox: DialogBoxes,
        orderfeedbacks: MutableList<OrderJobsAttribute>,
        ratingsButtonClickListener: RatingsButtonClickListener
    ) {
        val binding = DialogPendingRatingsBinding.inflate(activity.layoutInflater)
        // Not cancelable: only submit or the cross can end it.
        val dialog = createDialog(activity, binding.root, false)
        binding.orderIdTextView.text = activity.getString(R.string.order_id_text) + order.id
        binding.dateAndTimeTextView.text =
            getFormatedDate(order.order_date ?: "", "yyyy MMMM, dd") + " - " + order.order_time
        binding.rvOrderJobs.layoutManager = LinearLayoutManager(activity)
        binding.rvOrderJobs.adapter = RatingsRecyclerAdapter(activity, order, orderfeedbacks, ratingsListener)
        binding.btnSubmitRating.setOnClickListener {
            ratingsButtonClickListener.submitButtonClicked(dialogBox, dialog)
        }
        binding.cancelImageView.setOnClickListener {
            // The order must have an id; otherwise this tap throws.
            ratingsButtonClickListener.skippedButtonClicked(order.id!!, dialogBox, dialog)
        }
        dialog.show()
    }

    /**
     * The order's gift offer: promotion picture, message, a button that claims it and a note.
     */
    fun showCheckupDialog(
        activity: Activity,
        message: String,
        promotionImage: String,
        buttonText: String,
        specialNote: String,
        listener: CheckUpDialogClickListener
    ) {
        val binding = DialogCheckUpBinding.inflate(activity.layoutInflater)
        val dialog = createDialog(activity, binding.root, false)
        // The placeholder shows while the picture loads and stays if it fails.
        Glide.with(activity).load(promotionImage).placeholder(R.drawable.gharpar_placeholder).into(binding.logo)
        binding.tvLearn.text = message
        binding.btnPositive.text = buttonText
        binding.bottomText.text = specialNote
        binding.btnPositive.setOnClickListener {
            // The dialog closes before the listener runs.
            dialog.dismiss()
            listener.onPositiveClick()
        }
        binding.closeImg.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Offers the gift hamper: yes goes to listener.onAccept, which closes the dialog; no goes to
     * listener.onReject and closes it.
     */
    fun showGiftHamperDialog(context: Context, content: String, listener: AcceptRejectListener) {
        val binding = DialogGiftHamperBinding.inflate(LayoutInflater.from(context))
        // This dialog is built with AlertDialog rather than createDialog. It is not cancelable, so
        // only yes or no can end it.
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.desc.text = content
        // Yes does not close the dialog. The listener gets it and must dismiss it.
        binding.yes.setOnClickListener { listener.onAccept(dialog) }
        binding.no.setOnClickListener {
            // The listener runs before the dismiss, so it still receives an open dialog.
            listener.onReject(dialog)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The anniversary coupon as a scratch card: the apply button shows once the card is scratched
     * off and hands the dialog to listener.onApply.
     */
    fun showAnniversaryDialog(context: Context, discount: Int, listener: ApplyListener) {
        val binding = DialogAnniversaryBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.amount.text = discount.toString()
        // Hidden until the scratch area is revealed, so nothing can be applied unseen.
        binding.apply.visibility = View.GONE
        binding.scratchArea.setRevealListener(AnniversaryRevealListener(binding.apply))
        // Apply does not close the dialog; the listener gets it.
        binding.apply.setOnClickListener { listener.onApply(dialog) }
        binding.cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The add-ons of one service. While it is open windowStateListener knows, so no second one
     * opens. isAddServiceToCart (massage services) allows one add-on, which must be chosen, and
     * choosing it adds the service at position through serviceDetailsAdapter.
     */
    fun showAddOnDialog(
        context: Context,
        serviceAddons: List<ServiceAddon>,
        serviceId: Int,
        dataUpdateListener: DataUpdateListener,
        serviceItemClickListener: ServiceItemClickListener,
        windowStateListener: WindowStateListener,
        isAddServiceToCart: Boolean,
        serviceDetailsAdapter: ServiceDetailsAdapter,
        position: Int
    ) {
        val binding = DialogAddOnsBinding.inflate(LayoutInflater.from(context))
        val dialog = createDialog(context, binding.root, true)
        // The must-select note shows only when an add-on has to be chosen.
        binding.tvMustSelectAddon.visibility = if (isAddServiceToCart) View.VISIBLE else View.GONE
        binding.rvAddOn.layoutManager = LinearLayoutManager(context)
        // No host view: this dialog has no tick/cross indicator for the adapter to animate.
        binding.rvAddOn.adapter = ServiceAddsOnAdapter(
            context, serviceAddons, null, serviceId, dataUpdateListener,
            serviceItemClickListener, "", isAddServiceToCart, position, serviceDetailsAdapter
        )
        binding.ivCancel.setOnClickListener { dialog.dismiss() }
        // Dismissal covers the cross, back and an outside tap alike, so the open state is always
        // cleared.
        dialog.setOnDismissListener { windowStateListener.isWindowOpen(false) }
        // The open state is marked before showing, so no second add-on dialog can start in
        // between.
        windowStateListener.isWindowOpen(true)
        dialog.show()
    }

    /**
     * Asks before deleting the account; on the server's yes the user is logged out.
     */
    fun showDeleteAccountDialog(activity: Activity, userId: Int) {
        val binding = DialogDeleteAccountBinding.inflate(activity.layoutInflater)
        val dialog = createDialog(activity, binding.root, true)
        // One progress view serves every tap on delete in this dialog.
        val kProgressHud = KProgressHUD(activity)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.btnDelete.setOnClickListener {
            kProgressHud.show()
            DeleteAccountAPIRequest().deleteAccount(activity, userId, object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    kProgressHud.dismiss()
                    dialog.dismiss()
                    // Success must carry the server's message as a String, or this cast throws.
                    Toast.makeText(activity, modelObject as String, Toast.LENGTH_SHORT).show()
                    // Logging out clears the session and starts a new task at the intro screen,
                    // which drops this screen too.
                    logOut(activity)
                }

                override fun onAPIErrorResponse(requestId: Int) {
                    // Errors only hide the progress. The dialog stays open, so the user can try
                    // again or cancel.
                    kProgressHud.dismiss()
                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {
                    kProgressHud.dismiss()
                }
            })
        }
        dialog.show()
    }

    /**
     * Shown after a rating of 3 or less.
     */
    fun ratingDialog(activity: Activity) {
        val binding = RatingDailogBinding.inflate(activity.layoutInflater)
        val dialog = createDialog(activity, binding.root, true)
        binding.closeImg.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shown after a good rating: the user's membership code to copy or share as a referral.
     */
    fun loyaltyDialog(activity: Activity, code: String) {
        val binding = DialogLoyaltyPointsBinding.inflate(activity.layoutInflater)
        val dialog = createDialog(activity, binding.root, true)
        // Built once per dialog; copy and share both use this whole text.
        val invitation = "Hi,\n\nTo get 18% discount on your first order from HomeGlow Beauty Services please use my referral code \"" +
                code + "\"" + "\n\nPlace your order now! \napp.homeglow.example"
        binding.refferalCode.text = code
        val copy = View.OnClickListener {
            val clipboard = ContextCompat.getSystemService(activity, ClipboardManager::class.java) as ClipboardManager
            // The whole invitation is copied, not just the code.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", invitation))
            Toast.makeText(activity, "Code Copied", Toast.LENGTH_SHORT).show()
        }
        binding.copyimage.setOnClickListener(copy)
        binding.copytext.setOnClickListener(copy)
        val share = View.OnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "HomeGlow Referral Code")
            shareIntent.putExtra(Intent.EXTRA_TEXT, invitation)
            activity.startActivity(Intent.createChooser(shareIntent, "HomeGlow"))
        }
        binding.sharebtn.setOnClickListener(share)
        binding.shareImg.setOnClickListener(share)
        // All three share views open the same chooser.
        binding.share.setOnClickListener(share)
        binding.closeImg.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
