/*
 * Robolectric tests that drive the app's bookings, order details, re-order, online payment and
 * rating screens, then check both what the screens show and what the backend store recorded.
 * Before each test `startBackend` runs. After each test `settle` runs. `signedInUser` must come
 * before `placeOrder()`, because it stores the signed-in user and sets `addressId`, which every
 * order is placed against. Most tests seed orders and complete them through `store`, then start
 * `HomeActivity` and reach a screen through its own clicks or through `changeFragment`. Assertions
 * read the view tree, the latest dialog or toast, and the records held in `store`.
 */
package com.valratix.gharpar

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.activities.UserSessionActivity
import com.valratix.gharpar.views.fragments.BookingDetailFragment
import com.valratix.gharpar.views.fragments.BookingFragment
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import com.valratix.gharpar.views.fragments.OrderPlacedFragment
import com.valratix.gharpar.views.fragments.PayNowWebViewFragment
import com.valratix.gharpar.views.fragments.RatingsFragment
import com.valratix.gharpar.views.fragments.ReOrderScheduleFragment
import com.valratix.gharpar.views.fragments.ReOrderSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.JobRec
import java.util.Calendar

/**
 * Every test in this class runs with `DeviceAbsSpinner` in place of Robolectric's own `AbsSpinner`
 * shadow, so spinner selections made by the rating screens reach their listeners at layout and not
 * at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceAbsSpinner::class])
class BookingJobsTest {

    /**
     * The one phone number used for the signed-up user, the guest user and the `store.ordersOf`
     * lookup.
     */
    private val phone = "03001234567"
    /**
     * A getter, so `BackendServer.store` is read again at each use rather than once when the test
     * object is built, and tests see whichever store is current.
     */
    private val store get() = BackendServer.store
    /**
     * Zero until `signedInUser` stores the id the backend gave the created address.
     */
    private var addressId = 0

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    @Before
    fun setUp() = startBackend()

    // ---- set-up through the app's own request classes ----

    /** A registered, verified user in Lahore with one address, as the app stores it after sign-up. */
    private fun signedInUser() {
        // A bare `Activity` serves only as the host the request classes are called with.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val user = signedUpUser(host, phone)
        // These fields are set before `putModel`, so the stored user model carries city 1 and a
        // gender.
        user.cityId = "1"; user.cityName = "Lahore"; user.gender = "female"
        PreferenceUtils.putModel("user_model", user)
        PreferenceUtils.setValueForKey("user_welcome", false)
        PreferenceUtils.setValueForKey("new_installed", false)
        PreferenceUtils.setValueForKey("selectedTAG", "service")
        // City 1 and area 11 match the user's `cityId`. `is_default` makes this the address the
        // order flows can start from.
        val address = AddressModel().apply { address_1 = "House 1, Street 2"; city_id = 1; area_id = 11; is_default = true }
        // `!!` makes set-up fail at once if the created address comes back without an id.
        addressId = ask<AddressModel> { AddressAPIRequest().createAddress(host, it, AddressRequest(address)) }.id!!
    }

    /**
     * The result can fall in the next month (the 31st plus one day), which `pickTomorrow` has to
     * handle.
     */
    private fun tomorrow(): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }

    /**
     * Each call builds its own host activity and places the order at `addressId`, so
     * `signedInUser` must have run first.
     */
    private fun placeOrder(): OrderModel = placeOrder(Robolectric.buildActivity(Activity::class.java).setup().get(), addressId)

    // ---- driving the screens ----

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Only attached child views are read, so rows that have not been laid out on screen are
     * missing from the list even though the adapter counts them.
     */
    private fun rowTexts(rv: RecyclerView): List<String> =
        (0 until rv.childCount).flatMap { visibleTexts(rv.getChildAt(it)) }

    /** Opens the order's details from the bookings list's "History" or "Scheduled" tab. */
    private fun openBookings(activity: HomeActivity): BookingFragment {
        // The bookings tab shows a fragment whose `clInnerService` view must be clicked before the
        // `BookingFragment` appears.
        activity.findViewById<View>(R.id.bottomNavigationItemBooking).performClick()
        idleFor(100)
        shown(activity)!!.requireView().findViewById<View>(R.id.clInnerService).performClick()
        return waitFor(activity)
    }

    /**
     * This assumes the child fragment manager holds the pager's `BookingDetailFragment`s in page
     * order, so a list index matches a page index.
     */
    private fun page(bookings: BookingFragment, index: Int): BookingDetailFragment {
        bookings.requireView().findViewById<ViewPager>(R.id.vpBookings).currentItem = index
        idleFor(100)
        return bookings.childFragmentManager.fragments.filterIsInstance<BookingDetailFragment>()[index]
    }

    /**
     * This bypasses the bookings list and opens the details fragment directly for `orderId`, with
     * "History" as its source. `clOrder` becoming visible marks the order as loaded.
     */
    private fun detailsOf(activity: HomeActivity, orderId: Int): OrderDetailsFragment {
        activity.changeFragment(OrderDetailsFragment.orderDetailsFragment(orderId, "History"), "Booking Detail Fragment", R.id.containerMainFragment, true)
        val details = waitFor<OrderDetailsFragment>(activity)
        waitUntil { details.requireView().findViewById<View>(R.id.clOrder).visibility == View.VISIBLE }
        return details
    }

    // ---- bookings ----

    @Test
    fun bookingsListScheduledAndHistoryWithPaging() {
        // Worked example: 12 orders are placed and the first is completed, so the scheduled tab
        // has 11 orders. The first page holds 10, and the 11th arrives only with the next page.
        signedInUser()
        val orders = (1..12).map { placeOrder() }
        store.completeOrder(orders[0].id!!)
        val activity = home()
        val bookings = openBookings(activity)

        // Page 0 is the "Scheduled" tab.
        val scheduled = page(bookings, 0).binding.rvBookings
        waitUntil { scheduled.adapter!!.itemCount == 10 }
        idleFor(100)
        // newest first; the next page comes when the last row scrolls in
        assertTrue(rowTexts(scheduled).contains("Order ID: " + orders[11].custom_order_id))
        // A scroll far past the end brings the last row into view, which triggers the next page
        // request.
        scheduled.scrollBy(0, 100000)
        waitUntil { scheduled.adapter!!.itemCount == 11 }

        // the pager's titles are its tabs; a tap on one turns to its page
        val tabs = bookings.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Scheduled", "History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        assertEquals(1, bookings.requireView().findViewById<ViewPager>(R.id.vpBookings).currentItem)
        // Page 1 is "History", and it holds only the one completed order.
        val history = page(bookings, 1).binding.rvBookings
        waitUntil { history.adapter!!.itemCount == 1 }
        idleFor(100)
        assertTrue(rowTexts(history).containsAll(listOf("Order ID: " + orders[0].custom_order_id, "completed")))

        // a row opens that order's details
        history.getChildAt(0).findViewById<View>(R.id.cvShowDetails).performClick()
        // The header is checked by suffix because text comes before the custom order id.
        val details = waitFor<OrderDetailsFragment>(activity)
        waitUntil { details.requireView().findViewById<TextView>(R.id.tvOrderIdHeader).text.endsWith(orders[0].custom_order_id!!) }
    }

    @Test
    fun guestSeesTheSignInPromptInsteadOfBookings() {
        // Only the guest model is stored and `signedInUser` is not called, so the app runs as a
        // guest.
        PreferenceUtils.putModel("guest_user_model", User().apply { phone = this@BookingJobsTest.phone })
        AppUtils.setGuestUser(true)
        PreferenceUtils.setValueForKey("guest_user_welcome", false)
        val activity = home()
        val bookings = openBookings(activity)

        val view = bookings.requireView()
        // For a guest, `clNoBooking` is shown, `clFilledBooking` is hidden, and the button changes
        // into a sign-in link.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clNoBooking).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.clFilledBooking).visibility)
        val signIn = view.findViewById<TextView>(R.id.btnBooking)
        assertEquals(activity.getString(R.string.sign_in_text), signIn.text.toString())
        signIn.performClick()
        // `nextStartedActivity` is the intent the tap started, and it must name
        // `UserSessionActivity`.
        assertEquals(UserSessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // ---- order details ----

    @Test
    fun orderNotificationOpensDetailsWithTechnicianAndBilling() {
        signedInUser()
        val order = placeOrder()
        store.completeOrder(order.id!!)
        // These extras mark a push about an order. `parentId` travels as a string.
        val push = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("pushnotification", "yes").putExtra("parent_type", "order").putExtra("parentId", order.id.toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
        // The splash gets 3200 ms of idle time before `followStart` looks for the `HomeActivity`
        // it started.
        idleFor(3200)
        val activity = followStart<HomeActivity>(splash)

        val details = waitFor<OrderDetailsFragment>(activity)
        val view = details.requireView()
        waitUntil { view.findViewById<View>(R.id.clOrder).visibility == View.VISIBLE }
        // `single()` fails if the completed order has anything other than exactly one job.
        val job = store.orders[order.id!!]!!.jobs.single()
        val texts = visibleTexts(view)
        assertTrue(texts.contains("Order ID: " + order.custom_order_id))
        assertTrue(texts.contains("Order status: Completed"))
        // The payable amount is "Rs. " followed by the net that `store.bill` computes for this
        // order record.
        assertEquals("Rs. " + store.bill(store.orders[order.id!!]!!).net, view.findViewById<TextView>(R.id.tvPayableAmountValue).text.toString())
        val row = view.findViewById<RecyclerView>(R.id.rvOrderDetails).getChildAt(0)
        // The first row carries the seeded technician's name and code, the job id with a "JOB-"
        // prefix, and the completed status string.
        assertEquals("Sana Iqbal BT-501", row.findViewById<TextView>(R.id.tvTechName).text.toString())
        assertEquals("Job ID: JOB-" + job.id, row.findViewById<TextView>(R.id.tvJobIdTech).text.toString())
        assertEquals(activity.getString(R.string.completed), row.findViewById<TextView>(R.id.tvOrderStatusTech).text.toString())
        // rows no code fills stay hidden: the job's amount, the other discounts, the payment lines
        assertTrue(listOf<View>(row.findViewById(R.id.tvTechJobAmount), view.findViewById(R.id.tv_first_time_discount), view.findViewById(R.id.clpayment)).none { it.isShown })
        // None of the bare labels may appear on their own as visible text.
        assertTrue(texts.none { it in listOf("Status", "Date", "Address", "Order ID") })
        // the bill opens folded, its payable amount clear of the arrow; a tap unfolds only the non-zero rows
        waitUntil(frames = true) { view.findViewById<View>(R.id.tvPayableAmountValue).width > 0 }
        assertFalse(view.findViewById<View>(R.id.tvOrderAmount).isShown)
        assertTrue(view.findViewById<View>(R.id.tvPayableAmountValue).right <= view.findViewById<View>(R.id.ivDropdown).left)
        view.findViewById<View>(R.id.viewPayment).performClick()
        // The expected flags line up with the listed ids in order: order amount and travel charges
        // are shown, waiting charges and coupon discount are hidden.
        assertEquals(listOf(true, true, false, false), listOf(R.id.tvOrderAmount, R.id.tvTravelCharges, R.id.tvWaitingCharges, R.id.tvCouponDiscount).map { view.findViewById<View>(it).isShown })
        // Only a completed order offers the rate button.
        assertTrue(details.requireView().findViewById<View>(R.id.btnRateBeautician).isShown)
    }

    // ---- re-order ----

    @Test
    fun reOrderFromTheHomeBannerIsScheduledSummarisedAndPlaced() {
        signedInUser()
        val first = placeOrder()
        store.completeOrder(first.id!!)
        val activity = home()
        activity.findViewById<View>(R.id.bottomNavigationItemHome).performClick()
        val home = waitFor<com.valratix.gharpar.views.fragments.HomeFragment>(activity)
        // The re-order banner needs a completed order, and the tap waits for the activity's
        // `settingsModel` as well.
        waitUntil { home.requireView().findViewById<View>(R.id.reorderBanner).visibility == View.VISIBLE && activity.settingsModel != null }
        home.requireView().findViewById<View>(R.id.againButton).performClick()

        val schedule = waitFor<ReOrderScheduleFragment>(activity)
        val view = schedule.requireView()
        // The address list must have items before any of its rows can be clicked.
        waitUntil { (view.findViewById<RecyclerView>(R.id.rvAddress).adapter?.itemCount ?: 0) > 0 }
        pickTomorrow(view)
        view.findViewById<View>(R.id.cvSelectTime).performClick()
        // The time picker is the newest dialog. Setting it to 11:00 and confirming should store
        // "11:00 AM" on the draft order.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(11, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)
        // The first address row is chosen before the order is placed.
        view.findViewById<RecyclerView>(R.id.rvAddress).getChildAt(0).findViewById<View>(R.id.clAddress).performClick()
        view.findViewById<View>(R.id.tvPlaceOder).performClick()

        val summary = waitFor<ReOrderSummaryFragment>(activity)
        // The last value in `store.orders` is taken as the draft the schedule step created, so no
        // other order may be added in between.
        val draft = store.orders.values.last()
        assertEquals(first.id, draft.reorderOf)
        assertEquals("11:00 AM", draft.time)
        summary.requireView().findViewById<View>(R.id.tvSubmitOrder).performClick()

        val placed = waitFor<OrderPlacedFragment>(activity)
        // `draft` was read before submission, so this holds only if the store updates that same
        // record when the order is placed.
        assertEquals("pending", draft.status)
        assertTrue(visibleTexts(placed.requireView()).any { it.endsWith(draft.id.toString()) })
        // Two placed orders: the first order and the re-order.
        assertEquals(2, store.ordersOf(phone).count { it.placed })
    }

    /**
     * Picks tomorrow in the date strip, moving to the next month first when tomorrow falls there.
     */
    private fun pickTomorrow(view: View) {
        val day = tomorrow()
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            view.findViewById<View>(R.id.ivNextMonth).performClick()
            idleFor(100)
        }
        val dates = view.findViewById<RecyclerView>(R.id.datesRecyclerView)
        // Each position is scrolled into view first, because `findViewHolderForAdapterPosition`
        // returns a holder only for bound rows. Cells whose text is not a number give null and
        // never match. `first` throws if no cell holds the day.
        val position = (0 until dates.adapter!!.itemCount).first { p ->
            dates.scrollToPosition(p); idleFor(20)
            dates.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.dateTextView)
                .text.toString().toIntOrNull() == day.get(Calendar.DAY_OF_MONTH)
        }
        // The click goes to `dateLayout` in the matched cell.
        dates.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.dateLayout).performClick()
    }

    // ---- pay online ----

    @Test
    fun payNowOpensThePaymentPageWithTheServersSession() {
        signedInUser()
        val order = placeOrder()
        val activity = home()
        val details = detailsOf(activity, order.id!!)
        details.requireView().findViewById<View>(R.id.tvPayNowOrder).performClick()

        val pay = waitFor<PayNowWebViewFragment>(activity)
        // `single()` requires exactly one payment session on the order's payment.
        val session = store.payments[store.orders[order.id!!]!!.paymentId]!!.sessions.single()
        val url = shadowOf(pay.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The web view must load the payment page URL built from `PAYMENT_URL_LIVE`, the server's
        // session id and the order id.
        assertEquals("${BuildConfig.PAYMENT_URL_LIVE}/payment?session_id=$session&order_id=${order.id}", url)
    }

    // ---- ratings ----

    @Test
    fun addServiceListsTheTechniciansServices() {
        signedInUser()
        val order = placeOrder()
        store.completeOrder(order.id!!)
        val details = detailsOf(home(), order.id!!)
        val row = details.requireView().findViewById<RecyclerView>(R.id.rvOrderDetails).getChildAt(0)
        row.findViewById<View>(R.id.tvAdd).performClick()

        // The add-service dialog is awaited as the newest showing dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvTechnicianServices)
        waitUntil { list.childCount > 0 }
        // as many rows as the job's technician offers services in the order's city, the first shown
        val offered = store.seed.technicians.first { it.id == 501 }.service_ids.mapNotNull { store.svc(it) }.filter { store.servedIn(it, 1) }
        assertEquals(offered.size, list.adapter!!.itemCount)
        // The first row must show the service title and its price with a "Rs. " prefix.
        assertTrue(rowTexts(list).containsAll(listOf(offered[0].service_title, "Rs. ${offered[0].service_price}")))
    }

    @Test
    @Config(qualifiers = "h1000dp") // both technicians' rows on screen
    fun ratingAnOrderStoresStarsReasonAndComment() {
        // The order gets a second job with technician 502, so the ratings list has two rows.
        val (orderId, ratings) = ratingsOfCompletedOrder(technicians = 2)
        val rows = ratings.requireView().findViewById<RecyclerView>(R.id.rvRatings)
        // Idle time lets both rows bind before they are read.
        idleFor(500)
        // the lower row first, then the upper: each row keeps its own stars, reason and comment
        rows.getChildAt(1).findViewById<RatingBar>(R.id.ratingsBar).rating = 4f
        idleFor(100)
        assertEquals("Rs. 1500", rows.getChildAt(0).findViewById<TextView>(R.id.tvOrderAmount).text.toString())   // the job's Haircut, not the order's net with travel
        rows.getChildAt(0).findViewById<RatingBar>(R.id.ratingsBar).rating = 2f
        rows.getChildAt(0).findViewById<EditText>(R.id.etComments).setText("Came late")
        idleFor(100)
        ratings.requireView().findViewById<View>(R.id.btnSubmitRating).performClick()

        // `feedbackOf` is destructured into the feedback for the upper row and the lower row.
        val (upper, lower) = store.feedbackOf(orderId)
        waitUntil { store.orders[orderId]!!.feedbackGiven }
        // Delta 0.0 means the stored rating must equal the stars exactly.
        assertEquals(2.0, upper.rating!!, 0.0)
        assertEquals("Came late", upper.comments)
        // The test never picks a reason, so the stored reason must be the seeded reason for that
        // star count.
        assertEquals(store.seed.feedback_reasons.first { it.rating == 2 }.reason, upper.reason)
        assertEquals(4.0, lower.rating!!, 0.0)
        assertEquals(store.seed.feedback_reasons.first { it.rating == 4 }.reason, lower.reason)
    }

    @Test
    fun lowRatingWithoutCommentIsNotSent() {
        val (orderId, ratings) = ratingsOfCompletedOrder()

        ratings.requireView().findViewById<View>(R.id.btnSubmitRating).performClick()
        // With no stars at all, submit is refused with this toast.
        assertEquals("Please rate you order completely to proceed", ShadowToast.getTextOfLatestToast())
        ratings.requireView().findViewById<RecyclerView>(R.id.rvRatings).getChildAt(0)
            .findViewById<RatingBar>(R.id.ratingsBar).rating = 3f
        ratings.requireView().findViewById<View>(R.id.btnSubmitRating).performClick()
        assertEquals(ratings.getString(R.string.comments_require_message), ShadowToast.getTextOfLatestToast())
        // Neither refused submit may mark feedback as given.
        assertFalse(store.orders[orderId]!!.feedbackGiven)
    }

    /** A signed-in user's completed order, its rating screen opened from its details. */
    private fun ratingsOfCompletedOrder(technicians: Int = 1): Pair<Int, RatingsFragment> {
        signedInUser()
        val order = placeOrder()
        // `completeOrder` returns the order record, which the two-technician case then changes in
        // place.
        val done = store.completeOrder(order.id!!)
        // a second technician's job in the same order, as the back office splits it
        if (technicians == 2) done.jobs.add(JobRec(store.newId(), 502, done.services))
        // Home starts after the record is changed, so the screens load both jobs.
        val activity = home()
        detailsOf(activity, order.id!!).requireView().findViewById<View>(R.id.btnRateBeautician).performClick()
        // The target type of `waitFor` comes from the return type, `RatingsFragment`.
        return order.id!! to waitFor(activity)
    }

    @Test
    fun pendingRatingPromptOnHomeCanBeSkipped() {
        signedInUser()
        val order = placeOrder()
        store.completeOrder(order.id!!)
        val activity = home()
        activity.findViewById<View>(R.id.bottomNavigationItemHome).performClick()

        // The pending-rating prompt is identified by having an `rvOrderJobs` view.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvOrderJobs) != null }
        val prompt = ShadowDialog.getLatestDialog()
        // The title is the `order_id_text` string followed straight by the numeric order id.
        assertEquals(activity.getString(R.string.order_id_text) + order.id, prompt.findViewById<TextView>(R.id.orderIdTextView).text.toString())
        prompt.findViewById<View>(R.id.cancelImageView).performClick()
        // Closing the prompt must mark the order as skipped.
        waitUntil { store.orders[order.id!!]!!.feedbackSkipped }
        assertFalse(prompt.isShowing)
        // Skipping must leave the order record in the store.
        assertNotNull(store.orders[order.id!!])
    }

    @Test
    fun aLowPendingRatingDoesNotMakeTheNextOrdersRatingLow() {
        signedInUser()
        val first = placeOrder()
        store.completeOrder(first.id!!)
        // The controller is kept so that the same activity can be paused and resumed later.
        val app = Robolectric.buildActivity(HomeActivity::class.java).setup()
        app.get().findViewById<View>(R.id.bottomNavigationItemHome).performClick()
        // The first order gets two stars with a comment, which a low rating needs.
        rateInPrompt(2f, "Came late")
        waitUntil { store.orders[first.id!!]!!.feedbackGiven }

        val second = placeOrder()
        store.completeOrder(second.id!!)
        app.pause().resume()                              // back to the app: the new pending order is asked for
        // Five stars need no comment, so an empty one is accepted.
        rateInPrompt(5f, "")
        waitUntil { store.orders[second.id!!]!!.feedbackGiven }
        // The dialog shown after the five-star rating must contain `refferalCode`.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.refferalCode))   // the loyalty dialog, not the low-rating one
    }

    private fun rateInPrompt(stars: Float, comment: String) {
        // Only a showing dialog counts, so the prompt that was already dismissed cannot match.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.rvOrderJobs) != null }
        val prompt = ShadowDialog.getLatestDialog()
        idleFor(500)
        // Only the first job row is rated, so these orders must have a single job.
        val row = prompt.findViewById<RecyclerView>(R.id.rvOrderJobs).getChildAt(0)
        row.findViewById<RatingBar>(R.id.ratingsBar).rating = stars
        row.findViewById<EditText>(R.id.etComments).setText(comment)
        prompt.findViewById<View>(R.id.btnSubmitRating).performClick()
    }
}
