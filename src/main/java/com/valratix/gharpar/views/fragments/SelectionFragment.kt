/*
 * Shows a two-card choice screen, one card leading to the e-commerce product list and the other to
 * the services home, and drives the first-run welcome dialog chain on top of it. When the view is
 * created, it hides the bottom navigation and reads the user and welcome flags from HomeActivity
 * and preferences. It then starts the cities request and either opens the welcome dialog or
 * requests settings, and it always requests the cart. Each welcome step is one reused dialog whose
 * button tags route back into onDialogFragmentViewClicked, so every tag branch sets up the next
 * step. API results return here and are told apart by request id.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.CitiesAPIRequest
import com.valratix.gharpar.apis_request.EcommerceUserCartApiRequest
import com.valratix.gharpar.apis_request.SettingsApiRequest
import com.valratix.gharpar.apis_request.UserUpdateAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.DialogFragmentClicks
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.models.DialogFragmentButtonProperties
import com.valratix.gharpar.models.SettingsModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import java.util.ArrayList
import java.util.HashMap

/**
 * The fragment is its own dialog-click, API-response and view-click listener, so dialog buttons,
 * server replies and card taps all come back to the methods below.
 */
class SelectionFragment : BaseFragment(), DialogFragmentClicks, APIResponseListener,
    View.OnClickListener {

    /**
     * One dialog instance serves every welcome step: updateWelcomeDialogUI and setButtonTags
     * rewrite its content and tags in place instead of opening a new dialog per step.
     */
    private val welcomeTypeFragmentCustomDialog = FragmentCustomDialog(this,false,"main_welcome_dialog_type",null)
    var user: User? = null
    /**
     * True while the welcome chain is open. It is set when the dialog is first shown and cleared
     * by finish_dialog. It also decides whether API callbacks hide the dialog's own progress bar
     * or kProgressHud.
     */
    private var isWelcomeBoxes = false
    private val citiesAPIRequest = CitiesAPIRequest()
    /**
     * Starts empty and is replaced only by a non-empty cities response, so an empty reply keeps
     * the previous list.
     */
    private var citiesList: List<CityModel> = ArrayList()
    private val settingsAPIRequest = SettingsApiRequest()
    /**
     * Dismissed in the set_changed_selected_city branch once the user has a city id.
     */
    private var changeLocationFragmentCustomDialog = FragmentCustomDialog(this,false,"main_change_location_dialog_type",null)
    private var isLocationSet = false
    private var kProgressHud : KProgressHUD? = null
    /**
     * Both welcome flags default to true when the preference is absent, so a user with no stored
     * value sees the welcome dialog.
     */
    private var guestUserWelcome: Boolean = false
    private var userWelcome: Boolean = false
    private val userCartApiRequest = EcommerceUserCartApiRequest()
    private var userCartResponse: UserCartResponse? = null

    companion object{
        fun selectionFragment() : SelectionFragment{
            return SelectionFragment()
        }
    }


    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun getFragmentName(): String {
       return "Selection Fragment"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_selection
    }

    override fun receiveExtras(arguments: Bundle?) {}

    /**
     * Inflates the same layout that getRootLayoutId reports, with attachToRoot false because the
     * fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the host is HomeActivity. The same assumption holds for every context
        // cast in this file.
        AppUtils.hideBottomNavigationView(requireContext(), (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView))
        user = (requireActivity() as HomeActivity).getAppUser()
        guestUserWelcome = PreferenceUtils.getValueForKey("guest_user_welcome",true)
        userWelcome = PreferenceUtils.getValueForKey("user_welcome",true)
        // Offline, neither cities nor the welcome dialog nor settings are requested; only the
        // error dialog is shown.
        if(ConnectivityReceiver.isNetworkConnected(requireContext())){
            getCities()
            // Example: a logged-in user with user_welcome true, or a guest with guest_user_welcome
            // true, gets the dialog, but only if it is not already open; a guest with
            // guest_user_welcome false falls to the else branch.
            if (!isWelcomeBoxes && (!AppUtils.isGuestUser() && userWelcome || AppUtils.isGuestUser() && guestUserWelcome)) {
                isWelcomeBoxes = true
                if (activity != null) welcomeTypeFragmentCustomDialog.show(childFragmentManager, "")
            }else {
                val isCalledFragment = (context as HomeActivity).callingFragment
                // Settings are requested and the guest event logged only when HomeActivity has no
                // callingFragment value.
                if(isCalledFragment.isNullOrEmpty()){
                    getSettings()
                    if (AppUtils.isGuestUser()) {
                        logGuestUserEvent()
                    }
                }
            }
        }else AppUtils.showErrorDialog(requireActivity(), requireContext().getString(R.string.network_error_message))
        // Runs whether or not the device is online, and the cart reply is handled as request 47 in
        // onAPISuccessResponse.
        userCartApiRequest.getEcommerceUserCart(requireContext(),this)
        registerClicks()
    }

    /**
     * Registers five views per card so that a tap anywhere on the card counts. requireView is
     * valid here because this runs from onViewCreated.
     */
    private fun registerClicks(){
        requireView().findViewById<ConstraintLayout>(R.id.ecommerce).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clImage).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ecommerceImage).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.saleTitle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvShopNow).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.service).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clServiceImage).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.serviceImage).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.serviceTitle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvBookNow).setOnClickListener(this)
    }

    /**
     * Any exception in a branch is caught and printed, so a failed step leaves the dialog as it is
     * instead of crashing the screen.
     */
    override fun onDialogFragmentViewClicked(dialogFragmentButtonProperties: DialogFragmentButtonProperties) {
        try {
            println("Item Clicked")
            // The tags set in the branches below form this chain: push_notifications_dialog, then
            // enable_geo_locations_dialog, then select_your_city_dialog, then gender
            // (set_gender_male or set_gender_female) after set_selected_city, then the
            // setup-completed dialog, whose finish_dialog closes everything.
            when (dialogFragmentButtonProperties.firstButtonTag) {
                "enable_geo_locations_dialog" -> {
                    user = (context as HomeActivity).getAppUser()
                    welcomeTypeFragmentCustomDialog.updateWelcomeDialogUI("push_notifications_like_dialog", R.string.location_text, R.string.location_description_text,
                            R.string.select_city_text, R.string.empty_string, null, null,
                            R.drawable.ic_city, R.color.colorDialogBlue, null)
                    welcomeTypeFragmentCustomDialog.setButtonTags("select_your_city_dialog", "select_your_city_dialog")
                }
                "push_notifications_dialog" -> {
                    welcomeTypeFragmentCustomDialog.updateWelcomeDialogUI("push_notifications_like_dialog", R.string.notification_text, R.string.notification_description_text,
                            R.string.subscribe_text, R.string.not_now_text, null, null,
                            R.drawable.ic_dialog_push_notifications, R.color.colorDialogMaroon, null)
                    (context as HomeActivity).isUserNeedToUpdateOnServer = true
                    // Both buttons, Subscribe and Not now, carry the same tag, so either one
                    // advances to the location step.
                    welcomeTypeFragmentCustomDialog.setButtonTags("enable_geo_locations_dialog", "enable_geo_locations_dialog")
                }
                "setup_completed_dialog" -> {
                    AppUtils.showSetupCompletedDialog(welcomeTypeFragmentCustomDialog)
                }
                "error_dialog" -> {
                    welcomeTypeFragmentCustomDialog.updateWelcomeDialogUI("welcome_dialog", R.string.error_text, R.string.api_error_meaasage_text,
                            R.string.ok_text, null, null, R.drawable.ic_cross,
                            R.drawable.ic_error, null, null)
                    // The OK button sends the user back to the location step.
                    welcomeTypeFragmentCustomDialog.setButtonTags("enable_geo_locations_dialog", null)
                }
                "set_selected_city" -> {
                    // If the user already has a gender, the gender step is skipped and the setup
                    // is finished at once; without a selected city, the dialog stays on this step.
                    if (AppUtils.isCitySelected()) {
                        user = (context as HomeActivity).getAppUser()
                        if (!user!!.gender.isNullOrEmpty()) finishPreferencesDialogs()
                        else {
                            welcomeTypeFragmentCustomDialog.updateWelcomeDialogUI("push_notifications_like_dialog", R.string.gender_text, R.string.gender_description_text,
                                    R.string.male_text, R.string.female_text, null, null,
                                    R.drawable.ic_dialog_heart, R.color.colorDialogBlue, null)
                            welcomeTypeFragmentCustomDialog.setButtonTags("set_gender_male", "set_gender_female")
                        }
                    } else AppUtils.DebugToast(requireContext(), "Must select a city.")
                }
                "set_changed_selected_city" -> {
                    // With a city id, the cart is cleared and the change-location dialog closed.
                    // Without one, a progress indicator is shown and isLocationSet reset. In both
                    // cases the user is written back to HomeActivity and read again.
                    user = (context as HomeActivity).getAppUser()
                    val cityID = user!!.cityId
                    if (!cityID.isNullOrEmpty()) {
                        (context as HomeActivity).clearCart()
                        changeLocationFragmentCustomDialog.dismiss()
                    }else {
                        if(isWelcomeBoxes) welcomeTypeFragmentCustomDialog.showProgressBar()
                        else kProgressHud?.show()
                        isLocationSet = false
                    }
                    (requireActivity() as HomeActivity).setAppUser(user!!)
                    user = (requireActivity() as HomeActivity).getAppUser()
                }
                "select_your_city_dialog" -> {
                    // Uses the cached list when present. Otherwise getCities is called, and the
                    // dialog opens only if it returns a non-null list.
                    if (citiesList.isEmpty()) {
                        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
                            val cities = getCities()
                            if (cities != null)
                                AppUtils.showCitiesDialog(welcomeTypeFragmentCustomDialog, requireContext(), cities)
                        } else AppUtils.showErrorDialog(requireActivity(),
                                getString(R.string.network_error_message))
                    } else AppUtils.showCitiesDialog(welcomeTypeFragmentCustomDialog, requireContext(), citiesList)
                }
                "set_gender_male" -> {
                    user = (context as HomeActivity).getAppUser()
                    // This changes the user object obtained from HomeActivity;
                    // finishPreferencesDialogs then stores it back if it has a city or both
                    // coordinates.
                    user!!.gender = "Male"
                    finishPreferencesDialogs()
                    (context as HomeActivity).isUserNeedToUpdateOnServer = true
                    if (user!!.gender != null && user!!.pushNotification) (context as HomeActivity).oneSignal
                }
                "set_gender_female" -> {
                    user = (context as HomeActivity).getAppUser()
                    (context as HomeActivity).isUserNeedToUpdateOnServer = true
                    user!!.gender = "Female"
                    finishPreferencesDialogs()
                    if (user!!.gender != null && user!!.pushNotification) (context as HomeActivity).oneSignal
                }
                "finish_dialog" -> {
                    // The pending flag is cleared before the update is sent, so a second finish
                    // does not send it twice. onAPIErrorResponse sets the flag again if request 15
                    // fails.
                    if ((context as HomeActivity).isUserNeedToUpdateOnServer) {
                        (context as HomeActivity).isUserNeedToUpdateOnServer = false
                        val user = UserUpdateAPIRequest()
                        user.updateUser(requireContext(), this, (context as HomeActivity).getAppUser(), false)
                        if ((context as HomeActivity).getAppUser().gender != null && (context as HomeActivity).getAppUser().pushNotification) (context as HomeActivity).oneSignal
                    }
                    // Saves that the welcome chain was completed; this flag is only written here.
                    PreferenceUtils.setValueForKey("is_finish_dialog_called", true)
                    welcomeTypeFragmentCustomDialog.dismiss()
                    isWelcomeBoxes = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns whatever citiesList holds when getCities on the request returns: the list if it is
     * non-empty, else null. The callback fills citiesList only for request id 10 with a non-empty
     * result.
     */
    private fun getCities():List<CityModel>?{
        citiesAPIRequest.getCities(requireContext(), object : APIResponseListener {
            override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                // 10: cities request
                if(requestId == 10){
                    // An unchecked cast; a model of any other type would throw here.
                    val temp = modelObject as MutableList<CityModel>
                    if(temp.isNotEmpty())
                        citiesList = temp
                }
            }
            override fun onAPIErrorResponse(requestId: Int) {}
            override fun onAPIErrorResponse(requestId: Int, message: String) {}
        })
        return if(citiesList.isNotEmpty()) citiesList else null
    }

    /**
     * Writes the user back to HomeActivity only when it has a city id, or both latitude and
     * longitude. Example: no city id, a latitude but an empty longitude means no write. The
     * setup-completed dialog is shown in every case.
     */
    private fun finishPreferencesDialogs(){
        try{
            if (!user!!.cityId.isNullOrEmpty() || !user!!.latitude.isNullOrEmpty() && !user!!.longitude.isNullOrEmpty()) {
                val cityName = user!!.cityId
                cityName?.isNotEmpty()
                (context as HomeActivity).setAppUser(user!!)
            }
            AppUtils.showSetupCompletedDialog(welcomeTypeFragmentCustomDialog)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The progress indicator is hidden before the request id is checked, so it closes for any
     * successful reply.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if(isWelcomeBoxes) welcomeTypeFragmentCustomDialog.hideProgressBar()
        else kProgressHud?.dismiss()
        try{
            // 15: user update, 28: settings, 47: e-commerce cart
            if(requestId == 15){
                (context as HomeActivity).kProgressHud?.dismiss()
                (context as HomeActivity).setAppUser(modelObject as User)
                user = (context as HomeActivity).getAppUser()
            }
            if(requestId == 28){
                (context as HomeActivity).kProgressHud?.dismiss()
                (context as HomeActivity).settingsModel = modelObject as SettingsModel
            } else if (requestId == 47) {
                (context as HomeActivity).kProgressHud?.dismiss()
                userCartResponse = modelObject as UserCartResponse
                // Stores the number of cart products in preferences under ecommerceCartSize.
                PreferenceUtils.setValueForKey("ecommerceCartSize", userCartResponse!!.products.size)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Hides the same indicator as the success path, then stops if the fragment is detached or the
     * host is not HomeActivity.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if(isWelcomeBoxes) welcomeTypeFragmentCustomDialog.hideProgressBar()
        else kProgressHud?.dismiss()
        val homeActivity = activity as? HomeActivity ?: return
        homeActivity.kProgressHud?.dismiss()
        // A failed user update stays pending, so the next finish sends it again.
        if (requestId == 15) homeActivity.isUserNeedToUpdateOnServer = true
    }

    /**
     * Errors that come with a message hide no progress indicator and change no state.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * Sets the guest's Firebase user properties. Gender, phone and cnic fall back to an empty
     * string, while id and city_id go through toString, which gives the text "null" when the value
     * is null.
     */
    private fun logGuestUserEvent() {
        AppUtils.getFirebaseAnalytics().logEvent("guest_user", ParametersBuilder().bundle)
        AppUtils.getFirebaseAnalytics().setUserProperty("user_id", user?.id.toString())
        AppUtils.getFirebaseAnalytics().setUserProperty("gender", user?.gender ?: "")
        AppUtils.getFirebaseAnalytics().setUserProperty("phone_number", user?.phone ?: "")
        AppUtils.getFirebaseAnalytics().setUserProperty("cnic", user?.cnic ?: "")
        AppUtils.getFirebaseAnalytics().setUserProperty("city_id", user?.cityId.toString())
    }

    /**
     * Uses the city id when the user has one; otherwise it sends lat and lng taken from the user's
     * coordinates. Example: an empty city id sends only lat and lng, never city_id.
     */
    private fun getSettings(){
        val requestBody = HashMap<String,String>()
        val cityId = (context as HomeActivity).getAppUser().cityId
        if(!cityId.isNullOrEmpty()) requestBody["city_id"] = (context as HomeActivity).getAppUser().cityId.toString()
        else{
            requestBody["lat"] = (context as HomeActivity).getAppUser().latitude.toString()
            requestBody["lng"] = (context as HomeActivity).getAppUser().longitude.toString()
        }
        (context as HomeActivity).kProgressHud?.show()
        settingsAPIRequest.getSettings(requireContext(),requestBody,this)
    }

    /**
     * Each id maps to one of two destinations: the five ecommerce-card views open the product list
     * and the five service-card views open the services home.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ecommerce -> moveToEcommerceScreen()
            R.id.clImage -> moveToEcommerceScreen()
            R.id.ecommerceImage -> moveToEcommerceScreen()
            R.id.saleTitle -> moveToEcommerceScreen()
            R.id.tvShopNow -> moveToEcommerceScreen()
            R.id.service -> moveToHomeScreen()
            R.id.clServiceImage -> moveToHomeScreen()
            R.id.serviceImage -> moveToHomeScreen()
            R.id.serviceTitle -> moveToHomeScreen()
            R.id.tvBookNow -> moveToHomeScreen()
        }
    }

    /**
     * Stores the selectedTAG value "service" before replacing the main container, so the choice is
     * in preferences when the next screen loads.
     */
    private fun moveToHomeScreen() {
        PreferenceUtils.setValueForKey("selectedTAG", "service")
        (requireActivity() as BaseActivity).changeFragment(
            HomeFragment.homeFragment(),
            getFragmentName(),
            R.id.containerMainFragment,
            true
        )
    }

    /**
     * Stores the selectedTAG value "sale", then replaces the same container with the product
     * fragment.
     */
    private fun moveToEcommerceScreen() {
        PreferenceUtils.setValueForKey("selectedTAG", "sale")
        (requireActivity() as BaseActivity).changeFragment(
            EcommerceProductFragment.ecommerceProductFragment(),
            getFragmentName(),
            R.id.containerMainFragment,
            true
        )
    }
}
