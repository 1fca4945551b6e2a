/*
 * Exercises the home side of the app under Robolectric against the same backend stub. It covers
 * the selection screen, welcome dialogs, city change, deals, categories, popular services, add-ons
 * and the cart. Each test makes a signed-in user with signedInUser, launches from the splash with
 * start(), and reaches fragments through waitFor and the selection screen's Book Now.
 * RecyclerViews are measured and laid out by rows() so their child views exist. Dialogs hosted as
 * FragmentCustomDialog children are found by dialogOf. Assertions read the activity's cart fields,
 * preference keys such as "order_cart" and "selectedTAG", and the stub's store.
 */
package com.valratix.gharpar

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.User
import com.valratix.gharpar.models.UTMCodeModel
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.CartFragment
import com.valratix.gharpar.views.fragments.ContactUsFAQsFragment
import com.valratix.gharpar.views.fragments.DealsFragment
import com.valratix.gharpar.views.fragments.DetailsFragment
import com.valratix.gharpar.views.fragments.EcommerceProductFragment
import com.valratix.gharpar.views.fragments.FragmentCustomDialog
import com.valratix.gharpar.views.fragments.HomeFragment
import com.valratix.gharpar.views.fragments.SelectionFragment
import com.valratix.gharpar.views.fragments.ServiceDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Eleven digits with a leading 0, unlike the ten-digit number in AccountJobsTest.
     */
    private val phone = "03001234567"
    private val store get() = BackendServer.store

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    @Before
    fun setUp() = startBackend()

    /** Signs up and verifies a user through the app's request classes; the welcome flow done (city, gender) unless [welcome]. */
    private fun signedInUser(welcome: Boolean = false) {
        PreferenceUtils.setValueForKey("new_installed", false)   // the splash has run once since the install
        // A plain Activity only serves as the context the request classes need.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Unless welcome is true, the stored user gets city "1" Lahore and gender Female, and
        // "user_welcome" is set false so the welcome dialogs are skipped.
        val user = signedUpUser(host, phone)
        if (!welcome) {
            user.cityId = "1"; user.cityName = "Lahore"; user.gender = "Female"
            PreferenceUtils.putModel("user_model", user)
            PreferenceUtils.setValueForKey("user_welcome", false)
        }
    }

    /** From the launcher: the splash opens HomeActivity for the stored user. */
    private fun start(): HomeActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Enough idled time for the splash to start its next screen, which start() then follows.
        idleFor(3100)
        return followStart(splash)
    }

    private fun rows(rv: RecyclerView): List<View> {
        // measure(0, 0) passes UNSPECIFIED specs; the layout to 1080x4000 then creates the child
        // views, so rows lower than 4000 px are not returned.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Matches by substring on the visible texts and takes the first such row; first() throws when
     * no row matches.
     */
    private fun rowWith(rv: RecyclerView, text: String): View = rows(rv).first { visibleTexts(it).any { t -> t.contains(text) } }

    private fun dialogOf(fragment: Fragment): FragmentCustomDialog {
        // Waits until a FragmentCustomDialog child has a view, then takes the last one, so when
        // dialogs stack (service details, then add-ons) the newest is used.
        waitUntil { fragment.childFragmentManager.fragments.filterIsInstance<FragmentCustomDialog>().any { it.view != null } }
        return fragment.childFragmentManager.fragments.filterIsInstance<FragmentCustomDialog>().last { it.view != null }
    }

    private fun click(dialog: FragmentCustomDialog, id: Int) {
        dialog.requireView().findViewById<View>(id).performClick()
        // Idles 50 ms after each click so work posted by the dialog runs before the next step.
        idleFor(50)
    }

    private fun homeFromSelection(activity: HomeActivity): HomeFragment {
        waitFor<SelectionFragment>(activity).requireView().findViewById<View>(R.id.tvBookNow).performClick()
        val home = waitFor<HomeFragment>(activity)
        // Home is returned only once its categories have loaded, so callers can find category rows
        // at once.
        waitUntil { home.requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).adapter!!.itemCount > 0 }
        return home
    }

    private fun cartBadge(activity: HomeActivity) =
        activity.findViewById<View>(R.id.homeCartBadge).takeIf { it.visibility == View.VISIBLE }?.let { activity.findViewById<TextView>(R.id.tvHomeCartBadge).text.toString() }


    @Test
    fun selectionBookNowOpensServicesAndShopNowOpensTheShop() {
        signedInUser()
        val activity = start()
        val selection = waitFor<SelectionFragment>(activity)
        // Waits for two answers: the settings model and the e-commerce cart size, where -1 means
        // not stored yet.
        waitUntil { activity.settingsModel != null && PreferenceUtils.getValueForKey("ecommerceCartSize", -1) != -1 }   // two answers
        assertEquals("8:00 PM", activity.settingsModel!!.end_time)
        assertEquals(0, PreferenceUtils.getValueForKey("ecommerceCartSize", -1))

        // Book Now records "service" in "selectedTAG"; the back button returns to the selection
        // screen.
        selection.requireView().findViewById<View>(R.id.tvBookNow).performClick()
        waitFor<HomeFragment>(activity).requireView().findViewById<View>(R.id.backImageView).performClick()
        assertEquals("service", PreferenceUtils.getValueForKey("selectedTAG", ""))

        // Shop Now records "sale" and opens the shop fragment.
        waitFor<SelectionFragment>(activity).requireView().findViewById<View>(R.id.tvShopNow).performClick()
        waitFor<EcommerceProductFragment>(activity)
        assertEquals("sale", PreferenceUtils.getValueForKey("selectedTAG", ""))
    }


    @Test
    fun welcomeDialogsSaveCityGenderAndPushAndSendThem() {
        signedInUser(welcome = true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3100)
        // HomeActivity is built from the intent the splash started, so it receives the same
        // extras.
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        dialogOf(waitFor<SelectionFragment>(screen.get()))
        awaitMain(500)                           // the cities and the cart arrive
        val activity = screen.recreate().get()     // turned on its side while the welcome shows
        val selection = waitFor<SelectionFragment>(activity)
        val dialog = dialogOf(selection)
        awaitMain(300)
        // Exactly one dialog is showing after the recreate, counted over every shown dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })   // only the turned screen's welcome shows
        click(dialog, R.id.firstButton)          // configure
        click(dialog, R.id.firstButton)          // subscribe to notifications
        awaitMain(500)                           // the cities arrive
        click(dialog, R.id.firstButton)          // select city
        val cities = dialog.requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView)
        // Exact width with UNSPECIFIED height gives the dialog its natural height, so the list and
        // button positions checked next are real.
        dialog.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, measuredHeight) }
        assertTrue(cities.height > 0 && cities.bottom <= dialog.requireView().findViewById<View>(R.id.firstButton).top)   // OK sits below the list
        rowWith(cities, "Karachi").findViewById<View>(R.id.constraintLayoutCity).performClick()
        click(dialog, R.id.firstButton)          // OK
        assertEquals("Female", dialog.requireView().findViewById<Button>(R.id.secondButton).text.toString())
        click(dialog, R.id.secondButton)         // Female
        click(dialog, R.id.firstButton)          // setup completed → finish

        // Waits for the server to receive the gender, then checks the device copy: city "2"
        // Karachi, push enabled, and the welcome flag cleared.
        waitUntil { store.user(phone)!!.gender == "Female" }
        val saved = Gson().fromJson(PreferenceUtils.getModelForKey("user_model"), User::class.java)
        assertEquals("2", saved.cityId)
        assertEquals("Karachi", saved.cityName)
        assertTrue(saved.pushNotification)
        assertFalse(PreferenceUtils.getValueForKey("user_welcome", true))
    }


    @Test
    fun changingTheCityClearsTheCartAndReloadsHome() {
        signedInUser()
        val activity = start()
        val home = homeFromSelection(activity)
        // A service is put in the cart directly, and cartOrderRequest is pointed at orderRequest,
        // so the city change has a cart to clear.
        activity.orderServiceList.add(OrderService().apply { service_id = 6; unit_count = 1; unit_price = 3500.0 })
        activity.cartOrderRequest = activity.orderRequest
        fun chooseCity(name: String) {
            // A wall-clock pause before each city click.
            Thread.sleep(350)
            home.requireView().findViewById<View>(R.id.containerUserLocation).performClick()
            rowWith(dialogOf(home).requireView().findViewById(R.id.changeLocationCitiesRecyclerView), name).findViewById<View>(R.id.cvCityName).performClick()
        }
        chooseCity("Islamabad")

        // Both the in-memory cart and the stored "order_cart" are emptied.
        assertTrue(activity.orderServiceList.isEmpty())
        assertTrue(PreferenceUtils.getModelForKey("order_cart").isNullOrEmpty())
        val categories = home.requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        // Islamabad has no massages
        waitUntil { categories.adapter!!.itemCount == 2 }
        assertEquals("Islamabad", home.requireView().findViewById<TextView>(R.id.tvUserLocation).text.toString())

        // Karachi has no Manicure deal: the card that showed the deal keeps only the plain price
        chooseCity("Karachi")
        val popular = home.requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView)
        // Waits for a Manicure row whose price begins with initial_price_text, then checks that
        // its discounted price is hidden.
        waitUntil { rows(popular).any { "Manicure" in visibleTexts(it) && it.findViewById<TextView>(R.id.serviceActualPrice).text.startsWith(home.getString(R.string.initial_price_text)) } }
        assertFalse(rowWith(popular, "Manicure").findViewById<View>(R.id.discountedPrice).isShown)
    }


    // a deal with a page of its own opens it in the web view
    @Test
    fun aDealWithAPageOpensItInTheWebView() {
        signedInUser()
        val activity = start()
        val home = homeFromSelection(activity)
        // Deal pages are DealsFragment children whose "deal" argument string names the deal; the
        // test waits for the manicure-monday one.
        waitUntil { home.childFragmentManager.fragments.any { it is DealsFragment && it.requireArguments().getString("deal")!!.contains("manicure-monday") } }
        val deal = home.childFragmentManager.fragments.first { it is DealsFragment && it.requireArguments().getString("deal")!!.contains("manicure-monday") }
        // Tapping its image opens ContactUsFAQsFragment, whose WebView must load the deal's page.
        deal.requireView().findViewById<View>(R.id.sliderImageView).performClick()
        waitUntil { shown(activity) is ContactUsFAQsFragment }
        val web = shown(activity)!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals("https://company.example/manicure-monday/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun homeShowsDealsCategoriesPopularServicesAndRefreshes() {
        signedInUser()
        val activity = start()
        val home = homeFromSelection(activity)
        val view = home.requireView()
        // Initially the home shows three popular services, the categories in order Hair, Nails,
        // Massage, two deals, and no reorder banner.
        waitUntil { view.findViewById<RecyclerView>(R.id.popularServicesRecyclerView).adapter!!.itemCount == 3 }
        val categories = rows(view.findViewById(R.id.categoriesRecyclerView)).flatMap { visibleTexts(it) }
        assertEquals(listOf("Hair", "Nails", "Massage"), categories)
        waitUntil { view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.dealSlider).adapter!!.count == 2 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.viewLayout).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.reorderBanner).visibility)

        // an order of the user is completed; pulling to refresh brings the "book again" banner
        val address = AddressModel().apply { address_1 = "House 1"; city_id = 1; area_id = 11; is_default = true }
        // An address is created through the app's request, and an order is placed with its id.
        placeOrder(activity, ask<AddressModel> { AddressAPIRequest().createAddress(activity, it, AddressRequest(address)) }.id)
        // Completing the user's first order on the server is what makes the "book again" banner
        // eligible.
        store.completeOrder(store.ordersOf(phone).first().id)
        // onRefresh is called directly in place of a pull gesture.
        home.onRefresh()
        waitUntil { view.findViewById<View>(R.id.reorderBanner).visibility == View.VISIBLE }
        assertEquals("Hey Sara Khan!", view.findViewById<TextView>(R.id.reorderusername).text.toString())
        // The category name is shown with a trailing space.
        assertEquals("Hair ", view.findViewById<TextView>(R.id.reordername).text.toString())
    }


    @Test
    fun categoryServicesAddAndRemoveWithAddOnsAndTheBadgeFollows() {
        signedInUser()
        val activity = start()
        val home = homeFromSelection(activity)
        Thread.sleep(350)
        rowWith(home.requireView().findViewById(R.id.categoriesRecyclerView), "Hair").performClick()
        val details = waitFor<DetailsFragment>(activity)
        // The first ServiceDetailsFragment page is the Hair tab's list.
        val page = details.childFragmentManager.fragments.filterIsInstance<ServiceDetailsFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvServiceDetails)
        waitUntil { list.adapter != null && list.adapter!!.itemCount == 3 }
        val tabs = details.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Hair", "Nails", "Massage"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The add checkbox carries no label text.
        assertEquals("", rowWith(list, "Haircut").findViewById<CheckBox>(R.id.cbItemAdded).text.toString())

        // Ticking Haircut opens the add-on dialog; choosing Hair Wash records add-on id 101, and
        // closing it leaves one item in the cart.
        rowWith(list, "Haircut").findViewById<CheckBox>(R.id.cbItemAdded).performClick()
        // the add-on dialog opens: take the hair wash
        val addOns = ShadowDialog.getLatestDialog()
        val addOnList = addOns.findViewById<RecyclerView>(R.id.rvAddOn)
        rowWith(addOnList, "Hair Wash").findViewById<View>(R.id.clService).performClick()
        addOns.findViewById<View>(R.id.ivCancel).performClick()
        val badge = details.requireView().findViewById<TextView>(R.id.tvCartBadge)
        assertEquals("1", badge.text.toString())
        assertEquals(listOf(101), activity.orderServiceList[0].order_service_addons.map { it.service_id })

        // Keratin has no add-on dialog and raises the badge to 2; unticking Haircut drops it,
        // leaving only service 3.
        rowWith(list, "Keratin").findViewById<CheckBox>(R.id.cbItemAdded).performClick()
        assertEquals("2", badge.text.toString())
        rowWith(list, "Haircut").findViewById<CheckBox>(R.id.cbItemAdded).performClick()
        assertEquals("1", badge.text.toString())
        assertEquals(listOf(3), activity.cartOrderRequest.order.order_services.map { it.service_id })
    }


    @Test
    fun popularServiceQuickAddWithItsAddOn() {
        signedInUser()
        val activity = start()
        val home = homeFromSelection(activity)
        val popular = home.requireView().findViewById<RecyclerView>(R.id.popularServicesRecyclerView)
        waitUntil { popular.adapter!!.itemCount == 3 }
        // A popular service opens its details dialog; since it has add-ons, Add to cart opens a
        // second dialog with the add-on list.
        rowWith(popular, "Haircut").findViewById<View>(R.id.serviceConstraintLayout).performClick()
        val dialog = dialogOf(home)
        click(dialog, R.id.addToCartButton)      // has add-ons: the add-on list opens
        val addOnDialog = dialogOf(home)
        rowWith(addOnDialog.requireView().findViewById(R.id.rvAddOn), "Blow Dry").findViewById<View>(R.id.clService).performClick()
        click(addOnDialog, R.id.ivCancel)

        assertEquals("1", cartBadge(activity))
        // The cart is also saved under "order_cart": service 1 with add-on 102 (Blow Dry).
        val saved = Gson().fromJson(PreferenceUtils.getModelForKey("order_cart"), OrderRequest::class.java)
        assertEquals(1, saved.order.order_services[0].service_id)
        assertEquals(listOf(102), saved.order.order_services[0].order_service_addons.map { it.service_id })

        // Manicure with Nail Art ticked, unticked and ticked again, then Pedicure (no add-ons)
        rowWith(popular, "Manicure").findViewById<View>(R.id.serviceConstraintLayout).performClick()
        click(dialogOf(home), R.id.addToCartButton)
        val nails = dialogOf(home)
        val nailArt = rowWith(nails.requireView().findViewById(R.id.rvAddOn), "Nail Art").findViewById<View>(R.id.clService)
        // Three taps toggle Nail Art on, off and on, so add-on 104 ends up selected once.
        repeat(3) { nailArt.performClick() }
        click(nails, R.id.ivCancel)
        rowWith(popular, "Pedicure").findViewById<View>(R.id.serviceConstraintLayout).performClick()
        click(dialogOf(home), R.id.addToCartButton)
        val cart = Gson().fromJson(PreferenceUtils.getModelForKey("order_cart"), OrderRequest::class.java).order.order_services
        // Each cart item keeps only its own add-ons; Pedicure has none.
        assertEquals(listOf(listOf(102), listOf(104), listOf()), cart.map { s -> s.order_service_addons.map { it.service_id } })
        activity.findViewById<View>(R.id.bottomNavigationItemCart).performClick()
        // 1500 + 500 + 900 (deal) + 400 + 1500
        assertEquals("Rs. 4800", waitFor<CartFragment>(activity).requireView().findViewById<TextView>(R.id.tvTotalBillAmount).text.toString())
    }

    // a link to a category (stored by the splash) opens that category's tab
    @Test
    fun aCategoryLinkOpensItsTab() {
        signedInUser()
        PreferenceUtils.putModel("utm_code", UTMCodeModel(2, "x", System.currentTimeMillis(), true))   // Nails, the second tab
        val activity = start()
        waitFor<SelectionFragment>(activity).requireView().findViewById<View>(R.id.tvBookNow).performClick()
        // currentItem is zero-based, so 1 is the second tab, Nails.
        assertEquals(1, waitFor<DetailsFragment>(activity).requireView().findViewById<ViewPager>(R.id.vpServiceDetails).currentItem)
    }


    @Test
    fun firstOrderDiscountPromptOpensTheServices() {
        signedInUser()
        // With this flag set the first-order discount prompt shows once home opens; single()
        // throws if there are none or several.
        PreferenceUtils.setValueForKey("is_finish_dialog_called", true)
        val activity = start()
        homeFromSelection(activity)
        val prompt = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.btnGetDiscount) != null }
        // Get discount closes the prompt and opens the services.
        prompt.findViewById<View>(R.id.btnGetDiscount).performClick()
        waitFor<DetailsFragment>(activity)
        assertFalse(prompt.isShowing)
    }
}
