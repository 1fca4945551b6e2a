/*
 * Drives the service-booking flow end to end under Robolectric against the stub backend in
 * `BackendServer`. Each test seeds preferences with a signed-in user or a guest and a prepared
 * service cart, then launches the app from the splash. It walks Home, Cart, Schedule and Summary
 * by clicking real views. The assertions compare what the screens show with the orders, addresses
 * and users held in `BackendServer.store`. The private helpers build on one another: `summary`
 * calls `openSchedule`, then `addAddress`, then `pickDateTimeAddress`, so a test can start from
 * whichever screen it needs.
 */
package com.valratix.gharpar

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valratix.gharpar.apis_request.GuestSignUpAPIRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.fragments.GetDiscountFragment
import com.valratix.gharpar.views.fragments.OTPVerificationFragment
import com.valratix.gharpar.views.fragments.OrderDiscountFragment
import org.junit.Assert.assertFalse
import com.valratix.gharpar.apis_request.CategoryServicesAPIRequest
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.SubCategoriesModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.AddressFragment
import com.valratix.gharpar.views.fragments.CartFragment
import com.valratix.gharpar.views.fragments.DetailsFragment
import com.valratix.gharpar.views.fragments.ServiceDetailsFragment
import com.valratix.gharpar.views.fragments.FragmentCNIC
import com.valratix.gharpar.views.fragments.HomeFragment
import com.valratix.gharpar.views.fragments.OrderPlacedFragment
import com.valratix.gharpar.views.fragments.OrderSummaryFragment
import com.valratix.gharpar.views.fragments.ScheduleServiceFragment
import com.valratix.gharpar.views.fragments.SelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ServiceOrderJobsTest {

    /**
     * The same number is used for every request, and `store` is looked up by it in every assertion
     * on orders, addresses and users.
     */
    private val phone = "03001234567"
    /**
     * A getter rather than a stored value, so each read goes to `BackendServer.store` as it stands
     * at that moment.
     */
    private val store get() = BackendServer.store

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    /**
     * Each test starts with a fresh stub backend; every helper below sends its requests to it.
     */
    @Before
    fun setUp() = startBackend()

    /** A verified user in [city] (welcome done), as the app stores it after sign-up, with [serviceIds] in the service cart (a repeated id is one line of more units). */
    private fun signedInUser(cnic: String?, vararg serviceIds: Int, city: Pair<Int, String> = 1 to "Lahore") {
        PreferenceUtils.setValueForKey("new_installed", false)   // the splash has run once since the install
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val user = signedUpUser(host, phone)
        // These fields are set after sign-up and then saved back, so the app reads a city, a
        // gender and the given CNIC (possibly null) from `user_model`.
        user.cityId = city.first.toString(); user.cityName = city.second; user.gender = "Female"; user.cnic = cnic
        PreferenceUtils.putModel("user_model", user)
        PreferenceUtils.setValueForKey("user_welcome", false)
        // The cart is filled through the same throwaway host activity, before any app screen has
        // been launched.
        fillCart(host, city.first, *serviceIds)
    }

    /** A guest (phone only) in Lahore, welcome done, with [serviceIds] in the service cart. */
    private fun guestUser(vararg serviceIds: Int) {
        PreferenceUtils.setValueForKey("new_installed", false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The guest sign-up request stores the guest under `guest_user_model`; the next line reads
        // that record back so it can be changed.
        ask<Any> { GuestSignUpAPIRequest().guestSignUp(host, it, phone) }
        val guest = Gson().fromJson(PreferenceUtils.getModelForKey("guest_user_model"), User::class.java)
        guest.cityId = "1"; guest.cityName = "Lahore"; guest.gender = "Female"
        PreferenceUtils.putModel("guest_user_model", guest)
        PreferenceUtils.setValueForKey("guest_user_welcome", false)
        fillCart(host, 1, *serviceIds)
    }

    /** The services as the category screens add them, read through the app's request class. */
    private fun fillCart(host: Activity, cityId: Int, vararg serviceIds: Int) {
        // Only categories "1" and "3" of the given city are read. An id that is not among their
        // services makes `first` below throw `NoSuchElementException`.
        val catalogue = listOf("1", "3").flatMap { c ->
            ask<SubCategoriesModel> { CategoryServicesAPIRequest().getCategoryServices(host, it, hashMapOf("city_id" to "$cityId", "service_category_id" to c)) }.subcategories.flatMap { it.services }
        }
        // `distinct` gives one line per service, and `count` turns repeats into units: ids 6, 6, 1
        // become service 6 with 2 units and service 1 with 1 unit.
        val services = serviceIds.distinct().map { id -> catalogue.first { it.id == id } }.map { s ->
            OrderService().apply { service_id = s.id; unit_count = serviceIds.count { it == s.id }; unit_price = s.service_price; service_title = s.service_title; service_category_title = s.service_category_title; service = s }
        }
        // The cart is written directly under `order_cart`, where the cart screen reads it;
        // `fillCart` sends nothing to the server.
        PreferenceUtils.putModel("order_cart", OrderRequest(null, false, null, OrderModel().apply { order_services = services.toMutableList() }))
    }

    /**
     * Launches the app the way a user would, so the launch path runs with the preferences seeded
     * above.
     */
    private fun start(): HomeActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets 3100 ms of main-looper time pass so the splash can move on; `followStart` then
        // yields the `HomeActivity` it leads to.
        idleFor(3100)
        return followStart(splash)
    }

    /**
     * Measures and lays the list out at 1080 by 4000 pixels so that it binds rows to read; only
     * attached children are returned, so rows beyond that height are missing.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Home ([pick] may add services from its screens) → bottom Cart ([inCart] on its list) → "Schedule order". */
    private fun openSchedule(activity: HomeActivity, pick: (HomeFragment) -> Unit = {}, inCart: (RecyclerView) -> Unit = {}): ScheduleServiceFragment {
        // Taps "Book now" on the selection screen to reach `HomeFragment`.
        waitFor<SelectionFragment>(activity).requireView().findViewById<View>(R.id.tvBookNow).performClick()
        val home = waitFor<HomeFragment>(activity)
        // Waits until the activity's settings have arrived, so that `pick` and the later screens
        // run with them in place.
        waitUntil { activity.settingsModel != null }
        pick(home)
        activity.findViewById<View>(R.id.bottomNavigationItemCart).performClick()
        val cart = waitFor<CartFragment>(activity).requireView()
        inCart(cart.findViewById(R.id.rvCart))
        cart.findViewById<View>(R.id.tvScheduleOder).performClick()
        return waitFor(activity)
    }

    /** The add card of the address list → AddressFragment → a new default address in Gulberg, Lahore. */
    private fun addAddress(activity: HomeActivity, schedule: ScheduleServiceFragment, text: String) {
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.rvAddress)
        waitUntil { list.adapter != null }
        // The add card is the last row of this list. After a save it is still last, which is why
        // `pickDateTimeAddress` takes `first()` to reach the real address.
        rows(list).last().findViewById<View>(R.id.clAddress).performClick()
        val form = waitFor<AddressFragment>(activity).requireView()
        // Waits until the area spinner has been filled; an empty spinner would leave the form
        // without an area to submit.
        waitUntil { form.findViewById<Spinner>(R.id.spArea).adapter?.count ?: 0 > 0 }
        form.findViewById<EditText>(R.id.etAddress).setText(text)
        // Ticks the default-address box before submitting.
        form.findViewById<View>(R.id.addressCheckBox).performClick()
        form.findViewById<View>(R.id.submitImageButton).performClick()
        // Done only when the server holds the new address; the screen's own refresh may still be
        // pending.
        waitUntil { store.addressesOf(phone).any { it.address_1 == text } }
    }

    /** Tomorrow at [hour]:00 and the first address. */
    private fun pickDateTimeAddress(schedule: ScheduleServiceFragment, hour: Int) {
        val view = schedule.requireView()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // On the last day of a month, tomorrow is in the next month's grid. For example, on 31
        // January it is the 1st of February, so the next-month arrow is tapped first.
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) view.findViewById<View>(R.id.ivNextMonth).performClick()
        // Rows are matched by their shown day number. `first` throws if tomorrow's cell is not
        // among the laid-out rows.
        rows(view.findViewById(R.id.datesRecyclerView)).first {
            it.findViewById<TextView>(R.id.dateTextView).text.toString() == tomorrow.get(Calendar.DAY_OF_MONTH).toString()
        }.findViewById<View>(R.id.dateLayout).performClick()
        pickTime(schedule, hour)
        val addresses = view.findViewById<RecyclerView>(R.id.rvAddress)
        // the new address listed (a guest's list has no add card beside its one address)
        waitUntil { addresses.adapter != null && rows(addresses).any { visibleTexts(it).any { t -> t.startsWith("House") } } }
        // A signed-in user's list has the add card last, and a guest's list has no add card, so
        // the first row is the address in both cases.
        rows(addresses).first().findViewById<View>(R.id.clAddress).performClick()
    }

    private fun pickTime(schedule: ScheduleServiceFragment, hour: Int) {
        schedule.requireView().findViewById<View>(R.id.cvSelectTime).performClick()
        // Assumes the time tap opened a `TimePickerDialog` as the most recent dialog; the cast
        // fails otherwise.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Only the hour is chosen, always on the hour. The app checks it against the city's window
        // when OK is pressed.
        picker.updateTime(hour, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun summary(activity: HomeActivity, hour: Int = 11, pick: (HomeFragment) -> Unit = {}, inCart: (RecyclerView) -> Unit = {}): OrderSummaryFragment {
        openSchedule(activity, pick, inCart)
        // Every summary uses the same address text, and `pickDateTimeAddress` waits for a row
        // starting with "House".
        addAddress(activity, waitFor(activity), "House 1, Street 2")
        pickDateTimeAddress(waitFor<ScheduleServiceFragment>(activity), hour)
        // "Place order" is what creates the draft on the server and opens the summary.
        waitFor<ScheduleServiceFragment>(activity).requireView().findViewById<View>(R.id.tvPlaceOder).performClick()
        return waitFor(activity)
    }

    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    /**
     * The window's decor view is read so that the dialog's title and message are both among the
     * texts.
     */
    private fun latestDialogTexts() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The dialog on the summary that offers the gift hamper. */
    private fun giftOffer() = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null }

    /** The coupon sheet of the summary with [code] applied. */
    private fun applyCoupon(summary: OrderSummaryFragment, code: String): View {
        summary.requireView().findViewById<View>(R.id.btn_apply_coupon).performClick()
        // Gives the bottom sheet time to be added to the child fragment manager; otherwise the
        // lookup by tag returns null and `!!` throws.
        idleFor(100)
        val sheet = summary.childFragmentManager.findFragmentByTag("APPLY_COUPON_CODE")!!.requireView()
        sheet.findViewById<EditText>(R.id.et_coupon_code).setText(code)
        sheet.findViewById<View>(R.id.btn_apply_coupon).performClick()
        // The sheet is returned so a test can type a second code into the same sheet after a
        // refusal.
        return sheet
    }


    @Test
    fun cartToScheduleToSummaryToPlacedOrder() {
        // Services 3, 1 and 2 go in that order, each with one unit, so the Keratin line is the
        // first row.
        signedInUser("3520212345671", 3, 1, 2)
        val activity = start()
        val summary = summary(activity) { list ->
            rows(list)[0].findViewById<View>(R.id.ivItemSub).performClick()      // Keratin's one unit: its row goes
            val haircut = rows(list).first { visibleTexts(it).contains("Haircut") }
            // After the row removal the adapter rebinds, so the plus button is found on the row
            // showing "Haircut" rather than by position.
            haircut.findViewById<View>(R.id.ivItemAdd).performClick()           // from Haircut's own Rs. 1500, not the row bound last
            assertEquals("Rs. 3000", haircut.findViewById<TextView>(R.id.tvPrice).text.toString())
            val saved = Gson().fromJson(PreferenceUtils.getModelForKey("order_cart"), OrderRequest::class.java).order.order_services
            // The cart saved in preferences now holds Haircut (2 units, 3000) and Hair Colour (1
            // unit). The Hair Colour total is still 0.0 because the app has not priced that line.
            assertEquals(listOf(Triple(1, 2, 3000.0), Triple(2, 1, 0.0)), saved.map { Triple(it.service_id, it.unit_count, it.total_price) })
        }
        // the draft priced by the server: 2 x Haircut 1500 + Hair Colour 4000 (deal 3000) + travel 200
        assertEquals("draft", store.ordersOf(phone).single().status)
        assertTrue(text(summary, R.id.tvAddressValue).startsWith("House 1, Street 2, Gulberg, Lahore"))
        assertEquals("11:00 AM", text(summary, R.id.tvOrderTime))
        // 2 × 1500 + 3000 + 200 = 6200, shown with a thousands separator.
        assertEquals("Rs. 6,200", text(summary, R.id.tvNetTotalValue))
        // no gift claimed yet, and no stray "Rs." line in the bill
        assertFalse(summary.requireView().findViewById<View>(R.id.hamper_container).isShown)
        // Looks for a text that is exactly "Rs." with no amount after it.
        assertFalse(visibleTexts(summary.requireView()).contains("Rs."))

        summary.requireView().findViewById<View>(R.id.tvSubmitOrder).performClick()
        waitFor<OrderPlacedFragment>(activity)
        // Submitting turns the same draft into a pending order; `single` also proves that no
        // second order was created.
        assertEquals("pending", store.ordersOf(phone).single().status)
        assertEquals("cash", store.ordersOf(phone).single().paymentMode)
    }

    /** A massage is added only through its add-on dialog: ticked in its category with an add-on, then booked. */
    @Test
    fun aMassageTickedInItsCategoryIsBookedWithItsAddOn() {
        // This user starts with an empty cart, so the massage picked below is the only line.
        signedInUser("3520212345671")
        val activity = start()
        summary(activity, pick = { home ->
            Thread.sleep(350)                            // the categories drop taps within 300 ms of their creation
            rows(home.requireView().findViewById(R.id.categoriesRecyclerView)).first { "Massage" in visibleTexts(it) }.performClick()
            val pages = waitFor<DetailsFragment>(activity).childFragmentManager
            waitUntil { pages.fragments.any { it is ServiceDetailsFragment && it.isResumed } }
            val list = pages.fragments.first { it is ServiceDetailsFragment && it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rvServiceDetails)
            waitUntil { rows(list).any { "Full Body Massage" in visibleTexts(it) } }
            rows(list).first { "Full Body Massage" in visibleTexts(it) }.findViewById<View>(R.id.cbItemAdded).performClick()
            val addOns = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvAddOn)
            rows(addOns).first { "Aromatherapy Oil" in visibleTexts(it) }.findViewById<View>(R.id.cbItemAdded).performClick()
            rows(addOns).first { "Hot Stones" in visibleTexts(it) }.findViewById<View>(R.id.clService).performClick()   // a row's tap picks it in place of the first
        }).requireView().findViewById<View>(R.id.tvSubmitOrder).performClick()
        waitFor<OrderPlacedFragment>(activity)
        val line = store.ordersOf(phone).single().services.single()
        // `single()` on both the services and the add-ons proves that nothing else was booked.
        assertEquals(listOf(6, 106), listOf(line.serviceId, line.addons.single().addonId))   // Full Body Massage with Hot Stones
    }

    @Test
    fun anAddressIsDeletedFromTheScheduleScreen() {
        signedInUser("3520212345671", 1)
        val activity = start()
        // The schedule screen's address list holds only the add card until the new address
        // arrives.
        addAddress(activity, openSchedule(activity), "House 1, Street 2")
        val list = waitFor<ScheduleServiceFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvAddress)
        // Two items means the new address plus the add card.
        waitUntil { list.adapter!!.itemCount == 2 }
        rows(list).first().findViewById<View>(R.id.ivEdit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { store.addressesOf(phone).isEmpty() }
        // The server has already dropped the address; the wait lets the screen's refreshed list
        // arrive.
        awaitMain(200)
        assertEquals(1, list.adapter!!.itemCount)          // only the add card is left
    }

    /** The city's settings: the time window checked by the app, the minimum order by the server. */
    @Test
    fun theCityTimeWindowAndMinimumOrderAreEnforced() {
        // 1000 is below Karachi's 1500, so the order must be refused once a valid time is given.
        signedInUser("3520212345671", 7, city = 2 to "Karachi")   // Head Massage 1000, Karachi's minimum is 1500
        val activity = start()
        addAddress(activity, openSchedule(activity), "House 1, Street 2")
        val schedule = waitFor<ScheduleServiceFragment>(activity)
        // At 22:00 the app shows the toast and keeps no time, so the next "Place order" asks for a
        // time.
        pickDateTimeAddress(schedule, 22)
        assertEquals("To avail services please select time between 10:00 AM to 9:00 PM.", ShadowToast.getTextOfLatestToast())
        schedule.requireView().findViewById<View>(R.id.tvPlaceOder).performClick()
        assertEquals("Please select time first.", ShadowToast.getTextOfLatestToast())

        // 11:00 is inside 10 AM to 9 PM, so this time the request reaches the server, which
        // applies the minimum.
        pickTime(schedule, 11)
        schedule.requireView().findViewById<View>(R.id.tvPlaceOder).performClick()
        waitUntil { latestDialogTexts().contains("Minimum order amount is Rs. 1500") }
        // The refusal leaves the user on the schedule screen, and no draft is stored.
        assertTrue(shown(activity) is ScheduleServiceFragment)
        assertTrue(store.ordersOf(phone).isEmpty())
    }


    @Test
    fun cnicIsAskedAfterTheOrderWhenTheUserHasNone() {
        // A null CNIC makes the app ask for one only after the order has been submitted.
        signedInUser(null, 1)
        val activity = start()
        summary(activity).requireView().findViewById<View>(R.id.tvSubmitOrder).performClick()
        val cnic = waitFor<FragmentCNIC>(activity)
        cnic.requireView().findViewById<EditText>(R.id.etCNIC).setText("3520212345671")
        cnic.requireView().findViewById<View>(R.id.forwardConstraintLayout).performClick()
        waitFor<OrderPlacedFragment>(activity)
        // The CNIC typed on that screen ends up on the server's user record.
        assertEquals("3520212345671", store.user(phone)!!.cnic)
    }


    @Test
    fun aGuestsFirstOrderLeadsToRegistrationForTheDiscount() {
        // A guest, not a signed-in user, so submitting leads to the discount offer rather than
        // straight to the placed screen.
        guestUser(1)
        val activity = start()
        summary(activity).requireView().findViewById<View>(R.id.tvSubmitOrder).performClick()
        waitFor<OrderDiscountFragment>(activity).requireView().findViewById<View>(R.id.btnContinue).performClick()
        val form = waitFor<GetDiscountFragment>(activity).requireView()
        form.findViewById<EditText>(R.id.etFirstName).setText("Sara")
        form.findViewById<EditText>(R.id.etLastName).setText("Khan")
        form.findViewById<EditText>(R.id.etCNIC).setText("3520212345671")
        form.findViewById<EditText>(R.id.etPassword).setText("secret12")
        form.findViewById<EditText>(R.id.etVerifyPassword).setText("secret12")
        form.findViewById<View>(R.id.forwardImageButton).performClick()

        val otp = waitFor<OTPVerificationFragment>(activity).requireView()
        // Waits until the server has issued a pin, then types that same pin into the entry field.
        waitUntil { store.pinFor(phone) != null }
        otp.findViewById<EditText>(R.id.textPinEntry).setText(store.pinFor(phone))   // the last digit sends it
        waitFor<OrderPlacedFragment>(activity)
        // After verification the app no longer treats the person as a guest; the server marks the
        // user active with the last name from the form.
        assertFalse(AppUtils.isGuestUser())
        assertEquals("active", store.user(phone)!!.status)
        assertEquals("Khan", store.user(phone)!!.last_name)
        // The order submitted as a guest is placed under the same phone number.
        assertEquals("pending", store.ordersOf(phone).single().status)
        // the registered user stays signed in: the next launch opens home
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3100)
        // The splash's next started activity is checked instead of the screen it leads to.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }


    @Test
    fun couponAppliedChangesTheBillAndAnInvalidOneShowsTheServerMessage() {
        // Haircut (1500) and service 3 (9000), so the bill before any coupon is 1500 + 9000 + 200
        // = 10700.
        signedInUser("3520212345671", 1, 3)
        val activity = start()
        val summary = summary(activity)
        // `?.` tolerates there being no dialog to dismiss.
        ShadowDialog.getLatestDialog()?.dismiss()        // the offered first-order coupon

        val sheet = applyCoupon(summary, "OLD20")
        // An expired code is refused in a dialog, and the sheet stays open for the next code.
        waitUntil { latestDialogTexts().contains("This coupon has expired") }

        sheet.findViewById<EditText>(R.id.et_coupon_code).setText("FLAT500")
        sheet.findViewById<View>(R.id.btn_apply_coupon).performClick()
        // The server's draft carries the coupon first; the wait that follows lets the repriced
        // bill reach the screen.
        waitUntil { store.ordersOf(phone).single().couponCode == "FLAT500" }
        awaitMain(300)
        assertEquals("Rs. 10,200", text(summary, R.id.tvNetTotalValue))   // 1500 + 9000 - 500 + 200

        summary.requireView().findViewById<View>(R.id.remove_coupon).performClick()
        waitUntil { store.ordersOf(phone).single().couponCode == null }
        awaitMain(300)
        // Removing the coupon restores the 500: 10200 + 500 = 10700.
        assertEquals("Rs. 10,700", text(summary, R.id.tvNetTotalValue))
    }


    @Test
    fun theGiftHamperOfferAcceptedAddsTheHamper() {
        // The ids are 6, 6 and 1, so the cart holds one massage line with 2 units and one Haircut
        // line.
        signedInUser("3520212345671", 6, 6, 1)              // 2 x Full Body Massage + Haircut: Rs. 8,700, over the gift's 8,000
        val activity = start()
        val summary = summary(activity)
        ShadowDialog.getLatestDialog()?.dismiss()        // the offered first-order coupon
        giftOffer().findViewById<View>(R.id.btnPositive).performClick()
        // Accepting the offer sets `giftAvailed` on the server's order; the hamper row then
        // becomes visible on the summary.
        waitUntil { store.ordersOf(phone).single().giftAvailed }
        awaitMain(200)
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.hamper_container).visibility)
    }

    @Test
    fun aCouponThatTakesTheOrderUnderTheGiftLimitMeansTheHamperCannotBeHad() {
        signedInUser("3520212345671", 6, 6, 1)
        val activity = start()
        val summary = summary(activity)
        ShadowDialog.getLatestDialog()?.dismiss()
        // The offer dialog is kept before the coupon is applied, so it is that same dialog whose
        // button is pressed afterwards.
        val offer = giftOffer()
        applyCoupon(summary, "SAVE10")                    // 10% off: Rs. 7,850
        waitUntil { store.ordersOf(phone).single().couponCode == "SAVE10" }
        awaitMain(200)
        offer.findViewById<View>(R.id.btnPositive).performClick()
        // After SAVE10 the total is below the gift's 8000, so acceptance is refused with a toast
        // and the order stays without the gift.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Sorry you cannot avail free gift" }
        assertFalse(store.ordersOf(phone).single().giftAvailed)
        assertEquals(View.GONE, summary.requireView().findViewById<View>(R.id.hamper_container).visibility)
    }
}
