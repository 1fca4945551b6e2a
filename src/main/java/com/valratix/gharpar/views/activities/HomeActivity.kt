/*
 * Hosts the app's main screen: fragments are swapped into one container behind a custom four-item
 * bottom bar, the user and the service cart are held in memory and stored as JSON in preferences,
 * and Play in-app updates are started according to a remote-config flag. onCreate starts the
 * config fetch, loads the cart, and then picks the first fragment from the launch extras or the
 * guest status. A click on the bottom bar first restyles the bar through selectedBottomNavigation
 * and then loads a fragment chosen by the stored "selectedTAG" mode. Image picker results and
 * update-flow results both arrive in onActivityResult, where IN_APP_UPDATE_CODE tells them apart.
 * A floating chat tab slides in and out on timers and on swipes, and a tap on it opens a WhatsApp
 * conversation.
 */
package com.valratix.gharpar.views.activities

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.amazonaws.mobile.client.AWSMobileClient
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.valratix.gharpar.R
import com.valratix.gharpar.common.DialogBoxes
import com.valratix.gharpar.interfaces.DialogBoxListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.CartRecyclerModelClass
import com.valratix.gharpar.models.CouponModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.OrderServiceAddon
import com.valratix.gharpar.models.SettingsModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.OnSwipeTouchListener
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.fragments.BaseFragment
import com.valratix.gharpar.views.fragments.CartFragment
import com.valratix.gharpar.views.fragments.CheckoutEcommerceFragment
import com.valratix.gharpar.views.fragments.EcommerceProductFragment
import com.valratix.gharpar.views.fragments.FragmentUpdateProfile
import com.valratix.gharpar.views.fragments.GetGuestUserPhoneFragment
import com.valratix.gharpar.views.fragments.HomeFragment
import com.valratix.gharpar.views.fragments.MenuFragment
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import com.valratix.gharpar.views.fragments.OrderHistoryFragment
import com.valratix.gharpar.views.fragments.SelectionFragment
import com.onesignal.OneSignal

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils
import org.json.JSONObject

/**
 * Serves as the click listener for the bottom bar items, the dialog listener for the update prompt
 * and the install-state listener for flexible updates, so all of those callbacks land in this
 * class.
 */
class HomeActivity : BaseActivity(), View.OnClickListener , DialogBoxListener,
    InstallStateUpdatedListener {

    /**
     * Cache of the stored user, overwritten from preferences by every call to
     * getUserModelFromPreferences, including each getAppUser call.
     */
    private var user: User? = null
    var serviceItemId = 0
    var settingsModel: SettingsModel? = null
    var cartRecyclerList: MutableList<CartRecyclerModelClass> = ArrayList()
    var selectedAgeRange = ""
    var selectedGender = ""
    var fragmentUpdateProfileInstance: FragmentUpdateProfile? = null
    /**
     * The service cart, stored under the "order_cart" preference key by setCartOrderRequest and
     * reloaded by the cartOrderRequest getter.
     */
    var orderRequest = OrderRequest()
    /**
     * After onCreate this field and orderServiceList refer to objects inside orderRequest, so
     * changes made through them also change the request that gets saved.
     */
    var orderModel = OrderModel()
    var orderServiceList: MutableList<OrderService> = ArrayList()
    /**
     * Coupon state for the cart; clearCart resets both fields.
     */
    var isCouponApplied = false
    var coupoun: CouponModel? = null
    var popularServiceOrderServiceAddons:MutableList<OrderServiceAddon> = ArrayList()
    var hasDealItem = false
    var dealId = 0
    /**
     * Progress overlay created with its label in initialize, so it is null until onCreate has run.
     */
    var kProgressHud: KProgressHUD? = null
    var isUserNeedToUpdateOnServer: Boolean = false
    var updateUser: User? = null
    /**
     * Holds the remote-config "is_forced" value so that onActivityResult can restart a forced
     * update after the flow fails.
     */
    private var isForced = false
    var isShown = false

    /**
     * Assigned in getRemoteConfigValue, which onCreate calls before anything reads this field.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Both update flow types use this request code, and onActivityResult relies on it to keep
     * update results apart from image picker results.
     */
    private val IN_APP_UPDATE_CODE = 36
    /**
     * Built lazily, on first use, because the activity context is needed to create it.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Reused on every selection; clone replaces its whole contents each time, so no constraints
     * carry over from an earlier call.
     */
    private val constraintSet = ConstraintSet()

    override fun receiveExtras(arguments: Bundle?) {}

    override fun getActivityName(): String {
        return "Home Activity"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config fetch is asynchronous, and the update check runs later from its completion
        // listener rather than here.
        getRemoteConfigValue()
        setUpChatWithUs()

        val constraintLayout = findViewById<ConstraintLayout>(R.id.container)
        // With CHANGING enabled, children of the container animate when their bounds change, not
        // only when they are added or removed.
        constraintLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        initialize()
        registerClicks()
        initializeAWS()
        // Only the getter's side effect is wanted here: it reloads the stored cart into
        // orderRequest before the next two lines read it.
        cartOrderRequest
        // A non-null order is required here, either from the stored cart or from a new
        // OrderRequest; otherwise this line throws.
        orderModel = orderRequest.order!!
        // A cast does not copy the list, so orderServiceList and orderRequest share the same
        // service list.
        orderServiceList = orderRequest.order?.order_services!! as MutableList<OrderService>
        updateHomeCartBadge()

        // A launch bundle carries "parentId" and "parent_type"; for type "order" the id must parse
        // as an Int, and any other type opens the selection screen.
        if (intent.hasExtra("bundle")) {
            val bundle = intent.getBundleExtra("bundle")
            val id = bundle!!.getString("parentId")
            val type = bundle.getString("parent_type")
            // Lowercasing the type lets values such as "Order" still match the "order" branch.
            val normalizedType = type!!.lowercase(Locale.getDefault())
            when (normalizedType) {
                "order" -> loadFragment("Order Details", OrderDetailsFragment.orderDetailsFragment(id!!.toInt(),""),false)
                    .also {
                    // Runs after the details fragment is loaded, so the bar highlights Booking to
                    // match the screen shown.
                    selectedBottomNavigation(R.id.bottomNavigationItemBooking)
                }
                else -> loadFragment("", SelectionFragment.selectionFragment(), false)
            }
        } else {
            // A guest user who has no stored phone is sent to the phone entry screen, with the
            // bottom bar hidden, before reaching the selection screen.
            if (AppUtils.isGuestUser()){
                val phone = getAppUser().phone
                if (phone.isNullOrEmpty()) {
                    findViewById<View>(R.id.bottomNavigationView).visibility = View.GONE
                    loadFragment("", GetGuestUserPhoneFragment.getUserPhoneFragment(), true)
                } else {
                    loadFragment("", SelectionFragment.selectionFragment(), false)
                }
            }else{
                loadFragment("", SelectionFragment.selectionFragment(), false)
            }
        }


        // user was filled from preferences by initialize; push tags are sent only when a user is
        // stored, has a gender and has push notifications turned on.
        if (user != null) {
            if (user!!.gender != null) {
                if (user!!.pushNotification) {
                    // Only the getter's side effect is wanted: it sends the user's tags to
                    // OneSignal and turns push on.
                    oneSignal
                }
            }
        }

        // After one second the chat tab slides in; runSwipeLeftAnimation then schedules the slide
        // back out two seconds later.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            runSwipeLeftAnimation()
        }
    }

    private fun setUpChatWithUs(){
        // Places the chat tab at its starting x position before the first animation runs.
        findViewById<ConstraintLayout>(R.id.chatWithUs).x = 380f
        val swipeListener =  object : OnSwipeTouchListener(this) {

            override fun onSwipeRight() {
                runSwipeRightAnimation()
            }

            override fun onSwipeLeft() {
                runSwipeLeftAnimation()
            }

            override fun onSingleTap() {
                // A tap opens WhatsApp when it is installed and its store page otherwise.
                if (isAppInstalled("com.whatsapp")) {
                    openWhatsAppChat()
                } else {
                    openPlayStore("com.whatsapp")
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.chatWithUs).setOnTouchListener(swipeListener)
    }
    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, and that exception
     * is turned into false.
     */
    fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    fun openPlayStore(packageName: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
    /**
     * The explicit component opens WhatsApp's conversation screen directly, and the "jid" extra
     * selects the chat partner.
     */
    fun openWhatsAppChat() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.component =
            ComponentName("com.whatsapp", "com.whatsapp.Conversation")
        // stripSeparators keeps only the dialable characters, and the result is joined with the
        // WhatsApp user suffix to form the jid.
        intent.putExtra("jid", PhoneNumberUtils.stripSeparators("920000000000") + "@s.whatsapp.net")
        startActivity(intent)
    }
    /**
     * Slides the tab out past the dimen_200 offset and then back to dimen_145, where it rests;
     * each step takes 150 ms, so the whole move takes 300 ms.
     */
    fun runSwipeRightAnimation() {
        val animateCenter = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.chatWithUs), "translationX",
            resources.getDimension(R.dimen.dimen_15),
            resources.getDimension(R.dimen.dimen_200)
        ).setDuration(150)

        val animateRight = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.chatWithUs), "translationX",
            resources.getDimension(R.dimen.dimen_200),
            resources.getDimension(R.dimen.dimen_145)
        ).setDuration(150)

        // playSequentially starts the settle step only after the overshoot has finished.
        AnimatorSet().apply {
            playSequentially(animateCenter, animateRight)
            start()
        }
    }

    /**
     * Slides the tab in from dimen_145 to 0 and then out a little to dimen_15, again in two steps
     * of 150 ms.
     */
    fun runSwipeLeftAnimation() {
        val animateCenter = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.chatWithUs), "translationX",
            resources.getDimension(R.dimen.dimen_145),
            resources.getDimension(R.dimen.dimen_0)
        ).setDuration(150)

        val animateRight = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.chatWithUs), "translationX",
            resources.getDimension(R.dimen.dimen_0),
            resources.getDimension(R.dimen.dimen_15)
        ).setDuration(150)

        AnimatorSet().apply {
            playSequentially(animateCenter, animateRight)
            start()
        }

        // This schedules only one slide back out; runSwipeRightAnimation schedules nothing, so the
        // in-and-out cycle happens once per call and is not repeated.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000L)
            runSwipeRightAnimation()
        }
    }

    /**
     * Fetches remote config, and when the fetch is done decides whether the update check runs as
     * an immediate or a flexible update.
     */
    private fun getRemoteConfigValue() {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // An interval of zero seconds lets every fetch go to the server instead of using
            // cached values.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Passing the activity to the listener ties it to the activity lifecycle, and it runs on
        // success and on failure alike.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Log.d("Firebase", "Config params updated: $updated")
                }
                // When the fetch fails, getBoolean returns the last active value, or false if
                // there is none, so the update check still runs.
                isForced = remoteConfig.getBoolean("is_forced")
                doAppUpdate(isForced)
            }
    }

    /**
     * One Signal
     */
    val oneSignal: Unit
        get() {
            // getAppUser never returns null, so user is non-null for the tag calls that follow.
            user = getAppUser()
            val tags = JSONObject()
            tags.put("user_id", user!!.id)
            tags.put("phone", user!!.phone)
            tags.put("gender", user!!.gender)
            tags.put("is_guest",AppUtils.isGuestUser())
            OneSignal.sendTags(tags)
            // disablePush(false) turns push delivery on for this device.
            OneSignal.disablePush(false)
        }

    /**
     * Only the four item containers are registered; onClick routes all of them.
     */
    fun registerClicks(){
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemHome).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemBooking).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemCart).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemMore).setOnClickListener(this)
    }
    /**
     * Makes the four bar items and the cart icon focusable.
     */
    fun focusListener(){
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemHome).isFocusable = true
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemBooking).isFocusable = true
        findViewById<ImageView>(R.id.bottomNavigationItemCartImage).isFocusable = true
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemCart).isFocusable = true
        findViewById<ConstraintLayout>(R.id.bottomNavigationItemMore).isFocusable = true
    }

    private fun initializeAWS() {
        // Starts the AWS mobile client's initialization with this activity as the context.
        AWSMobileClient.getInstance().initialize(this).execute()
    }

    /**
     * Loads the icon, wraps it so the tint also applies on older API levels, and tints it with the
     * resolved color; a missing drawable makes the !! throw.
     */
    fun changeTint(icon: Int, color: Int) {
        val drawable = this.let {
            AppCompatResources.getDrawable(it, icon)
        }?.let {
            DrawableCompat.wrap(
                it
            )
        }
        DrawableCompat.setTint(
            drawable!!,
            ContextCompat.getColor(this, color)
        )
    }

    /**
     * Reads preferences again on every call, so the result matches the last stored user; when
     * nothing is stored it returns a new empty User that is not saved.
     */
    fun getAppUser(): User {
        getUserModelFromPreferences()
        return if (user != null) {
            user!!
        } else User()
    }

    /**
     * Saves under the guest key or the regular key depending on isGuestUser at the time of the
     * call, and marks that key's welcome flag as false.
     */
    fun setAppUser(user: User) {
        this.user = user
        saveUserPreferences()
    }

    /** The same user as a property, the form most callers use. */
    var appUser: User
        @JvmName("appUserProperty") get() = getAppUser()
        @JvmName("appUserProperty") set(value) = setAppUser(value)

    /**
     * Every read reloads the cart from preferences; when nothing is stored, the in-memory
     * orderRequest is returned unchanged.
     */
    var cartOrderRequest: OrderRequest
        get() {
            getOrderRequestFromPreferences()
            return orderRequest
        }
        @JvmName("cartOrderRequestProperty") set(value) = setCartOrderRequest(value)

    /**
     * Replaces the cart and saves it at once, so the in-memory cart and the stored cart stay the
     * same.
     */
    fun setCartOrderRequest(orderRequest: OrderRequest) {
        this.orderRequest = orderRequest
        saveOrderCartPreferences()
    }

    private fun saveOrderCartPreferences() {
        PreferenceUtils.putModel("order_cart", orderRequest)
    }

    private fun getOrderRequestFromPreferences() {
        val orderCart = PreferenceUtils.getModelForKey("order_cart")
        // Gson returns null for a null or empty string, which the check below treats as "keep the
        // current cart".
        val request = Gson().fromJson(orderCart, OrderRequest::class.java)
        if (request != null) {
            orderRequest = request
        }
    }

    /**
     * user must be non-null here; it is called only from setAppUser, which sets it just before.
     */
    private fun saveUserPreferences() {
        if (AppUtils.isGuestUser()){
            PreferenceUtils.putModel("guest_user_model",user!!)
            PreferenceUtils.setValueForKey("guest_user_welcome",false)
        }else{
            PreferenceUtils.putModel("user_model",user!!)
            PreferenceUtils.setValueForKey("user_welcome",false)
        }
    }

    /**
     * Guest and regular users are stored under separate keys, and which key is read follows
     * isGuestUser.
     */
    private fun getUserModelFromPreferences() {
        if (AppUtils.isGuestUser()){
            val guestUserModel = PreferenceUtils.getModelForKey("guest_user_model")
            user = Gson().fromJson(guestUserModel, User::class.java)
            if (user != null) {
                val authToken = user!!.auth_token
                if (!authToken.isNullOrEmpty()) {
                    // Copies a stored guest's non-empty auth token into the shared "auth_token"
                    // preference, so that token is used on later calls.
                    PreferenceUtils.setValueForKey("auth_token", user!!.auth_token)
                }
            }
        }else{
            val userModel = PreferenceUtils.getModelForKey("user_model")
            user = Gson().fromJson(userModel, User::class.java)
        }
    }

    /**
     * Resets every cart field, deletes the stored cart and refreshes the badge; in "service" mode
     * the badge is then hidden because the list is empty.
     */
    fun clearCart() {
        orderRequest = OrderRequest()
        orderModel = OrderModel()
        orderServiceList = ArrayList()
        // A new order starts with an empty address object rather than null.
        orderModel.address = AddressModel()
        isCouponApplied = false
        coupoun = null
        PreferenceUtils.removeStoredValue("order_cart")
        updateHomeCartBadge()
    }

    /**
     * Prepares the bottom bar, the progress overlay and the user cache; onCreate calls it before
     * the cart and fragment setup.
     */
    private fun initialize() {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.bottomNavigationConstraintLayout)
        // Allows the bar items to animate their width changes when selectedBottomNavigation moves
        // the selection.
        constraintLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        if (findViewById<View>(R.id.bottomNavigationView).visibility != View.VISIBLE) {
            AppUtils.showBottomNavigationView(this, findViewById(R.id.bottomNavigationView))
        }
        kProgressHud = KProgressHUD(this@HomeActivity)
        kProgressHud!!.setLabel("Please wait!!!")
        getUserModelFromPreferences()

        // When a signed-in user has the same phone as a stored guest, the guest model and its
        // welcome flag are deleted; two null phones also count as the same.
        if(!AppUtils.isGuestUser()){
            val guestUserModel = PreferenceUtils.getModelForKey("guest_user_model")
            val guestuser = Gson().fromJson(guestUserModel, User::class.java)
            if(guestuser!=null){
                if(guestuser.phone == user?.phone){
                    PreferenceUtils.removeStoredValue("guest_user_model")
                    PreferenceUtils.removeStoredValue("guest_user_welcome")
                }
            }
        }
    }

    /**
     * Every screen goes into containerMainFragment, and callingFragment is passed on to
     * changeFragment together with the fragment.
     */
    fun loadFragment(callingFragment: String, fragment: BaseFragment, isAnimate: Boolean){
        changeFragment(fragment, callingFragment, R.id.containerMainFragment, isAnimate)
    }

    /**
     * Checks again on each resume so that update states reached while the activity was in the
     * background are handled.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.hideKeyboard(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                AppUtils.showWarningDialog(
                    this,
                    "Your update is ready to install. Press update button to continue.",
                    DialogBoxes.App_Update,
                    this
                )
            }

            // Resumes an immediate update that was started before the app left the foreground.
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    this,
                    IN_APP_UPDATE_CODE
                );
            }
        }
    }

    fun selectedBottomNavigation(itemId: Int) {
        // Callers also pass the ids of an older bottom bar; each stands for one item of this one.
        val id = when (itemId) {
            R.id.home, R.id.homeNavigation, R.id.homeFragmentNavigation, R.id.navHome, R.id.menuHome, R.id.menu_home,
            R.id.categories, R.id.ecommerce, R.id.bottomIconEcommerce, R.id.bnProducts, R.id.nav_store -> R.id.bottomNavigationItemHome
            R.id.bookings, R.id.bnMyOrders, R.id.navigation_orders, R.id.trendingFragmentNavigation, R.id.nav_booking -> R.id.bottomNavigationItemBooking
            R.id.cart, R.id.cartNavigation, R.id.navigation_cart, R.id.menu_cart, R.id.bottomIconOrderStatus, R.id.nav_cart -> R.id.bottomNavigationItemCart
            R.id.nav_menu, R.id.menuFragment -> R.id.bottomNavigationItemMore
            else -> itemId
        }
        // Links the selector's start and end to the chosen item, so the selector covers exactly
        // that item.
        constraintSet.clone(findViewById<ConstraintLayout?>(R.id.bottomNavigationConstraintLayout))
        constraintSet.connect(
            R.id.bottomNavigationItemSelector,
            ConstraintSet.START,
            id,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.bottomNavigationItemSelector,
            ConstraintSet.END,
            id,
            ConstraintSet.END
        )

        // The other items get 21% of the width and the chosen one gets 35%, for example 3 × 0.21 +
        // 0.35 = 0.98 of the bar; an id outside the four items leaves all four items at 21%.
        if (id != R.id.bottomNavigationItemHome) {
            constraintSet.constrainPercentWidth(R.id.bottomNavigationItemHome, 0.21f)
        }
        if (id != R.id.bottomNavigationItemBooking) {
            constraintSet.constrainPercentWidth(R.id.bottomNavigationItemBooking, 0.21f)
        }
        if (id != R.id.bottomNavigationItemCart) {
            constraintSet.constrainPercentWidth(R.id.bottomNavigationItemCart, 0.21f)
        }
        if (id != R.id.bottomNavigationItemMore) {
            constraintSet.constrainPercentWidth(R.id.bottomNavigationItemMore, 0.21f)
        }
        constraintSet.constrainPercentWidth(id, 0.35f)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.bottomNavigationConstraintLayout))
        // Every icon and label is reset to its inactive look first, so only the branch below shows
        // one item as active.
        findViewById<ImageView>(R.id.bottomNavigationItemHomeImage).setImageResource(R.drawable.ic_menu_home_inactive)
        findViewById<ImageView>(R.id.bottomNavigationItemBookingImage).setImageResource(R.drawable.ic_menu_booking_inactive)
        findViewById<ImageView>(R.id.bottomNavigationItemCartImage).setImageResource(R.drawable.ic_menu_cart_inactive)
        findViewById<ImageView>(R.id.bottomNavigationItemMoreImage).setImageResource(R.drawable.ic_menu_more_inactive)
        findViewById<TextView>(R.id.bottomNavigationItemHomeText).visibility = View.GONE
        findViewById<TextView>(R.id.bottomNavigationItemBookingText).visibility = View.GONE
        findViewById<TextView>(R.id.bottomNavigationItemCartText).visibility = View.GONE
        findViewById<TextView>(R.id.bottomNavigationItemMoreText).visibility = View.GONE
        // An id that matches none of the four items leaves every item inactive.
        when (id) {
            R.id.bottomNavigationItemHome -> {
                findViewById<ImageView>(R.id.bottomNavigationItemHomeImage).setImageResource(R.drawable.ic_menu_home_active)
                findViewById<TextView>(R.id.bottomNavigationItemHomeText).visibility = View.VISIBLE
            }

            R.id.bottomNavigationItemBooking -> {
                findViewById<ImageView>(R.id.bottomNavigationItemBookingImage).setImageResource(R.drawable.ic_menu_booking_active)
                findViewById<TextView>(R.id.bottomNavigationItemBookingText).visibility = View.VISIBLE
            }

            R.id.bottomNavigationItemCart -> {
                findViewById<ImageView>(R.id.bottomNavigationItemCartImage).setImageResource(R.drawable.ic_menu_cart_active)
                findViewById<TextView>(R.id.bottomNavigationItemCartText).visibility = View.VISIBLE
            }

            R.id.bottomNavigationItemMore -> {
                findViewById<ImageView>(R.id.bottomNavigationItemMoreImage).setImageResource(R.drawable.ic_menu_more_active)
                findViewById<TextView>(R.id.bottomNavigationItemMoreText).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The badge source follows the mode: "sale" shows the stored ecommerceCartSize, "service"
     * shows the in-memory service count, for example 3 services show "3", and any other mode hides
     * the badge.
     */
    fun updateHomeCartBadge() {
        if(PreferenceUtils.getValueForKey("selectedTAG","") == "sale"){
            val ecommerceCartSize = PreferenceUtils.getValueForKey("ecommerceCartSize",0)
            if(ecommerceCartSize > 0){
                findViewById<ConstraintLayout>(R.id.homeCartBadge).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvHomeCartBadge).text =  ecommerceCartSize.toString()
            } else {
                findViewById<ConstraintLayout>(R.id.homeCartBadge).visibility = View.GONE
            }
        }else if(PreferenceUtils.getValueForKey("selectedTAG","") == "service"){
            // Counts list entries, not quantities, so every OrderService adds one to the badge.
            if (orderServiceList.size > 0) {
                findViewById<ConstraintLayout>(R.id.homeCartBadge).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvHomeCartBadge).text =  orderServiceList.size.toString()
            } else {
                findViewById<ConstraintLayout>(R.id.homeCartBadge).visibility = View.GONE
            }
        }else{
            findViewById<ConstraintLayout>(R.id.homeCartBadge).visibility = View.GONE
        }

    }

    /**
     * Handles clicks on the bottom navigation items.
     *
     * @param v it is the view that was pressed.
     */
    override fun onClick(v: View?) {
        // The bar is restyled before the fragment changes, and in each branch the stored
        // "selectedTAG" decides between store screens and service screens.
        if (v!=null){
            selectedBottomNavigation(v.id)
            when (v.id) {
                R.id.bottomNavigationItemHome ->
                    if(PreferenceUtils.getValueForKey("selectedTAG","") == "sale"){
                        // A new fragment is created only to read its fragmentName, which is passed
                        // on as the calling-fragment label.
                        loadFragment(SelectionFragment.selectionFragment().fragmentName!!, EcommerceProductFragment.ecommerceProductFragment(), false)
                    }else{
                        loadFragment(SelectionFragment.selectionFragment().fragmentName!!, HomeFragment.homeFragment(), false)
                    }
                R.id.bottomNavigationItemBooking ->
                    if(PreferenceUtils.getValueForKey("selectedTAG","") == "sale"){
                        loadFragment(EcommerceProductFragment.ecommerceProductFragment().fragmentName!!, OrderHistoryFragment.orderHistoryFragment(), false)
                    } else {
                        loadFragment(HomeFragment.homeFragment().fragmentName!!, OrderHistoryFragment.orderHistoryFragment(), false)
                    }
                R.id.bottomNavigationItemCart ,
                R.id.bottomNavigationItemCartImage ->
                    if(PreferenceUtils.getValueForKey("selectedTAG","") == "sale"){
                        loadFragment(EcommerceProductFragment.ecommerceProductFragment().fragmentName!!, CheckoutEcommerceFragment.checkoutEcommerceFragment(), false)
                    } else {
                        loadFragment(HomeFragment.homeFragment().fragmentName!!, CartFragment(), false)
                    }
                R.id.bottomNavigationItemMore ->
                    if(PreferenceUtils.getValueForKey("selectedTAG","") == "sale"){
                        loadFragment(EcommerceProductFragment.ecommerceProductFragment().fragmentName!!, MenuFragment.menuFragment(), false)
                    }else{
                        loadFragment(HomeFragment.homeFragment().fragmentName!!, MenuFragment.menuFragment(), false)
                    }
            }
        }
    }

    /**
     * The profile fragment is kept so that onActivityResult can give it the picked photo's paths.
     */
    fun openImagePicker(fragmentUpdateProfile: FragmentUpdateProfile) {
        fragmentUpdateProfileInstance = fragmentUpdateProfile
        ImagePicker.with(this)
            .cropSquare()
            .compress(1024)			//Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
            .start()
    }

    /**
     * Image picker results and in-app update results both arrive here. The resultCode switch runs
     * first; its RESULT_OK branch is the image's and skips the update flow's request code. The
     * requestCode switch then only reacts to a non-OK update result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resultCodeOk = -1 // Activity.RESULT_OK
        val resultCodeError = 64 // ImagePicker.RESULT_ERROR
        when (resultCode) {
            // A successful image result gets no special check of its own; it is handled only when
            // the request code is not the update flow's.
            resultCodeOk -> if (requestCode != IN_APP_UPDATE_CODE) {
                //Image Uri will not be null for RESULT_OK
                val filePath: Uri = data?.data!!
                // The file name comes from the last segment of the URI's text, and the cached copy
                // gets the same name.
                val file = File(filePath.toString())
                /** Image local !!! */
                val localPhotoPath: String? =
                    createTmpFileFromUri(this, filePath, file.name)?.path
                /** Image on the server!!! */
                val serverPhotoPath = "uploads/user/profile_picture/" + user?.id + "/" + localPhotoPath?.substring(
                    localPhotoPath.lastIndexOf("/") + 1
                )
                if (fragmentUpdateProfileInstance != null && localPhotoPath != null) {
                    fragmentUpdateProfileInstance!!.localPhotoPath = localPhotoPath
                    fragmentUpdateProfileInstance!!.serverPhotoPath = serverPhotoPath
                    fragmentUpdateProfileInstance!!.setLocalPathPhotoInImageView(localPhotoPath)
                }

            }
            resultCodeError -> {
                AppUtils.showErrorDialog(this, "Cannot read photo. Please try different.")
            }
            else -> {
            }
        }
        when (requestCode) {
            // Any result other than RESULT_OK from the update flow, such as a cancel, is logged
            // here.
            IN_APP_UPDATE_CODE -> if (resultCode != Activity.RESULT_OK) {
                Log.d("In App Update", "Update flow failed! Result code: $resultCode")
                // A forced update starts the immediate flow again, so cancelling it only brings
                // the prompt back while an update is available.
                if (isForced) {
                    doAppUpdate(isForced)
                }
            }
        }
    }

    /**
     * Copies the content URI into the app's cache directory under fileName; it returns null only
     * when opening the stream fails, and a failure while copying still returns the File.
     */
    private fun createTmpFileFromUri(context: Context, uri: Uri, fileName: String): File? {
        var file: File? = null
        try {
            val stream = context.contentResolver.openInputStream(uri)
            file = File(context.cacheDir.toString() + "/" + fileName)
            FileUtils.copyInputStreamToFile(stream, file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Does nothing unless Play reports UPDATE_AVAILABLE; a forced update uses the immediate flow,
     * and otherwise the flexible flow runs.
     */
    private fun doAppUpdate(isForced: Boolean) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (isForced) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            IN_APP_UPDATE_CODE);
                    } else {
                        // The listener is registered before the flexible flow starts, so
                        // onStateUpdate reports when the download is done.
                        appUpdateManager.registerListener(this)
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            IN_APP_UPDATE_CODE
                        )
                    }
                }
            }
    }

    /**
     * The OK button of the update dialog installs the downloaded flexible update, which restarts
     * the app.
     */
    override fun onButtonOkClicked(dialogBox: DialogBoxes, alertDialog: Dialog) {
        appUpdateManager.completeUpdate()
    }

    /**
     * The dialog's other option does nothing, so the downloaded update waits for the next prompt.
     */
    override fun onOptionClicked(dialogBox: DialogBoxes, alertDialog: Dialog) {}

    /**
     * Unregisters the install listener before the activity goes away, matching the registration
     * made in doAppUpdate.
     */
    override fun onDestroy() {
        appUpdateManager.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * Shows the install prompt when a flexible download completes while the activity is running.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state != null) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                AppUtils.showWarningDialog(
                    this,
                    "Your update is ready to install. Press update button to continue.",
                    DialogBoxes.App_Update,
                    this
                )
            }
        }
    }
}
