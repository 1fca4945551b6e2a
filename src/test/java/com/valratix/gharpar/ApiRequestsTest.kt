package com.valratix.gharpar

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.valratix.gharpar.apis_request.AddCartAPIRequest
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.CheckCouponValidityAPIRequest
import com.valratix.gharpar.apis_request.EcommerceUserCartApiRequest
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.apis_request.PinVerificationAPIRequest
import com.valratix.gharpar.apis_request.SignInAPIRequest
import com.valratix.gharpar.apis_request.SignUpAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.User
import com.valratix.gharpar.models.ValidateCouponModel
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.request.UpdateUserCart
import com.valratix.gharpar.request.UserCart
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.UserSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.LocalDate

/**
 * The app's own request classes against the backend replacement (reached through the base_url
 * setting); every answer must reach the listener on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRequestsTest {

    private val phone = "3001234567"
    private val store get() = BackendServer.store
    private val answers = Answers()

    @Before
    fun setUp() = startBackend()

    @Test
    fun signUpThenPinThenSignInStoresTheUserAndToken() {
        val session = Robolectric.buildActivity(UserSessionActivity::class.java).setup().get()
        SignUpAPIRequest().userSignUp(session, answers, "Sara", "Ahmed", "secret1", phone, "")
        assertEquals(true, answers.success(1))
        val signedUp = storedUser()
        assertEquals("Sara Ahmed", signedUp.user_name)
        assertEquals(null, signedUp.password)

        // Not yet verified: the server's text goes to the listener.
        SignInAPIRequest().userSignIn(session, answers, phone, "secret1")
        assertTrue(answers.error(0)!!.contains("not activated"))

        PinVerificationAPIRequest().pinVerification(session, answers, phone, store.pinFor(phone)!!, 4)
        val verified = answers.success(4) as User
        assertEquals(store.user(phone)!!.id, verified.id)
        assertEquals(verified.auth_token, PreferenceUtils.getValueForKey("auth_token", ""))

        SignInAPIRequest().userSignIn(session, answers, phone, "secret1")
        val signedIn = answers.success(0) as User
        val token = PreferenceUtils.getValueForKey("auth_token", "")!!
        assertEquals(signedIn.auth_token, token)
        assertEquals(store.user(phone)!!.id, store.tokens[token])
        assertTrue(storedUser().isLoggedIn)
        assertEquals(signedIn.id, storedUser().id)
    }

    @Test
    fun aCouponOnTheDraftLowersItsBillingByTheCouponAmount() {
        val activity = signedIn()
        val draft = draftOrder(activity)
        assertEquals(3500.0, draft.order_summary!!.total_price, 0.0)
        val netBefore = draft.order_summary!!.net_total

        CheckCouponValidityAPIRequest().validateCoupon(activity, answers, "FLAT500", draft.order!!.id.toString())
        val billing = (answers.success(30) as ValidateCouponModel).couponOrderBillingModel
        assertEquals(500.0, billing.couponDiscount, 0.0)
        assertEquals(netBefore - 500, billing.netTotal, 0.0)
        assertEquals("FLAT500", store.ordersOf(phone).single().couponCode)
    }

    @Test
    fun cartUpdatesChangeTheServersCart() {
        val activity = signedIn()
        AddCartAPIRequest().addEcommerceProductCart(activity, UpdateUserCart(UserCart(1, 12, 2)), answers)
        assertEquals("Cart updated successfully", answers.success(47))
        assertEquals(2, store.cartOf(phone).single { it.variantId == 12 }.quantity)

        EcommerceUserCartApiRequest().getEcommerceUserCart(activity, answers)
        val cart = answers.success(47) as UserCartResponse
        assertEquals(listOf(12 to 2), cart.products.map { it.product_variant.id to it.product_variant.quantity })

        AddCartAPIRequest().addEcommerceProductCart(activity, UpdateUserCart(UserCart(1, 12, 0)), answers)
        answers.success(47)
        assertTrue(store.cartOf(phone).isEmpty())
    }

    @Test
    fun anInvalidCouponGivesTheServersMessageToTheListenerAndTheScreen() {
        val activity = signedIn()
        val draft = draftOrder(activity)
        CheckCouponValidityAPIRequest().validateCoupon(activity, answers, "NOSUCH", draft.order!!.id.toString())
        assertEquals("Invalid coupon code", answers.error(30))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Invalid coupon code", dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        assertEquals(null, store.ordersOf(phone).single().couponCode)
    }

    /** Signs up and verifies the pin through the app's requests; the session screen then serves as the requests' activity. */
    private fun signedIn(): Activity {
        val session = Robolectric.buildActivity(UserSessionActivity::class.java).setup().get()
        SignUpAPIRequest().userSignUp(session, answers, "Sara", "Ahmed", "secret1", phone, "")
        answers.success(1)
        PinVerificationAPIRequest().pinVerification(session, answers, phone, store.pinFor(phone)!!, 4)
        answers.success(4)
        return session
    }

    /** A Lahore address and a priced draft for one Full Body Massage (Rs. 3500, no deal) tomorrow. */
    private fun draftOrder(activity: Activity): OrderResponseModel {
        val address = AddressModel().apply { address_1 = "House 5, Street 2"; address_title = "Home"; city_id = 1; area_id = 11 }
        AddressAPIRequest().createAddress(activity, answers, AddressRequest(address))
        val saved = answers.success(18) as AddressModel
        val order = OrderModel().apply {
            address_id = saved.id
            order_date = LocalDate.now().plusDays(1).toString()
            order_time = "11:00 AM"
            order_services = listOf(OrderService(service_id = 6, unit_count = 1))
        }
        OrdersAPIRequest().createOrder(activity, answers, OrderRequest(null, false, null, order))
        return answers.success(12) as OrderResponseModel
    }

    private fun storedUser() = Gson().fromJson(PreferenceUtils.getModelForKey("user_model"), User::class.java)

    /** Records what the request classes hand their listener, and on which thread. */
    private class Answers : APIResponseListener {
        private val got = java.util.concurrent.ConcurrentHashMap<Int, Pair<Boolean, Any?>>()
        private var offMain = false

        override fun onAPISuccessResponse(requestId: Int, modelObject: Any) = put(requestId, true, modelObject)
        override fun onAPIErrorResponse(requestId: Int) = put(requestId, false, null)
        override fun onAPIErrorResponse(requestId: Int, message: String) = put(requestId, false, message)

        private fun put(requestId: Int, ok: Boolean, value: Any?) {
            if (Looper.myLooper() != Looper.getMainLooper()) offMain = true
            got[requestId] = ok to (value ?: "")
        }

        private fun take(requestId: Int): Pair<Boolean, Any?> {
            waitUntil { got.containsKey(requestId) }
            assertFalse("answer off the main thread", offMain)
            return got.remove(requestId)!!
        }

        fun success(requestId: Int): Any? = take(requestId).also { assertTrue("error: ${it.second}", it.first) }.second
        fun error(requestId: Int): String? = take(requestId).also { assertFalse("success: ${it.second}", it.first) }.second.takeIf { it != "" } as String?
    }
}
