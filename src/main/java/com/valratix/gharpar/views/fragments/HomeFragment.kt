/*
 * Runs the home screen: cached deals, service categories and popular services are shown at once
 * from preferences, then refreshed from the server and cached again. onViewCreated calls
 * getSavedData, loadData and viewInitializer. The settings, deals, categories and popular-service
 * responses all land in onAPISuccessResponse, which branches on request id and calls checkError
 * once the three availability flags are all non-null. onResume registers the connectivity and
 * location receivers and onPause removes them, and both resume and reconnection go through
 * initializeAndLoadData. Around this sit a first-run welcome dialog chain for city or location and
 * gender, a pending-order rating loop that walks pendingOrders by index, a popular-service popup
 * with add-ons that writes into the activity's cart, and a first-discount dialog.
 */
package com.valratix.gharpar.views.fragments

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kaopiz.kprogresshud.KProgressHUD
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.CitiesAPIRequest
import com.valratix.gharpar.apis_request.DealsAPIRequest
import com.valratix.gharpar.apis_request.MilestonesAPIRequest
import com.valratix.gharpar.apis_request.OrderFeedbackApiRequest
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.apis_request.PendingOrderFeedbackApiRequest
import com.valratix.gharpar.apis_request.PopularServiceAPIRequest
import com.valratix.gharpar.apis_request.ServiceCategoriesAPIRequest
import com.valratix.gharpar.apis_request.SettingsApiRequest
import com.valratix.gharpar.apis_request.UserUpdateAPIRequest
import com.valratix.gharpar.common.DialogBoxes
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.DialogFragmentClicks
import com.valratix.gharpar.interfaces.FirstDiscountDialogClickListener
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.interfaces.RatingsButtonClickListener
import com.valratix.gharpar.interfaces.RatingsListener
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.models.DealsModel
import com.valratix.gharpar.models.DialogFragmentButtonProperties
import com.valratix.gharpar.models.MilestonesResponse
import com.valratix.gharpar.models.Order
import com.valratix.gharpar.models.OrderFeedBackRequest
import com.valratix.gharpar.models.OrderJobsAttribute
import com.valratix.gharpar.models.OrderListingModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.PopularServicesModel
import com.valratix.gharpar.models.Service
import com.valratix.gharpar.models.ServiceCategoriesModel
import com.valratix.gharpar.models.ServiceCategoryResponseModel
import com.valratix.gharpar.models.SettingsModel
import com.valratix.gharpar.models.UTMCodeModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.services.LocationService
import com.valratix.gharpar.views.adapters.CategoriesRecyclerAdapter
import com.valratix.gharpar.views.adapters.ChangeLocationRecyclerAdapter
import com.valratix.gharpar.views.adapters.DealsSliderAdapter
import com.valratix.gharpar.views.adapters.PopularServicesRecyclerAdapter
import java.util.Locale
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager

/**
 * The fragment implements every listener it uses itself. One instance receives API callbacks, list
 * item clicks, dialog button taps, swipe refresh, rating dialog events and discount dialog
 * choices, so request ids, click ids and button tags are what tell those calls apart. Most methods
 * cast context to HomeActivity and read or write its shared user, cart and progress HUD, so the
 * fragment assumes that host.
 */
class HomeFragment : BaseFragment(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, APIResponseListener, ItemClickListener, DialogFragmentClicks, SwipeRefreshLayout.OnRefreshListener, RatingsButtonClickListener,
    RatingsListener, FirstDiscountDialogClickListener {

    var signedInUser: User? = null
    private var categoriesAdapter: CategoriesRecyclerAdapter? = null
    private var kProgressHud: KProgressHUD? = null
    private var popularServicesAdapter: PopularServicesRecyclerAdapter? = null
    private var dealsSliderAdapter: DealsSliderAdapter? = null
    /**
     * Each availability flag has three states: null means no answer since the last loadData, true
     * means a response with items, and false means an empty response. checkError needs the deals,
     * categories and popular-services flags to be non-null before it can show content.
     */
    private var isDealsAvailable: Boolean? = null
    /**
     * Set true when the first-discount dialog is shown or accepted, and false when it is declined.
     */
    private var isShowing: Boolean = false
    private var isCategoriesAvailable: Boolean? = null
    private var isPopularServiceAvailable: Boolean? = null


    /**
     * Both welcome flags come from preferences with true as the default, so a user with nothing
     * stored gets the welcome dialog chain. initializeAndLoadData reads them again on every call.
     */
    private var guestUserWelcome = false
    private var userWelcome = false
    var user: User? = null
    private var handlerViewPager: Handler? = null
    /**
     * Position in pendingOrders of the order whose rating dialog is open. It is set to 0 when a
     * pending list arrives and pre-incremented after each feedback response, and
     * submitButtonClicked checks it against the list size.
     */
    var index = 0
    private var milestonesResponse: MilestonesResponse? = null
    private val milestonesAPIRequest = MilestonesAPIRequest()
    /**
     * Membership code from the milestones response, passed to the loyalty dialog after a good
     * rating. It stays empty until milestones answer, and a null code becomes the text "null"
     * through toString.
     */
    private var code = ""
    private val showOrderAPIRequest = OrdersAPIRequest()
    /**
     * The categories and popular-services lists are replaced by new list objects when fresh
     * responses arrive, so the adapters are fed through updateItem rather than the list they were
     * built with. dealsList is only cleared and refilled in place.
     */
    private var categoriesItemList: MutableList<ServiceCategoriesModel> = mutableListOf()
    private var popularServicesItemList: MutableList<PopularServicesModel> = mutableListOf()
    private var dealsList: MutableList<DealsModel> = mutableListOf()
    /**
     * Filled only by the getCities callback, and only when the server returns at least one city.
     * The change-location and cities dialogs read whatever it holds at the moment they open.
     */
    private var citiesList: MutableList<CityModel> = mutableListOf()
    private var orderModel: OrderModel? = null
    private var isLocationSet = false
    /**
     * Feedback for the pending order being rated, with at most one entry per job id because
     * getRatings replaces by id. The same list object is handed to the rating dialog and is
     * cleared before each order.
     */
    private val orderfeedbacks: MutableList<OrderJobsAttribute> = mutableListOf()
    private val citiesAPIRequest = CitiesAPIRequest()
    private val serviceCategoriesAPIRequest = ServiceCategoriesAPIRequest()
    private val dealsAPIRequest = DealsAPIRequest()
    private val settingsAPIRequest = SettingsApiRequest()
    /**
     * Built with the fragment as its click target. It carries the first-run chain (city or
     * location, gender, completion), and its button tags arrive in onDialogFragmentViewClicked.
     */
    private val welcomeTypeFragmentCustomDialog = FragmentCustomDialog(
        this, false, "main_welcome_dialog_type", null
    )
    /**
     * Replaced by a new instance with a cities adapter on each accepted location tap in onClick.
     * set_changed_selected_city dismisses whichever instance is current.
     */
    private var changeLocationFragmentCustomDialog = FragmentCustomDialog(
        this, false, "main_change_location_dialog_type", null
    )
    var connectivityReceiver = ConnectivityReceiver()
    private var isDialogShowing: Boolean = false
    /**
     * Debounce for the location container: a tap less than clickInterval (300 ms) after the last
     * accepted tap is dropped. The start value is the construction time, so a tap within 300 ms of
     * creating the fragment is dropped too.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    private val clickInterval: Long = 300
    private val popularServiceAPIRequest = PopularServiceAPIRequest()
    private var dialogPopularService: FragmentCustomDialog? = null
    private var dialogPopularServiceAddon: FragmentCustomDialog? = null
    private var service: PopularServicesModel? = null
    /**
     * True while the add-on dialog for the current popular service is open. It stops
     * popular_service_dialog from stacking a second add-on dialog, and it is reset when the
     * service is added or the add-on dialog closes with add-ons picked.
     */
    private var isAddOnDialogOpen = false
    /**
     * Orders still waiting for a rating, walked one by one through index. It stays null until the
     * first pending-orders response.
     */
    private var pendingOrders: MutableList<OrderModel>? = null

    /**
     * Scratch slot used only inside getRatings to find an earlier entry for the same job.
     */
    private var orderRating: OrderJobsAttribute? = null
    /**
     * Set during submission when any job is rated 3 or below, which picks the rating dialog over
     * the loyalty dialog.
     */
    private var isRatingGreater = false
    /**
     * Set when pending orders are requested and cleared on submit or skip. While it is set,
     * onResume does not fetch them again.
     */
    private var isRatingInProgress = false
    var locationManager: LocationManager? = null
    /**
     * True from the moment the welcome dialog is shown until finish_dialog. While it is set,
     * progress shows inside that dialog instead of kProgressHud, onResume skips the pending-rating
     * fetch, and location results drive the chain's completion.
     */
    private var isWelcomeBoxes = false

    /**
     * showDiscountDialog runs before any view exists. It needs only the attached HomeActivity and
     * preferences, so the dialog can appear before onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDiscountDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Milestones use a private listener that handles only request id 33. The result only fills
        // code for the loyalty dialog; errors are ignored and code stays empty.
        milestonesAPIRequest.getMilestones(requireContext(),
            object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    if (requestId == 33) {
                        setMilestoneProperties(modelObject as MilestonesResponse)
                    }
                }

                override fun onAPIErrorResponse(requestId: Int) {}
                override fun onAPIErrorResponse(requestId: Int, message: String) {}
            })
        requireView().findViewById<ImageView>(R.id.backImageView)
            .setOnClickListener(this@HomeFragment)
        // Turns on CHANGING animations, so children that grow or shrink animate inside the
        // container, for example when the reorder banner appears. layoutTransition is used without
        // a null check, so the layout must give the container one.
        val constraintLayout: ConstraintLayout = requireView().findViewById(R.id.container)
        val layoutTransition = constraintLayout.layoutTransition
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // getSavedData fills the lists from the preference cache before viewInitializer builds
        // adapters over them. Cached deals, categories and popular services therefore appear at
        // once while loadData asks the server for fresh ones.
        getSavedData()
        loadData()
        viewInitializer()
        initializeListeners()
        initializeSwipeLayout()
        getUserAuth()
    }

    private fun initializeSwipeLayout() {
        // The refresh layout is checked for null, so a layout without wsLayout gets no
        // pull-to-refresh instead of crashing.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout) != null) {
            val swipeRefreshLayout: SwipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout)
            swipeRefreshLayout.setOnRefreshListener(this@HomeFragment)

            requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout)
                .setColorSchemeColors(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorOrange
                    )
                )
        }
    }

    /**
     * Logs only whether the activity user has an auth token, never the token itself. Any failure,
     * such as a host that is not HomeActivity, is printed and ignored.
     */
    private fun getUserAuth() {
        try {
            val user: User = (context as HomeActivity).appUser
            val auth = user.auth_token
            Log.d("User Auth", if (auth.isNullOrEmpty()) "absent" else "present")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onResume and on reconnection. It reloads the user and the welcome flags, then
     * starts the welcome chain, reloads home data, or shows the error panel when offline.
     */
    private fun initializeAndLoadData() {
        user = (requireActivity() as HomeActivity).appUser
        guestUserWelcome = PreferenceUtils.getValueForKey("guest_user_welcome", true)
        userWelcome = PreferenceUtils.getValueForKey("user_welcome", true)
        if (!user!!.cityName.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvUserLocation)
                .setText(user!!.cityName)
        }
        if (ConnectivityReceiver.isNetworkConnected(
                requireContext()
            )
        ) {
            // Starts the cities fetch early, so the change-location and cities dialogs can have
            // entries by the time the user opens them.
            getCities()
            // The welcome chain shows at most once per fragment instance. A registered user with
            // user_welcome true and isWelcomeBoxes false gets it; a guest whose guest_user_welcome
            // is false goes to the else branch.
            if (!isWelcomeBoxes && ((!AppUtils.isGuestUser && userWelcome) || (AppUtils.isGuestUser && guestUserWelcome))) {
                isWelcomeBoxes = true
                if (activity != null) welcomeTypeFragmentCustomDialog.show(
                    childFragmentManager, ""
                )
            } else if ((context as HomeActivity).callingFragment.isNullOrEmpty()) {
                loadData()
                if (AppUtils.isGuestUser) logGuestUserEvent()
            }
        } else {
            // When offline, checkError keeps content visible only if all three availability flags
            // are known and at least one is true. Otherwise it shows the error panel.
            checkError()
        }
    }

    /**
     * Tags the analytics user with profile fields. A null id or city id is sent as the text "null"
     * through toString, while a missing string field is sent empty.
     */
    private fun logGuestUserEvent() {
        AppUtils.firebaseAnalytics.logEvent("guest_user", Bundle())
        AppUtils.firebaseAnalytics.setUserProperty("user_id", user?.id.toString())
        AppUtils.firebaseAnalytics.setUserProperty("gender", user?.gender ?: "")
        AppUtils.firebaseAnalytics.setUserProperty("phone_number", user?.phone ?: "")
        AppUtils.firebaseAnalytics.setUserProperty("cnic", user?.cnic ?: "")
        AppUtils.firebaseAnalytics.setUserProperty("city_id", user?.cityId.toString())

    }

    /**
     * Restores the three home lists from JSON stored in preferences. A missing entry makes Gson
     * return null, and the null checks then leave that list empty and its flag unset.
     */
    private fun getSavedData() {
        val popularServicesModel = PreferenceUtils.getModelForKey(
            "popular_services_model"
        )
        val services = Gson().fromJson<List<PopularServicesModel>>(
            popularServicesModel, object : TypeToken<List<PopularServicesModel>>() {}.type
        )
        // Only a non-empty cache marks a section available. An empty or absent cache leaves the
        // flag null, so checkError keeps waiting for the server.
        if (services != null && services.isNotEmpty()) {
            popularServicesItemList = services.toMutableList()
            isPopularServiceAvailable = true
        }

        val categoriesModel = PreferenceUtils.getModelForKey(
            "categories_model"
        )
        val categories = Gson().fromJson<List<ServiceCategoriesModel>>(
            categoriesModel, object : TypeToken<List<ServiceCategoriesModel>>() {}.type
        )
        if (categories != null && categories.isNotEmpty()) {
            categoriesItemList = categories.toMutableList()
            isCategoriesAvailable = true
        }

        val dealsModel = PreferenceUtils.getModelForKey("deals_model")
        val deals = Gson().fromJson<List<DealsModel>>(dealsModel, object : TypeToken<List<DealsModel>>() {}.type)
        if (deals != null && deals.isNotEmpty()) {
            dealsList.addAll(deals.toMutableList())
            isDealsAvailable = true
        }

        user = (context as HomeActivity).appUser
        // When callingFragment is set, an extra categories request runs only to show the reorder
        // banner. Its listener does not touch categoriesItemList or the adapters.
        if (!(context as BaseActivity).callingFragment.isNullOrEmpty()) serviceCategoriesAPIRequest.getServiceCategories(
            requireContext(), AppUtils.makeRequestParameters(user!!),
            object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    if (requestId == 8) try {
                        (context as HomeActivity).kProgressHud?.dismiss()
                        val serviceCategoryResponseModel: ServiceCategoryResponseModel =
                            modelObject as ServiceCategoryResponseModel
                        // The banner needs a name, at least one category title and a positive
                        // order id; if any of these is missing it stays hidden.
                        if (!serviceCategoryResponseModel.full_name.isNullOrEmpty() && !serviceCategoryResponseModel.last_service_category_titles.isNullOrEmpty() && serviceCategoryResponseModel.last_order_id > 0) initializebanner(
                            serviceCategoryResponseModel.full_name!!,
                            serviceCategoryResponseModel.last_service_category_titles!!,
                            serviceCategoryResponseModel.last_order_id
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAPIErrorResponse(requestId: Int) {}
                override fun onAPIErrorResponse(requestId: Int, message: String) {}
            })
    }

    private fun initializeListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.containerUserLocation)
            .setOnClickListener(this)
    }

    /**
     * Deals are requested only when the parameter map has more than one entry. The spinner shows
     * only when the deals and popular-services lists are both empty, that is, with no cached
     * content on screen. While the welcome chain is open, the spinner shows inside that dialog
     * instead.
     */
    private fun getDeals(parameters: HashMap<String, String>) {
        if (parameters.size > 1) {
            if (dealsList.size == 0 && popularServicesItemList.size == 0 && popularServicesItemList.size == 0) if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.showProgressBar()
            else if (kProgressHud != null) kProgressHud!!.show()
            dealsAPIRequest.getDeals(requireContext(), this, parameters)
        }
    }

    /**
     * Prefers the user's city id. Without one it sends lat and lng, which become the text "null"
     * when unset. The response is stored on the activity by the SettingsModel branch of
     * onAPISuccessResponse.
     */
    private fun getSettings() {
        val parameters = HashMap<String, String>()
        if (!(context as HomeActivity).appUser.cityId.isNullOrEmpty()) parameters["city_id"] =
            (context as HomeActivity).appUser.cityId.toString() else {
            parameters["lat"] =
                (context as HomeActivity).appUser.latitude.toString()
            parameters["lng"] =
                (context as HomeActivity).appUser.longitude.toString()
        }
        (context as HomeActivity).kProgressHud?.show()
        settingsAPIRequest.getSettings(requireContext(), parameters, this)
    }

    /**
     * Uses the same guard and spinner rule as getDeals and also shows the activity HUD. The reply
     * is handled by the ServiceCategoryResponseModel branch of onAPISuccessResponse.
     */
    private fun getServiceCategories(parameters: HashMap<String, String>) {
        if (parameters.size > 1) {
            if (dealsList.size == 0 && popularServicesItemList.size == 0 && popularServicesItemList.size == 0) if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.showProgressBar()
            else if (kProgressHud != null) kProgressHud!!.show()
            (context as HomeActivity).kProgressHud?.show()
            serviceCategoriesAPIRequest.getServiceCategories(requireContext(), parameters, this)
        }
    }

    /**
     * Uses the same guard and spinner rule as getDeals. The list comes back to the
     * PopularServicesModel branch of onAPISuccessResponse.
     */
    private fun getPopularServices(parameters: HashMap<String, String>) {
        if (parameters.size > 1) {
            if (dealsList.size == 0 && popularServicesItemList.size == 0 && popularServicesItemList.size == 0) if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.showProgressBar()
            else if (kProgressHud != null) kProgressHud!!.show()
            (context as HomeActivity).kProgressHud?.show()
            popularServiceAPIRequest.getPopularServices(requireContext(), this, parameters)
        }
    }

    /**
     * isRatingInProgress is set before the request, so a resume in between does not start a second
     * rating round. The OrderListingModel branch of onAPISuccessResponse opens the first dialog.
     */
    private fun getPendingRatingOrders() {
        isRatingInProgress = true
        (context as HomeActivity).kProgressHud?.show()
        val pendingOrderFeedbackApiRequest = PendingOrderFeedbackApiRequest()
        pendingOrderFeedbackApiRequest.getPendingRatingOrder(requireContext(), this)
    }

    /**
     * Content shows when every flag is known and at least one section has items. For example,
     * deals false, categories true and popular false gives content, and all three false gives the
     * error panel. Any null flag, as during loading, also gives the error panel.
     */
    private fun checkError() {
        if (isDealsAvailable != null && isCategoriesAvailable != null && isPopularServiceAvailable != null) {
            if (!isDealsAvailable!! && !isCategoriesAvailable!! && !isPopularServiceAvailable!!) displayError()
            else {
                requireView().findViewById<TextView>(R.id.tvServiceNotAvailableError).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivError).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.viewLayout).visibility =
                    View.VISIBLE
            }
        } else displayError()
    }

    /**
     * The message is the network error when offline and the service-not-available text otherwise.
     * The content layout is hidden in both cases.
     */
    private fun displayError() {
        var errorMessage = getString(R.string.service_not_available_error)
        if (!ConnectivityReceiver.isNetworkConnected(requireContext())) errorMessage =
            getString(R.string.network_error_message)
        requireView().findViewById<TextView>(R.id.tvServiceNotAvailableError).text = errorMessage
        requireView().findViewById<TextView>(R.id.tvServiceNotAvailableError).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivError).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.viewLayout).visibility = View.GONE
    }

    /**
     * Back from home replaces this screen with SelectionFragment through changeFragment instead of
     * popping the back stack.
     */
    override fun onBackPressed() {
        (requireActivity() as BaseActivity).changeFragment(
            SelectionFragment.selectionFragment(),
            getFragmentName(),
            R.id.containerMainFragment,
            true
        )
    }

    /**
     * Starts the request and returns what citiesList holds right now. The callback fills the list
     * later, and only when the server returns at least one city, so an empty reply keeps the
     * previous cities.
     */
    private fun getCities(): List<CityModel>? {
        citiesAPIRequest.getCities(requireContext(), object : APIResponseListener {
            override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                if (requestId == 10) {
                    val cities: List<CityModel> = modelObject as MutableList<CityModel>
                    if (cities.isNotEmpty()) citiesList = cities.toMutableList()
                }
            }

            override fun onAPIErrorResponse(requestId: Int) {}
            override fun onAPIErrorResponse(requestId: Int, message: String) {}
        })
        return if (citiesList.isNotEmpty()) citiesList else null
    }

    /**
     * Keeps the response and derives code from its user's membership code.
     */
    private fun setMilestoneProperties(milestonesResponse: MilestonesResponse?) {
        this.milestonesResponse = milestonesResponse
        code = milestonesResponse?.user?.membershipCode.toString()
    }

    /**
     * Shows the bottom navigation again if hidden and marks home as selected, then creates the
     * fragment HUD and binds the slider and both lists. The adapters are built over whatever
     * getSavedData restored.
     */
    private fun viewInitializer() {
        if ((context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView).visibility != View.VISIBLE)
            AppUtils.showBottomNavigationView(
                requireActivity(),
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        (context as HomeActivity).selectedBottomNavigation(R.id.home)
        kProgressHud = KProgressHUD(context)
        kProgressHud!!.setLabel("Please wait!!!")
        setUpSliderAdapter()
        setUpCategoriesRecyclerAdapter()
        setUpPopularServicesRecyclerAdapter()
    }

    /**
     * Categories are laid out in four columns. Motion event splitting is turned off, so touches
     * are not split across two category items at once.
     */
    private fun setUpCategoriesRecyclerAdapter() {
        requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).layoutManager =
            GridLayoutManager(context, 4)
        categoriesAdapter =
            CategoriesRecyclerAdapter(requireContext(), categoriesItemList, this@HomeFragment)
        requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).setMotionEventSplittingEnabled(false);
        requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).adapter =
            categoriesAdapter
        // An empty list hides both the grid and its title. A non-empty list only makes the title
        // visible and leaves the grid's visibility as the layout set it; the categories response
        // later sets both.
        if (categoriesItemList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvCategoriesTitle).visibility = View.GONE
        } else requireView().findViewById<TextView>(R.id.tvCategoriesTitle).visibility =
            View.VISIBLE
    }

    /**
     * Popular services show as one horizontal row. The row and its title are hidden when nothing
     * is cached, by the same visibility rule as the categories grid.
     */
    private fun setUpPopularServicesRecyclerAdapter() {
        requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        popularServicesAdapter = PopularServicesRecyclerAdapter(
            requireContext(), popularServicesItemList, this@HomeFragment
        )
        requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView).adapter =
            popularServicesAdapter
        if (popularServicesItemList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvPopularServicesTitle).visibility =
                View.GONE
        }
        else requireView().findViewById<TextView>(R.id.tvPopularServicesTitle).visibility =
            View.VISIBLE
    }

    /**
     * The offscreen page limit is fixed to the cached deals count at setup, so pages added later
     * by updateItem do not raise it. The slider cycles to the right without stopping at the last
     * page.
     */
    private fun setUpSliderAdapter() {
        handlerViewPager = Handler(Looper.getMainLooper())
        dealsSliderAdapter =
            DealsSliderAdapter(requireContext(), dealsList, childFragmentManager, this@HomeFragment)
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider).setPadding(20, 0, 20, 0)
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider).adapter =
            dealsSliderAdapter
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider).offscreenPageLimit =
            dealsList.size
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider).startAutoScroll(8000)
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider)
            .setDirection(AutoScrollViewPager.Direction.RIGHT)
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider).setCycle(true)
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider)
            .setInterval(5 * 1000L)
        requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider)
            .setScrollDurationFactor(3.0)
        dealsList.size
    }

    /**
     * Reloads home data when the user has a city id, or has both latitude and longitude. Because
     * && binds before ||, a city id alone is enough, while a latitude without a longitude is not.
     * The setup-completed dialog follows in every case that does not throw; a null user throws
     * first and is only printed.
     */
    private fun finishPreferencesDialogs() {
        try {
            if (!user!!.cityId.isNullOrEmpty() || !user!!.latitude.isNullOrEmpty() && !user!!.longitude.isNullOrEmpty()) {
                (context as HomeActivity).appUser = user!!
                clearHomeData()
                loadData()
            }
            AppUtils.showSetupCompletedDialog(welcomeTypeFragmentCustomDialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for coarse and fine location together. Only when both are granted does it start
     * LocationService as a foreground service; otherwise an error dialog asks for location or a
     * city. When a rationale is due, the request simply continues without showing one.
     */
    private fun getLocationPermission() {
        Dexter.withActivity(activity).withPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    val serviceIntent = Intent(requireContext(), LocationService::class.java)
                    ContextCompat.startForegroundService(requireContext(), serviceIntent)
                } else {
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        "Please allow current location or select city"
                    )
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>, token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * Offers the system location settings. On Cancel during the welcome chain, the user falls back
     * to choosing a city: with no cities yet it shows progress and fetches them, and with cities
     * it opens the cities dialog. Outside the welcome chain, Cancel only closes the alert.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle("GPS settings")
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?")
        alertDialog.setPositiveButton(
            "Settings"
        ) { dialog, _ ->
            requireContext().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dialog.dismiss()
        }
        alertDialog.setNegativeButton(
            "Cancel"
        ) { dialog, _ ->
            if (isWelcomeBoxes) if (ConnectivityReceiver.isNetworkConnected(requireContext())) if (citiesList.isEmpty()) {
                welcomeTypeFragmentCustomDialog.showProgressBar()
                getCities()
                dialog.dismiss()
            } else {
                AppUtils.showCitiesDialog(
                    welcomeTypeFragmentCustomDialog, requireContext(), citiesList
                )
                dialog.dismiss()
            } else {
                AppUtils.showErrorDialog(
                    requireActivity(), getString(R.string.network_error_message)
                )
            }
            // cancel runs on every Cancel path, including the ones that already dismissed the
            // dialog.
            dialog.cancel()
        }
        alertDialog.show()
    }

    /**
     * Switches the user to coordinates. cityId is cleared so getSettings and later loads use lat
     * and lng, and cityName is derived from the position for the location label. The user is then
     * written back to the activity and read again.
     */
    private fun saveLatLongInPreference(lat: Double, long: Double) {
        try {
            user!!.latitude = lat.toString()
            user!!.longitude = long.toString()
            user!!.cityId = null
            user!!.cityName = AppUtils.getCityName(requireContext(), lat, long)
            (requireActivity() as HomeActivity).appUser = user!!
            user = (requireActivity() as HomeActivity).appUser
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the three flags first makes checkError wait for fresh answers from all three
     * sections. When offline, an error dialog appears only if nothing is cached; if any list is
     * cached, the old content stays.
     */
    private fun loadData() {
        if (ConnectivityReceiver.isNetworkConnected(
                requireContext()
            )
        ) {
            isDealsAvailable = null
            isCategoriesAvailable = null
            isPopularServiceAvailable = null
            getSettings()
            getDeals(AppUtils.makeRequestParameters(user!!))
            getServiceCategories(AppUtils.makeRequestParameters(user!!))
            getPopularServices(AppUtils.makeRequestParameters(user!!))
        } else if (popularServicesItemList.isEmpty() && dealsList.isEmpty() && categoriesItemList.isEmpty()) AppUtils.showErrorDialog(
            requireActivity(), getString(R.string.network_error_message)
        )
    }

    /**
     * Receivers registered here are removed in onPause, so the two methods must change together.
     * The static connectivity listener points at this fragment only while it is resumed.
     */
    override fun onResume() {
        super.onResume()
        logHomeEvent()
        isLocationSet = false
        requireActivity().registerReceiver(
            connectivityReceiver, IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )
        ConnectivityReceiver.connectivityReceiverListener = this
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addAction("android.intent.action.PROVIDER_CHANGED")
        requireActivity().registerReceiver(
            locationSwitchStateReceiver,
            intentFilter
        )
        val filter = IntentFilter("location_action")
        filter.addAction("location_action")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(locationReceiver, filter)
        // Loading runs on every resume. The pending-rating fetch follows unless the welcome chain
        // is open or a rating round is already running.
        initializeAndLoadData()
        if (!isWelcomeBoxes && !isRatingInProgress) getPendingRatingOrders()
    }

    /**
     * Restarts LocationService whenever the location providers change, for example when the user
     * turns location on from the settings alert.
     */
    private val locationSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                val intentService = Intent(requireContext(), LocationService::class.java)
                ContextCompat.startForegroundService(requireContext(), intentService)
            }
        }
    }

    /**
     * Handles the local location broadcast. Missing extras read as 0.0 and false, so a broadcast
     * without show_settings is treated as location being off and opens the settings alert.
     */
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val extras = intent?.extras
            val LAT = extras?.getDouble("LAT") ?: 0.0
            val LNG = extras?.getDouble("LNG") ?: 0.0
            val show_settings = extras?.getBoolean("show_settings") ?: false
            // With show_settings set, only the welcome chain reacts: once gender is chosen, it
            // shows the setup-completed dialog after a 200 ms pause.
            if (show_settings) {
                try {
                    if (isWelcomeBoxes) {
                        val gender = user!!.gender
                        if (!gender.isNullOrEmpty()) {
                            Thread.sleep(200)
                            AppUtils.showSetupCompletedDialog(welcomeTypeFragmentCustomDialog)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.hideProgressBar()
                else if (kProgressHud != null && kProgressHud!!.isShowing) kProgressHud!!.dismiss()
                showSettingsAlert()
            }
            // Only positive latitude and longitude are saved; a zero or negative value on either
            // leaves the user unchanged. A reload follows only when gender is set, meaning the
            // welcome chain has passed its gender step.
            if (LAT > 0 && LNG > 0) {
                saveLatLongInPreference(LAT, LNG)
                val gender = user!!.gender
                if (!gender.isNullOrEmpty()) {
                    clearHomeData()
                    loadData()
                    isLocationSet = true
                }
            }
        }
    }

    /**
     * Mirrors the registrations in onResume. Unregistering a receiver that is not registered
     * throws, so registration and removal must stay paired.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(connectivityReceiver)
        ConnectivityReceiver.connectivityReceiverListener = null
        requireActivity().unregisterReceiver(locationSwitchStateReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(locationReceiver)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backImageView -> (requireActivity() as BaseActivity).changeFragment(
                SelectionFragment.selectionFragment(),
                getFragmentName(),
                R.id.containerMainFragment,
                true
            )
            R.id.containerUserLocation -> if (ConnectivityReceiver.isNetworkConnected(
                    requireContext()
                )
            ) {
                // Example: with the last accepted tap at 10000 ms and a new tap at 10200 ms, 200
                // is below 300, so the tap is ignored and lastClickTime stays at 10000.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < clickInterval) {
                    return
                }
                lastClickTime = currentTime
                // A new adapter and dialog are built on every accepted tap with the current
                // citiesList. That list may still be empty if the cities request has not answered.
                val changeLocationRecyclerAdapter = ChangeLocationRecyclerAdapter(
                    this, requireContext(), citiesList
                )
                changeLocationFragmentCustomDialog = FragmentCustomDialog(
                    this,
                    true,
                    "main_change_location_dialog_type",
                    changeLocationRecyclerAdapter
                )
                changeLocationFragmentCustomDialog.show(childFragmentManager, "")
            } else AppUtils.showErrorDialog(
                requireActivity(), getString(R.string.network_error_message)
            )
        }
    }

    /**
     * Reconnection repeats the resume load path. Losing the connection only re-checks the error
     * panel, so shown content stays when a section is available.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            isLocationSet = false
            initializeAndLoadData()
        } else {
            checkError()
        }
    }

    /**
     * Shared handler for requests started with this fragment as listener. Progress is hidden and
     * pull-to-refresh stopped before any branch runs. The ids are tested one after another inside
     * a single try, so an exception in one branch also skips the location label and checkError
     * below.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.hideProgressBar()
        else if (kProgressHud != null) kProgressHud!!.dismiss()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout) != null && requireView().findViewById<SwipeRefreshLayout>(
                R.id.wsLayout
            ).isRefreshing
        ) requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout).isRefreshing = false
        try {
            if (requestId == 7) {
                (context as HomeActivity).kProgressHud?.dismiss()
                // Clearing first means an empty response also empties the slider.
                dealsList.clear()
                val list: List<DealsModel> = modelObject as MutableList<DealsModel>
                if (list.isNotEmpty()) {
                    requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider).visibility =
                        View.VISIBLE
                    dealsList.addAll(list.toMutableList())
                    try {
                        // Deals without a banner are dropped before caching and display. The flag
                        // below follows the raw response, so it is true even if every deal was
                        // dropped.
                        dealsList.removeAll { it.deal_banner == null }
                    }catch (e: Exception) {

                    }
                    PreferenceUtils.putModel("deals_model", dealsList)
                    dealsSliderAdapter!!.updateItem(
                        dealsList, requireView().findViewById(R.id.dealSlider), this
                    )
                    isDealsAvailable = true
                } else {
                    dealsSliderAdapter!!.updateItem(
                        dealsList,
                        requireView().findViewById(R.id.dealSlider), this
                    )
                    isDealsAvailable = false
                }
            }
            if (requestId == 29) {
                (context as HomeActivity).kProgressHud?.dismiss()
                // A null orders list leaves pendingOrders null, so the !! below throws into the
                // catch and no dialog opens. Otherwise the first order's dialog opens with the
                // cleared feedback list as its collector.
                pendingOrders = (modelObject as OrderListingModel).orders?.toMutableList()
                index = 0
                if (pendingOrders!!.isNotEmpty()) {
                    orderfeedbacks.clear()
                    AppUtils.showPendingOrderRatingDialog(
                        context as Activity,
                        pendingOrders!![0],
                        this,
                        DialogBoxes.Pending_Order_Rating,
                        orderfeedbacks,
                        this
                    )
                }
            }
            if (requestId == 25) {
                (context as HomeActivity).kProgressHud?.dismiss()
                // Logs one analytics event per rated job of the order just submitted, then clears
                // the feedback and moves on. For example, with three pending orders and index 0,
                // ++index gives 1 and order 1 opens; after the third order, ++index gives 3, which
                // is not below 3, so the round ends.
                for (i in 0 until orderfeedbacks.size) AppUtils
                    .facebooksdk(requireContext()).logEvent(
                        "rate_beautician", Bundle().also {
                            it.putString("job_id", orderfeedbacks[i].id.toString())
                        })

                orderfeedbacks.clear()
                if (++index < pendingOrders!!.size) AppUtils.showPendingOrderRatingDialog(
                    context as Activity,
                    pendingOrders!![index],
                    this, DialogBoxes.Pending_Order_Rating, orderfeedbacks, this
                )
            }
            // The user returned by the server replaces the activity's user and this fragment's
            // copy.
            if (requestId == 15) {
                (context as HomeActivity).kProgressHud?.dismiss()
                (context as HomeActivity).appUser = modelObject as User
                user = (context as HomeActivity).appUser
            }
            // Stores the settings on the activity for other screens to read.
            if (requestId == 28) {
                (context as HomeActivity).kProgressHud?.dismiss()
                (context as HomeActivity).settingsModel = modelObject as SettingsModel
            }
            if (requestId == 8) {
                (context as HomeActivity).kProgressHud?.dismiss()
                // The two locals hold the same service_categories object: one is used for the
                // empty check and the copy, the other for the id lookup.
                val serviceCategoryResponseModel: ServiceCategoryResponseModel =
                    modelObject as ServiceCategoryResponseModel
                val slistservice_categories = serviceCategoryResponseModel.service_categories
                var listservice_categories =
                    serviceCategoryResponseModel.service_categories as List<ServiceCategoriesModel>
                if (slistservice_categories.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvCategoriesTitle).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility =
                        View.VISIBLE
                    // Before the list is replaced, each old category whose id is missing from the
                    // new list has its stored "service_category_" entry removed. For example, old
                    // ids 1, 2, 3 and new ids 1, 3 remove only service_category_2.
                    for (i in categoriesItemList) {
                        if (!listservice_categories.any { it.id == i.id }) {
                            PreferenceUtils.removeStoredValue("service_category_" + i.id)
                        }
                    }

                    // The new list replaces the old one and is cached. The reorder name, titles
                    // and last order id are stored too, and the adapter gets the new list through
                    // updateItem.
                    categoriesItemList = slistservice_categories.toMutableList()
                    PreferenceUtils.putModel(
                        "categories_model",
                        categoriesItemList
                    )
                    PreferenceUtils.setValueForKey(
                        "categories_reorder_name",
                        serviceCategoryResponseModel.full_name
                    )
                    PreferenceUtils.setValueForKey(
                        "categories_reorder_category",
                        serviceCategoryResponseModel.last_service_category_titles
                    )
                    PreferenceUtils.setValueForKey(
                        "categories_reorder_id",
                        serviceCategoryResponseModel.last_order_id
                    )
                    categoriesAdapter!!.updateItem(categoriesItemList)
                    isCategoriesAvailable = true
                    // A pending deep link stored as utm_code is consumed only after categories
                    // load, since navigation needs their positions.
                    deepLinkToCategory(
                        Gson().fromJson(
                            PreferenceUtils.getModelForKey(
                                "utm_code"
                            ), UTMCodeModel::class.java
                        )
                    )
                } else {
                    requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tvCategoriesTitle).visibility =
                        View.GONE
                    isCategoriesAvailable = false
                }

                // The reorder banner is refreshed from the same response whether or not any
                // categories came back.
                if (!serviceCategoryResponseModel.full_name.isNullOrEmpty() && !serviceCategoryResponseModel.last_service_category_titles.isNullOrEmpty() && serviceCategoryResponseModel.last_order_id > 0) initializebanner(
                    serviceCategoryResponseModel.full_name!!,
                    serviceCategoryResponseModel.last_service_category_titles!!,
                    serviceCategoryResponseModel.last_order_id
                )
            }
            if (requestId == 9) {
                (context as HomeActivity).kProgressHud?.dismiss()
                val list = modelObject as MutableList<PopularServicesModel>
                if (list.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvPopularServicesTitle).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView).visibility =
                        View.VISIBLE
                    // The response list itself becomes the stored list, and it is cached as JSON
                    // for the next start.
                    popularServicesItemList = list
                    PreferenceUtils.putModel(
                        "popular_services_model",
                        popularServicesItemList
                    )
                    popularServicesAdapter!!.updateItem(
                        list
                    )
                    isPopularServiceAvailable = true
                } else {
                    requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tvPopularServicesTitle).visibility =
                        View.GONE
                    isPopularServiceAvailable = false
                }
            }
            // Runs after every response id, not only home data. A null user throws here and is
            // caught, which skips checkError.
            requireView().findViewById<TextView>(R.id.tvUserLocation).text =
                user!!.cityName
            // checkError runs only once all three sections have answered since the last loadData.
            if (isDealsAvailable != null && isCategoriesAvailable != null && isPopularServiceAvailable != null) {
                checkError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows only the first comma-separated category title: "Hair Cut,Facial" shows "Hair Cut ",
     * and a title without commas shows whole. The again button fetches the full order before
     * opening the reorder screen.
     */
    private fun initializebanner(
        fullname: String, category: String, order_id: Int
    ) {
        val list = category.split(",")
        requireView().findViewById<CardView>(R.id.reorderBanner).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.reorderusername).text = "Hey $fullname!"
        requireView().findViewById<TextView>(R.id.reordername).text = list[0] + " "
        requireView().findViewById<TextView>(R.id.againButton).setOnClickListener {
            setupReorderBanner(order_id)
        }
    }

    /**
     * The link is used once. isLinkClicked is cleared and saved before navigating, so later
     * category responses do not navigate again. This holds even offline, where navigation is
     * skipped.
     */
    private fun deepLinkToCategory(utmCode: UTMCodeModel?) {
        if (utmCode != null && utmCode.isLinkClicked) {
            utmCode.isLinkClicked = false
            PreferenceUtils.putModel("utm_code", utmCode)
            if (ConnectivityReceiver.isNetworkConnected(
                    requireContext()
                )
            ) {
                (context as HomeActivity).serviceItemId = 0
                // The tab position of the link's category id
                var categoryId = 0
                // Finds the position of the linked category. With no match or a null link id, the
                // position stays 0, the first tab.
                for (category in categoriesItemList) {
                    if (utmCode.categoryId != null && category.id == utmCode.categoryId) {
                        categoryId = categoriesItemList.indexOf(category)

                    }
                }
                Log.d("GPCAT", categoryId.toString())
                (requireActivity() as BaseActivity).changeFragment(
                    DetailsFragment.detailsFragment(
                        categoriesItemList, categoryId
                    ), getFragmentName(), R.id.containerMainFragment, true
                )
            } else {
                AppUtils.showErrorDialog(
                    context as Activity, requireContext().getString(
                        R.string.network_error_message
                    )
                )
            }
        }
    }

    /**
     * Errors hide both HUDs and the welcome progress but leave the availability flags untouched. A
     * failed section stays null until the next loadData, and checkError is not called from here.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.dismiss()
        if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.hideProgressBar()
        else if (kProgressHud != null) kProgressHud!!.dismiss()
    }

    /**
     * This overload hides only the activity HUD; the fragment HUD and the welcome-dialog progress
     * stay as they are.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }

    /**
     * Click id 1 casts the model to a popular service, 2 to an Int category position, and 3 to a
     * deal. Each path that navigates or opens a popup first requires a network connection, except
     * the deal path.
     */
    override fun itemClicked(clickId: Int, model: Any) {
        when (clickId) {
            1 -> {
                val isConnectedToNetwork = ConnectivityReceiver.isNetworkConnected(
                    requireContext()
                )
                if (isConnectedToNetwork) {
                    service = model as PopularServicesModel
                    // AppUtils.isPopularServiceDialogOpen is a global gate: while it is true, taps
                    // on other popular services do nothing. This class sets it but does not clear
                    // it.
                    if (!AppUtils.isPopularServiceDialogOpen) {
                        AppUtils.isPopularServiceDialogOpen = true
                        dialogPopularService = FragmentCustomDialog(
                            this,
                            false,
                            "main_popular_service_dialog_type",
                            model
                        )
                        // The activity's addon list is reset for every service, so addons from an
                        // earlier popup are not carried over.
                        (context as HomeActivity).popularServiceOrderServiceAddons = ArrayList()
                        dialogPopularService!!.show(childFragmentManager, "")
                    }
                } else AppUtils.showErrorDialog(
                    requireActivity(), getString(R.string.network_error_message)
                )
            }

            // The Int model is the category position handed to DetailsFragment together with the
            // whole categories list.
            2 -> {
                if (ConnectivityReceiver.isNetworkConnected(
                        requireContext()
                    )
                ) {
                    (context as HomeActivity).serviceItemId = 0
                    (requireActivity() as BaseActivity).changeFragment(
                        DetailsFragment.detailsFragment(
                            categoriesItemList,
                            model as Int
                        ),
                        getFragmentName(),
                        R.id.containerMainFragment,
                        true
                    )
                } else AppUtils.showErrorDialog(
                    requireActivity(), getString(R.string.network_error_message)
                )
            }

            3 -> {
                // A deal without a URL opens the first category whose title contains "deal" in any
                // letter case; titles "Hair" and "Hot Deals" open position 1, and with no such
                // category nothing opens. A deal with a URL opens that page in
                // ContactUsFAQsFragment.
                if (dealsList.isNotEmpty()) {
                    try {
                        val dealsModel = model as DealsModel
                        if (dealsModel.deal_url.isNullOrEmpty()) {
                            (context as HomeActivity).dealId = dealsModel.id!!
                            var serviceCategoriesModel: ServiceCategoriesModel? = null
                            for (category in categoriesItemList) if (category.service_category_title.lowercase(
                                    Locale.getDefault()
                                ).contains("deal")
                            ) {
                                serviceCategoriesModel = category
                                break
                            }
                            logDealEvent(serviceCategoriesModel)
                            if (serviceCategoriesModel != null) {
                                val dealCategoryId = serviceCategoriesModel.id
                                val pos = categoriesItemList.indexOfFirst { it.id == dealCategoryId }
                                (requireActivity() as BaseActivity).changeFragment(
                                    DetailsFragment.detailsFragment(categoriesItemList, pos),
                                    getFragmentName(),
                                    R.id.containerMainFragment,
                                    true
                                )
                            }

                        } else (context as HomeActivity).changeFragment(
                            ContactUsFAQsFragment.contactUsFaqFragment(
                                dealsModel.deal_url!!, "LOYALTY_POINTS", dealsModel.deal_title
                            ),
                            (context as BaseActivity).callingFragment!!,
                            R.id.containerMainFragment,
                            true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Firebase Event
    private fun logDealEvent(serviceCategoriesModel: ServiceCategoriesModel?) {
        // Logs banner_clicked only when a deal category was found, so is_deal is always "true"
        // when sent, and deal_id carries that category's id.
        val isDeal = serviceCategoriesModel != null

        if (isDeal) {
            val params = Bundle().apply {
                putString("is_deal", isDeal.toString())
                putString("deal_id", serviceCategoriesModel?.id.toString())
            }
            AppUtils.firebaseAnalytics.logEvent("banner_clicked", params)
        }
    }

    /**
     * Empties the three lists in place and deletes their cached JSON, so the next start does not
     * show data for the old location. The empty lists are then pushed to the adapters; every
     * caller follows this with loadData.
     */
    private fun clearHomeData() {
        dealsList.clear()
        categoriesItemList.clear()
        popularServicesItemList.clear()
        dealsList.clear()
        PreferenceUtils.removeStoredValue("popular_services_model")
        PreferenceUtils.removeStoredValue("categories_model")
        PreferenceUtils.removeStoredValue("deals_model")
        if (requireView().findViewById<AutoScrollViewPager>(R.id.dealSlider) != null) {
            dealsSliderAdapter!!.updateItem(dealsList, requireView().findViewById(R.id.dealSlider), this);
        }
        categoriesAdapter!!.updateItem(categoriesItemList)
        popularServicesAdapter!!.updateItem(popularServicesItemList)
    }

    override fun onDialogFragmentViewClicked(dialogFragmentButtonProperties: DialogFragmentButtonProperties) {
        try {
            // Button tags from the welcome, change-location and popular-service dialogs all arrive
            // here. Any exception in a handler is printed and swallowed.
            println("Item Clicked")
            when (dialogFragmentButtonProperties.firstButtonTag) {
                "set_selected_city" -> if (AppUtils.isCitySelected) {
                    // A city choice completes the chain only once gender is also set; without
                    // gender, the chain stays at its current step.
                    user = (context as HomeActivity).appUser
                    if (!user!!.gender.isNullOrEmpty()) finishPreferencesDialogs()
                } else AppUtils.DebugToast(
                    requireContext(), "Must select a city."
                )

                "set_gender_male" -> {
                    // A gender choice marks the user for a server update, which finish_dialog
                    // sends. finishPreferencesDialogs then reloads if a city or coordinates are
                    // already known.
                    user = (context as HomeActivity).appUser
                    user!!.gender = "Male"
                    finishPreferencesDialogs()
                    (context as HomeActivity).isUserNeedToUpdateOnServer = true
                    if (user!!.gender != null && user!!.pushNotification) (context as HomeActivity).oneSignal
                }

                "set_gender_female" -> {
                    user = (context as HomeActivity).appUser
                    (context as HomeActivity).isUserNeedToUpdateOnServer = true
                    user!!.gender = "Female"
                    finishPreferencesDialogs()
                    if (user!!.gender != null && user!!.pushNotification) (context as HomeActivity).oneSignal
                }
                "set_changed_selected_city" -> {
                    // A chosen city id clears the cart and reloads home for that city. No city id
                    // means the current-location option: the permission flow starts here, and the
                    // reload is left to locationReceiver once positive coordinates arrive.
                    user = (context as HomeActivity).appUser
                    if (!user!!.cityId.isNullOrEmpty()) {
                        (context as HomeActivity).clearCart()
                        clearHomeData()
                        loadData()
                        changeLocationFragmentCustomDialog.dismiss()
                    } else {
                        if (isWelcomeBoxes) welcomeTypeFragmentCustomDialog.showProgressBar()
                        else if (kProgressHud != null) kProgressHud!!.show()
                        isLocationSet = false
                        getLocationPermission()
                    }
                    (requireActivity() as HomeActivity).appUser = user!!
                    user = (requireActivity() as HomeActivity).appUser
                }
                "finish_dialog" -> {
                    // The flag is cleared before the request, so the user update is sent once per
                    // chain. is_finish_dialog_called lets showDiscountDialog run on later starts,
                    // and the pending-rating fetch that was skipped during the chain runs now.
                    if ((context as HomeActivity).isUserNeedToUpdateOnServer) {
                        (context as HomeActivity).isUserNeedToUpdateOnServer = false
                        val updateUserApiRequest = UserUpdateAPIRequest()
                        updateUserApiRequest.updateUser(
                            requireContext(), this, (context as HomeActivity).appUser, false
                        )
                        if ((context as HomeActivity).appUser.gender != null) if ((context as HomeActivity).appUser.pushNotification) (context as HomeActivity).oneSignal
                    }
                    PreferenceUtils.setValueForKey("is_finish_dialog_called", true)
                    welcomeTypeFragmentCustomDialog.dismiss()
                    isWelcomeBoxes = false
                    getPendingRatingOrders()
                }

                "error_dialog" -> {
                    // Turns the welcome dialog into an error screen whose button tag leads to
                    // enable_geo_locations_dialog.
                    welcomeTypeFragmentCustomDialog.updateWelcomeDialogUI(
                        "welcome_dialog",
                        R.string.error_text,
                        R.string.api_error_meaasage_text,
                        R.string.ok_text,
                        null,
                        null,
                        R.drawable.ic_cross,
                        R.drawable.ic_error,
                        null,
                        null
                    )
                    welcomeTypeFragmentCustomDialog.setButtonTags("enable_geo_locations_dialog", null)
                }
                "popular_service_dialog" -> {
                    // The first press for a service with add-ons opens the add-on dialog. A press
                    // while it is open, or for a service without add-ons, closes the popup and
                    // adds the service to the cart.
                    if (service!!.service_addons.isNotEmpty() && !isAddOnDialogOpen) {
                        isAddOnDialogOpen = true
                        dialogPopularServiceAddon = FragmentCustomDialog(
                            this,
                            false, "main_popular_service_add_on_dialog_type",
                            service
                        )
                        dialogPopularServiceAddon!!.show(childFragmentManager, "")
                    } else {
                        isAddOnDialogOpen = false
                        dialogPopularService!!.dismiss()
                        addService(service!!)

                    }
                }
                "popular_service_add_on_dialog" -> {
                    // Opens the add-on dialog on request, even if one is already marked open.
                    isAddOnDialogOpen = true
                    dialogPopularServiceAddon = FragmentCustomDialog(
                        this,
                        false,
                        "main_popular_service_add_on_dialog_type",
                        service
                    )
                    dialogPopularServiceAddon!!.show(childFragmentManager, "")
                }
                "popular_service_add_on_dialog_cancel" -> {
                    // With add-ons picked, they are appended to the cart entry if the service is
                    // already in the cart; otherwise the service is added together with them. With
                    // none picked, only the add-on dialog closes and the service popup stays open.
                    if ((context as HomeActivity).popularServiceOrderServiceAddons.size > 0) {

                        val existingModel = (context as HomeActivity).orderServiceList.find { it ->
                            it.service_id == service?.id
                        }
                        if (existingModel != null) {
                            val size = (context as HomeActivity).orderServiceList.size
                            for (i in 0 until size) {
                                if ((context as HomeActivity).orderServiceList[i].service_id == service?.id) {
                                    (context as HomeActivity).orderServiceList[i].order_service_addons.addAll(
                                        (context as HomeActivity).popularServiceOrderServiceAddons
                                    )
                                    break
                                }
                            }
                            (context as HomeActivity).cartOrderRequest = (context as HomeActivity).orderRequest
                            isAddOnDialogOpen = false
                            dialogPopularServiceAddon?.dismiss()
                            dialogPopularService!!.dismiss()
                        } else {
                            isAddOnDialogOpen = false
                            dialogPopularServiceAddon?.dismiss()
                            dialogPopularService!!.dismiss()
                            addService(service!!)
                        }
                    } else {
                        dialogPopularServiceAddon?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a popular service to the activity cart as one unit. A service already present by
     * service_id is refused with a toast. A null service_price throws at the !! and is caught by
     * the calling dialog handler.
     */
    private fun addService(service: PopularServicesModel) {
        val service_id = service.id
        val model = (context as HomeActivity).orderServiceList.find { it.service_id == service_id }
        if (model == null) {
            val orderService = OrderService()
            orderService.service_id = service.id
            orderService.unit_count = 1
            orderService.service_title = service.service_title
            orderService.service_category_title = service.service_category_title
            orderService.unit_price = service.service_price!!.toDouble()

            val obj = Service(
                service.id, service.is_active, service.is_addon, service.is_featured,
                service.service_addons, service.service_category_id, service.service_category_title, service.service_duration,
                service.service_price?.toDouble() ?:0.0, service.service_title, false, service.is_deal, service.discount_price?.toDouble() ?:0.0,
                service.deal_start_datetime ?:"", service.deal_end_datetime ?:""
            )
            orderService.service = obj

            // The activity's add-on list object itself is attached, not copied. itemClicked
            // replaces that list with a new one for every popup, so entries do not carry over to
            // the next service.
            if ((context as HomeActivity).popularServiceOrderServiceAddons.size > 0) {
                orderService.order_service_addons =
                    (context as HomeActivity).popularServiceOrderServiceAddons
            }
            (context as HomeActivity).orderServiceList.add(orderService)

            // The shared service list becomes the order's services, the order request becomes the
            // cart, and then the home badge is refreshed.
            var order = (context as HomeActivity).orderRequest.order
            order.order_services = (context as HomeActivity).orderServiceList
            (context as HomeActivity).cartOrderRequest = (context as HomeActivity).orderRequest

            (context as HomeActivity).updateHomeCartBadge()

        } else {
            Toast.makeText(context, "Service already added in cart.", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The spinner is stopped right away instead of waiting for responses. onAPISuccessResponse
     * also stops it if it is still running.
     */
    override fun onRefresh() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            loadData()
        } else {
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
        }
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout) != null) {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout) != null)
                requireView().findViewById<SwipeRefreshLayout>(R.id.wsLayout).isRefreshing = false
        }
    }

    /**
     * Checks before posting: one feedback per job (the counts must match), every rating present
     * and at least 0.5, and a comment for any job rated 3 or below. Two jobs rated 4 and 2 with no
     * comment on the second give the comments-required toast; jobs rated 4 and 5 are posted at
     * once.
     */
    private fun callPostOrderRatingApi(orderModel: OrderModel, dialog: Dialog) {
        if (orderfeedbacks.isNotEmpty()) {
            if (orderfeedbacks.size == orderModel.order_jobs!!.size) {
                var ratingCheck = false
                var commentsCheck = false
                for (i in orderfeedbacks.indices) {
                    if (orderfeedbacks[i].job_rating != null) {
                        if (orderfeedbacks[i].job_rating!! < 0.5) {
                            ratingCheck = true
                        }
                        if (orderfeedbacks[i].job_rating!! <= 3) {
                            if (orderfeedbacks[i].comments != null && orderfeedbacks[i].comments!!.isNotEmpty()) {

                            } else {
                                commentsCheck = true
                            }
                        }
                    } else
                        ratingCheck = true
                }
                if (!ratingCheck) {
                    if (!commentsCheck) {
                        dialog.dismiss()
                        (context as HomeActivity).kProgressHud?.show()
                        val orderFeedbackApiRequest = OrderFeedbackApiRequest()
                        orderFeedbackApiRequest.postFeedback(
                            requireContext(),
                            this,
                            orderModel.id!!,
                            OrderFeedBackRequest(Order(false, orderfeedbacks))
                        )
                        isRatingInProgress = false
                        isRatingGreater = false
                        // Any job rated 3 or below opens the rating dialog; otherwise the loyalty
                        // dialog shows with the membership code.
                        for (i in orderfeedbacks.indices) if (orderfeedbacks[i].job_rating!! <= 3) {
                            isRatingGreater = true
                        }
                        if (isRatingGreater) AppUtils.ratingDialog(
                            requireActivity()
                        ) else AppUtils.loyaltyDialog(requireActivity(), code)
                    } else {
                        Toast.makeText(context, getString(R.string.comments_require_message), Toast.LENGTH_SHORT)
                            .show()
                    }
                } else Toast.makeText(context, "Please rate you order completely to proceed", Toast.LENGTH_SHORT)
                    .show()
            } else Toast.makeText(context, "Please rate you order to proceed", Toast.LENGTH_SHORT)
                .show()
        } else Toast.makeText(context, "Please rate you order to proceed", Toast.LENGTH_SHORT)
            .show()
    }

    override fun submitButtonClicked(dialogBox: DialogBoxes, dialog: Dialog) {
        // Submits only while index points inside pendingOrders, so a press after the last order
        // does nothing.
        if (dialogBox == DialogBoxes.Pending_Order_Rating) if (index < pendingOrders!!.size) callPostOrderRatingApi(
            pendingOrders!![index], dialog
        )
    }

    /**
     * Posts a skip with no feedback and closes the dialog. isRatingInProgress is cleared so a
     * later resume can fetch pending ratings again.
     */
    override fun skippedButtonClicked(i: Int, dialogBox: DialogBoxes, dialog: Dialog) {
        if (dialogBox == DialogBoxes.Pending_Order_Rating) {
            (context as HomeActivity).kProgressHud?.show()
            val orderFeedbackApiRequest = OrderFeedbackApiRequest()
            orderFeedbackApiRequest.postFeedback(
                requireContext(), this, i, OrderFeedBackRequest(Order(true, null))
            )
            dialog.dismiss()
            isRatingInProgress = false
        }
    }

    /**
     * Keeps one entry per job: an earlier rating with the same id is removed before the new one is
     * added, so the count equals the number of rated jobs.
     */
    override fun getRatings(orderJobsAttribute: OrderJobsAttribute) {
        orderRating = orderfeedbacks.find { it.id == orderJobsAttribute.id }
        if (orderRating != null) orderfeedbacks.remove(orderRating!!)
        orderfeedbacks.add(orderJobsAttribute)
        println("The size of feedback array is: " + orderfeedbacks.size)
    }

    private fun logHomeEvent() {
        AppUtils.firebaseAnalytics.logEvent("view_home", ParametersBuilder().bundle)

    }

    // Show Discount Dialog

    override fun onCancel(dialog: AlertDialog) {
        // Declining closes the dialog and clears isShowing.
        dialog.dismiss()
        isShowing = false
    }

    /**
     * Accepting opens DetailsFragment at category position 0 with the current categories list.
     */
    override fun onSuccess(dialog: AlertDialog) {
        dialog.dismiss()
        (context as HomeActivity).serviceItemId = 0
        (requireActivity() as BaseActivity).changeFragment(
            DetailsFragment.detailsFragment(
                categoriesItemList, 0
            ),
            getFragmentName(),
            R.id.containerMainFragment,
            true
        )
        isShowing = true

    }

    /**
     * Shows the first-discount dialog only when the user's is_first_order is false and the welcome
     * chain has been finished at least once. Once activity.isShown is true, this method does not
     * show it again. The window takes 85% of the screen width and 99% of its height, so 1080 by
     * 2340 pixels gives 918 by 2316.
     */
    private fun showDiscountDialog() {

        val activity = context as HomeActivity
        val firstDiscountDialog = this
        val is_finish_dialog_called = PreferenceUtils.getValueForKey("is_finish_dialog_called", false)
        // Varify here if the user qualifies
        if (!activity.appUser.is_first_order && is_finish_dialog_called) {
            val dialog = AlertDialog.Builder(requireContext())
            val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_first_time_discount, null)
            dialog.setView(dialogView)
            val alertDialog = dialog.create()

            dialogView.apply {
                // The fragment handles both buttons itself through its
                // FirstDiscountDialogClickListener methods.
                findViewById<Button>(R.id.btnGetDiscount).setOnClickListener {
                    firstDiscountDialog.onSuccess(alertDialog)
                }
                findViewById<Button>(R.id.notNowButton).setOnClickListener {
                    firstDiscountDialog.onCancel(alertDialog)
                }
            }
            alertDialog.window!!.setGravity(Gravity.CENTER)
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window!!.setLayout(
                (this.resources.getDisplayMetrics().widthPixels * 0.85).toInt(),
                (this.resources.getDisplayMetrics().heightPixels * 0.99).toInt()
            )
            alertDialog.setOnShowListener { isShowing = true }
            if (!activity.isShown) {
                alertDialog.show()
                (context as HomeActivity).isShown = true
            }
        }
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    /**
     * Passed as the second argument to the changeFragment calls made from home, apart from the
     * deal-URL path, which uses the activity's callingFragment.
     */
    override fun getFragmentName(): String {
        return "Home Fragment"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun receiveExtras(bundle: Bundle?) {
    }

    override fun itemClicked(id: Any) {
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun homeFragment(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Fetches the full last order and opens the reorder schedule with it. The context checks guard
     * against the fragment being detached before the response arrives.
     */
    private fun setupReorderBanner(last_order_id: Int) {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()

            showOrderAPIRequest.showOrder(
                requireContext(),
                last_order_id, object : APIResponseListener {
                    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                        if (context != null) (context as HomeActivity).kProgressHud?.dismiss()
                        if (requestId == 20 && context != null) {
                            orderModel = modelObject as OrderModel
                            (context as HomeActivity).changeFragment(
                                ReOrderScheduleFragment.reOrderScheduleFragment(
                                    orderModel!!
                                ), getFragmentName(), R.id.containerMainFragment, true
                            )
                        }
                    }

                    override fun onAPIErrorResponse(requestId: Int) {}
                    override fun onAPIErrorResponse(requestId: Int, message: String) {}
                })
        } else AppUtils.showErrorDialog(
            requireActivity(), requireContext().getString(R.string.network_error_message)
        )
    }
}
