package com.valratix.gharpar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.User
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.apis_request.PinVerificationAPIRequest
import com.valratix.gharpar.apis_request.SignUpAPIRequest
import com.valratix.gharpar.request.OrderRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Points the app at the backend replacement (the "base_url" setting) and starts it. */
fun startBackend() {
    // The address has to be in "base_url" before any screen or request of the app is built.
    System.setProperty("base_url", BackendServer.start())
    // reset() runs on every start, so users and orders from one test don't reach the next.
    BackendServer.reset()
}

/** Lets the main looper run for the given time, e.g. a splash delay. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until the backend's answers have arrived (callbacks come on the main thread). */
fun awaitMain(millis: Long = 1500) {
    // This always waits the full time and does not stop early once answers are in.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        // idle() runs only tasks due now. The clock does not move, so delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // This picks up anything that arrived during the last sleep.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the activity that [from] started last, as the system would. */
fun <T : Activity> followStart(from: Activity): T {
    // nextStartedActivity removes the intent it returns, so each start is followed once.
    val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<T>
    // The started intent is passed on, so its extras reach the new activity.
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts a person sees on the screen. */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false if this view or any ancestor is not VISIBLE, so a hidden parent drops its
    // whole subtree.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    // Buttons are TextViews, so their labels count. Blank texts are left out.
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** Runs the main looper until [done] holds (answers from the backend arrive on the main thread); with [frames] its clock moves on, so frames are drawn too. */
fun waitUntil(millis: Long = 5000, frames: Boolean = false, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    // The condition is checked before any idling, so a condition that already holds returns at
    // once.
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idleFor(20) moves the clock 20 ms per round, which runs delayed tasks and animation
        // frames.
        if (frames) idleFor(20) else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Sends one of the app's requests with a listener of its own and waits for the success answer. */
@Suppress("UNCHECKED_CAST")
fun <T> ask(send: (APIResponseListener) -> Unit): T {
    var result: Any? = null
    var failed = false
    // Plain locals are enough because the listener runs during the idling inside waitUntil, on
    // this thread.
    send(object : APIResponseListener {
        override fun onAPISuccessResponse(requestId: Int, modelObject: Any) { result = modelObject }
        override fun onAPIErrorResponse(requestId: Int) { failed = true }
        override fun onAPIErrorResponse(requestId: Int, message: String) { failed = true }
    })
    waitUntil { result != null || failed }
    check(!failed) { "request failed" }
    // The cast is unchecked, so a wrong T fails only where the caller uses the result.
    return result as T
}

/** Signs up [phone] and verifies it with the texted pin through the app's request classes; the app stores the user and its token. */
fun signedUpUser(host: Context, phone: String): User {
    ask<Any> { SignUpAPIRequest().userSignUp(host, it, "Sara", "Khan", "secret12", phone, "") }
    // The pin is read from the backend's store, not from a text message.
    return ask { PinVerificationAPIRequest().pinVerification(host, it, phone, BackendServer.store.pinFor(phone)!!, 3) }
}

/** A Haircut for tomorrow 11:00 AM at [addressId]: priced as a draft, then submitted (cash), as the summary screen does; answers the placed order. */
fun placeOrder(host: Context, addressId: Int?): OrderModel {
    val order = OrderModel().apply {
        address_id = addressId
        // 86,400,000 ms is 24 × 60 × 60 × 1000, one day ahead in the default time zone. Locale.US
        // keeps the digits ASCII.
        order_date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + 86_400_000))
        order_time = "11:00 AM"
        order_services = listOf(OrderService(service_id = 1, unit_count = 1))
    }
    val draft = ask<OrderResponseModel> { OrdersAPIRequest().createOrder(host, it, OrderRequest(null, false, null, order)) }
    // A second createOrder carrying the draft's id and a payment mode submits the draft instead of
    // starting a new order.
    val submit = OrderModel().apply { id = draft.order!!.id; payment_mode = "cash" }
    return ask<OrderResponseModel> { OrdersAPIRequest().createOrder(host, it, OrderRequest(null, false, null, submit)) }.order!!
}

/** Runs one of the app's requests and waits for its answer, whichever it is. */
fun request(send: (APIResponseListener) -> Unit) {
    // Unlike ask, an error answer counts as done and throws nothing.
    var answered = false
    send(object : APIResponseListener {
        override fun onAPISuccessResponse(requestId: Int, modelObject: Any) { answered = true }
        override fun onAPIErrorResponse(requestId: Int) { answered = true }
        override fun onAPIErrorResponse(requestId: Int, message: String) { answered = true }
    })
    waitUntil { answered }
}

/** The screen in the activity's fragment container. */
fun shown(activity: FragmentActivity): Fragment? =
    activity.supportFragmentManager.findFragmentById(R.id.containerMainFragment)

/** Waits until the container shows a [T] with its view. */
inline fun <reified T : Fragment> waitFor(activity: FragmentActivity): T {
    // The fragment can sit in the container before its view is created, so both are checked.
    waitUntil { shown(activity) is T && shown(activity)!!.view != null }
    return shown(activity) as T
}
