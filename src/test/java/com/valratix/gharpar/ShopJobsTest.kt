/*
 * Drives the shop (product) side of the app under Robolectric against the stub backend. It covers
 * category tabs and product paging, the product detail, the server-held cart, checkout with
 * address and coupon, and shop order history. Before each test a user is signed up through the
 * app's request classes. `openShop` then starts `HomeActivity` directly, skipping the splash, and
 * runs a `before` hook so a cart or past orders can be created on the server before the shop
 * screen loads. Rows are found by their visible text with `row` and `tapText`, and `drag` sends
 * real touch events so that scroll-triggered paging runs as it would on a device.
 */
package com.valratix.gharpar

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.valratix.gharpar.apis_request.AddCartAPIRequest
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.EcommerceOrderApiRequest
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.request.EcommerceOrderRequest
import com.valratix.gharpar.request.Order
import com.valratix.gharpar.request.OrderProductsAttribute
import com.valratix.gharpar.request.UpdateUserCart
import com.valratix.gharpar.request.UserCart
import com.valratix.gharpar.responses.EcommerceOrderResponse
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.AddressFragment
import com.valratix.gharpar.views.fragments.CheckoutEcommerceFragment
import com.valratix.gharpar.views.fragments.EcommerceOrderPlacedFragment
import com.valratix.gharpar.views.fragments.EcommerceOrderSummaryFragment
import com.valratix.gharpar.views.fragments.EcommerceProductFragment
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import com.valratix.gharpar.views.fragments.OrderHistoryFragment
import com.valratix.gharpar.views.fragments.ProductDetailFragment
import com.valratix.gharpar.views.fragments.ProductOrderHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * A fixed screen size of 411 by 891 dp, so that lists lay out enough rows to find by text and can
 * be dragged to their end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShopJobsTest {

    /**
     * Every cart, order and address assertion looks up the store by this number.
     */
    private val phone = "3001234567"
    private val store get() = BackendServer.store

    /** Answers still on their way reach this test's screens, not the next test's. */
    @After
    fun settle() = awaitMain(300)

    /**
     * The backend is started before sign-up, because `signUp` sends its requests to it.
     */
    @Before
    fun setUp() {
        startBackend()
        signUp()
    }

    // tabs, the chosen category's products, the next page on scrolling to the end, the cart badge
    @Test
    fun shopShowsCategoriesProductsPagesAndCartBadge() {
        // One cart line of variant 31 with quantity 2; the badge below reads "1", so it counts
        // lines rather than units.
        val home = openShop { addToCart(it, 3, 31, 2) }
        val shop = waitFor<EcommerceProductFragment>(home)
        waitUntil(frames = true) { texts(home).containsAll(listOf("Hair Care", "Skin Care", "Makeup", "Argan Shampoo", "Hair Oil")) }
        waitUntil(frames = true) { shop.binding.tvCartBadge.isShown }
        assertEquals("1", shop.binding.tvCartBadge.text.toString())
        // The shop saves its selected tag in preferences; "sale" is the value it has on opening.
        assertEquals("sale", PreferenceUtils.getValueForKey("selectedTAG", ""))

        tapText(shop.binding.rvTypes, "Makeup")
        waitUntil(frames = true) { "Ruby Lipstick" in texts(home) }
        // The first page holds 10 products. Dragging loads a second page of 2, which is added to
        // the list, giving 12.
        assertEquals(10, shop.binding.rvProducts.adapter!!.itemCount)
        // page 2 is added to page 1; after another category, Makeup's page 2 is asked for again
        val products = shop.binding.rvProducts
        // At most six drags, and each stops once 12 items are present, so the test does not hang
        // if paging never fires.
        repeat(6) { if (products.adapter!!.itemCount < 12) drag(products) }
        waitUntil(frames = true) { products.adapter!!.itemCount == 12 }
        tapText(shop.binding.rvTypes, "Hair Care")
        waitUntil(frames = true) { "Argan Shampoo" in texts(home) }
        tapText(shop.binding.rvTypes, "Makeup")
        // Returning to Makeup resets the list to page 1's 10 items, and page 2 has to be fetched
        // again to reach 12.
        waitUntil(frames = true) { products.adapter!!.itemCount == 10 }
        repeat(6) { if (products.adapter!!.itemCount < 12) drag(products) }
        waitUntil(frames = true) { products.adapter!!.itemCount == 12 }
    }

    // a variant and a count go to the server's cart; the list the app returns to shows the badge
    @Test
    fun productDetailAddsTheChosenVariantAndCountToTheCart() {
        val home = openShop()
        waitUntil(frames = true) { "Argan Shampoo" in texts(home) }
        tapText(waitFor<EcommerceProductFragment>(home).binding.rvProducts, "Argan Shampoo")
        val detail = waitFor<ProductDetailFragment>(home)
        val root = detail.requireView()
        // Rs. 800 is the default variant's price; choosing the 500ml variant shows Rs. 1200.
        assertEquals("Rs. 800", root.findViewById<TextView>(R.id.total_price).text.toString())

        tapText(root.findViewById(R.id.rv_product_image), "500ml")
        assertEquals("Rs. 1200", root.findViewById<TextView>(R.id.total_price).text.toString())
        root.findViewById<View>(R.id.ivItemAdd).performClick()
        root.findViewById<View>(R.id.ivItemAdd).performClick()
        // Two presses from the starting count of 1 give 3.
        assertEquals("3", root.findViewById<TextView>(R.id.tvItemCounter).text.toString())
        root.findViewById<View>(R.id.tvAddtoCart).performClick()

        waitUntil(frames = true) { shown(home) is EcommerceProductFragment }
        assertEquals("Item Added Successfullt", ShadowToast.getTextOfLatestToast())
        val line = store.cartOf(phone).single()
        // Product 1, variant 12 (the 500ml chosen above), quantity 3: exactly one line on the
        // server.
        assertEquals(listOf(1, 12, 3), listOf(line.productId, line.variantId, line.quantity))
        val shop = waitFor<EcommerceProductFragment>(home)
        waitUntil(frames = true) { shop.binding.tvCartBadge.isShown }
        assertEquals("1", shop.binding.tvCartBadge.text.toString())
        // The activity's own cart badge is shown as well as the shop screen's.
        assertTrue(home.findViewById<View>(R.id.homeCartBadge).isShown)
    }

    // the count stays between 1 and the variant's stock
    @Test
    fun productCountStaysWithinOneAndTheStock() {
        val home = openShop()
        // the first category's products have arrived, so their answer can't replace the next one's
        waitUntil(frames = true) { texts(home).containsAll(listOf("Skin Care", "Argan Shampoo")) }
        // Tapping before Hair Care's products had arrived could let that late answer overwrite
        // Skin Care's list.
        tapText(waitFor<EcommerceProductFragment>(home).binding.rvTypes, "Skin Care")
        waitUntil(frames = true) { "Sunscreen SPF 50" in texts(home) }
        tapText(waitFor<EcommerceProductFragment>(home).binding.rvProducts, "Sunscreen SPF 50")
        val root = waitFor<ProductDetailFragment>(home).requireView()
        val counter = root.findViewById<TextView>(R.id.tvItemCounter)
        // Minus at 1 leaves the count at 1.
        root.findViewById<View>(R.id.ivItemSub).performClick()
        assertEquals("1", counter.text.toString())
        repeat(3) { root.findViewById<View>(R.id.ivItemAdd).performClick() }
        assertEquals("3", counter.text.toString())
        // Counting 1 → 2 → 3, the third press is refused, so this variant's stock is 3.
        assertEquals("Unit count can't be greater than Quantity.", ShadowToast.getTextOfLatestToast())
    }

    // the cart comes from the server; plus, minus and remove change it there
    @Test
    fun cartPlusMinusAndRemoveChangeTheServersCart() {
        // Variant 11 × 1 plus variant 21 × 2 gives 2000. The steps below show Argan Shampoo
        // (variant 11) at 800 and Hair Oil at 600: 800 + 2 × 600.
        val home = openShop { addToCart(it, 1, 11, 1); addToCart(it, 2, 21, 2) }
        home.findViewById<View>(R.id.bottomNavigationItemCart).performClick()
        val cart = waitFor<CheckoutEcommerceFragment>(home)
        waitUntil(frames = true) { "Hair Oil" in visibleTexts(cart.requireView()) }
        assertEquals("2000", cart.binding.netTotalValue.text.toString())

        row(cart.binding.rvProductCartEcommerce, "Argan Shampoo").findViewById<View>(R.id.ivItemAdd).performClick()
        // A second Argan Shampoo adds 800: 2000 + 800 = 2800.
        waitUntil(frames = true) { cart.binding.netTotalValue.text.toString() == "2800" }
        assertEquals(2, store.cartOf(phone).first { it.variantId == 11 }.quantity)

        row(cart.binding.rvProductCartEcommerce, "Hair Oil").findViewById<View>(R.id.ivSub).performClick()
        // One Hair Oil fewer: 2800 − 600 = 2200.
        waitUntil(frames = true) { cart.binding.netTotalValue.text.toString() == "2200" }
        assertEquals(1, store.cartOf(phone).first { it.variantId == 21 }.quantity)

        row(cart.binding.rvProductCartEcommerce, "Hair Oil").findViewById<View>(R.id.closeImg).performClick()
        waitUntil(frames = true) { "Hair Oil" !in visibleTexts(cart.requireView()) }
        assertEquals(listOf(11), store.cartOf(phone).map { it.variantId })
        row(cart.binding.rvProductCartEcommerce, "Argan Shampoo").findViewById<View>(R.id.closeImg).performClick()
        // Removing the last line shows the empty-cart view, and the home badge is hidden (`GONE`,
        // not merely invisible).
        waitUntil(frames = true) { cart.binding.clEmptyCart.isShown }
        assertTrue(store.cartOf(phone).isEmpty())
        assertEquals(View.GONE, home.findViewById<View>(R.id.homeCartBadge).visibility)
    }

    // draft bill → new address (its area's delivery charge) → coupon → notes → placed; the cart is emptied
    @Test
    fun checkoutAddsAnAddressAppliesACouponAndPlacesTheOrder() {
        val summary = openSummary()
        val home = summary.requireActivity() as HomeActivity
        // Two × variant 12: an item total of 2800 less a 400 deal discount, before any delivery
        // fee.
        waitUntil(frames = true) { summary.binding.netTotalValue.text.toString() == "2400" }
        assertEquals("2800", summary.binding.itemTotalValue.text.toString())
        assertEquals("400", summary.binding.dealDiscountValue.text.toString())

        waitUntil(frames = true) { summary.binding.rvAddress.findViewHolderForAdapterPosition(0) != null }
        // In this list the add-address card is at position 0.
        summary.binding.rvAddress.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvAddAddress).performClick()
        val form = waitFor<AddressFragment>(home).requireView()
        waitUntil(frames = true) { form.findViewById<Spinner>(R.id.spArea).adapter?.count == 2 }
        form.findViewById<EditText>(R.id.etAddress).setText("House 5, Street 9")
        // The area spinner has two entries, and index 1 is DHA, whose delivery fee (200) appears
        // once the new address is chosen.
        form.findViewById<Spinner>(R.id.spArea).setSelection(1)
        idleFor(100)
        form.findViewById<View>(R.id.submitImageButton).performClick()
        // Waits until the app is back on the same summary object and the new address text is on
        // screen.
        waitUntil(frames = true) { shown(home) === summary && "House 5, Street 9, DHA, Lahore." in texts(home) }
        // the new view asks for a fresh draft; its answer fills the items list (a coupon sent before it would go to the old draft)
        waitUntil(frames = true) { summary.binding.rvItems.adapter != null }
        tapText(summary.binding.rvAddress, "House 5, Street 9, DHA, Lahore.")
        assertEquals("200", summary.binding.deliveryFeeValue.text.toString())
        // 2400 + 200 delivery = 2600.
        assertEquals("2600", summary.binding.netTotalValue.text.toString())

        summary.binding.etcoupon.setText("SAVE10")
        summary.binding.applyCoupon.performClick()
        waitUntil(frames = true) { summary.binding.tvcoupon.isShown }
        assertEquals("280", summary.binding.couponDiscountValue.text.toString())
        // The figures add up as 2800 − 280 + 200 = 2720, where 280 is 10% of the item total; the
        // 400 deal discount no longer shows in the net.
        assertEquals("2720", summary.binding.netTotalValue.text.toString())
        tapText(summary.binding.rvAddress, "House 5, Street 9, DHA, Lahore.")
        // Choosing the same address again leaves the couponed total as it was.
        assertEquals("2720", summary.binding.netTotalValue.text.toString())

        // The title tap is pressed before typing into the instructions field.
        summary.binding.specialNotesTitle.performClick()
        summary.binding.etSpecialInstruction.setText("Leave at the gate")
        summary.binding.tvSubmitOrder.performClick()
        waitUntil(frames = true) { shown(home) is EcommerceOrderPlacedFragment }
        val order = store.ordersOf(phone).single { it.placed }
        // The placed screen shows the order id at the end of one of its texts.
        assertTrue(visibleTexts(shown(home)!!.requireView()).any { it.endsWith("${order.id}") })
        // The placed order carries the notes, the coupon and the only address this user has.
        assertEquals(listOf("pending", "Leave at the gate", "SAVE10", store.addressesOf(phone).single().id),
            listOf(order.status, order.notes, order.couponCode, order.addressId))
        assertEquals(listOf(12 to 2), order.products.map { it.variantId to it.count })
        assertTrue(store.cartOf(phone).isEmpty())
        // Checked with a default of -1, so the assertion fails if the count was never written at
        // all, not only if it is non-zero.
        assertEquals(0, PreferenceUtils.getValueForKey("ecommerceCartSize", -1))
    }

    // no order without an address; a coupon the order doesn't qualify for is refused with the server's reason
    @Test
    fun checkoutRefusesNoAddressAndAnUnqualifiedCoupon() {
        val summary = openSummary()
        waitUntil(frames = true) { summary.binding.netTotalValue.text.toString() == "2400" }
        // Without a chosen address the order is refused by a toast, and no request is needed to
        // see it.
        summary.binding.tvSubmitOrder.performClick()
        assertEquals("Please select Address", ShadowToast.getTextOfLatestToast())
        summary.binding.etcoupon.setText("FLAT500")
        summary.binding.applyCoupon.performClick()
        // The refusal reason is looked for in every dialog that is showing, not just the latest
        // one.
        waitUntil(frames = true) { ShadowDialog.getShownDialogs().any { "This coupon is valid on orders of Rs. 3000 or more" in visibleTexts(it.window!!.decorView) } }
        // The apply button still showing means the coupon was not taken.
        assertTrue(summary.binding.applyCoupon.isShown)
        assertTrue(store.ordersOf(phone).none { it.placed || it.couponCode != null })
    }

    // the shop orders list and one order's details
    @Test
    fun shopOrderHistoryListsOrdersAndOpensDetails() {
        // Eleven placed orders are one more than a page of 10, so the history needs a second page.
        val home = openShop { h -> repeat(11) { placeShopOrder(h) } }
        // `last` takes the newest placed order, which the history lists first.
        val order = store.ordersOf(phone).last { it.placed }
        home.findViewById<View>(R.id.bottomNavigationItemBooking).performClick()
        waitFor<OrderHistoryFragment>(home).requireView().findViewById<View>(R.id.tvProductOrders).performClick()
        val history = waitFor<ProductOrderHistoryFragment>(home)
        waitUntil(frames = true) { "Order ID: ${order.customId}" in texts(home) }
        // 800 + 600 + 150 delivery for Gulberg gives the Rs. 1550 shown in every row.
        assertTrue(texts(home).containsAll(listOf("Argan Shampoo + Hair Oil", "pending", "Rs. 1550")))

        val list = history.requireView().findViewById<RecyclerView>(R.id.rvProductOrders)
        // the second page of orders is added to the first
        repeat(6) { if (list.adapter!!.itemCount < 11) drag(list) }
        // Eleven rows means the second page was added to the first.
        waitUntil(frames = true) { list.adapter!!.itemCount == 11 }
        list.scrollToPosition(0)                                     // the list stays where it was scrolled to; back to the newest
        waitUntil(frames = true) { list.findViewHolderForAdapterPosition(0) != null }
        // The status is set on the order read from the store before its details are opened.
        order.status = "completed"                                   // delivered: a shop order is neither rated nor re-ordered
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cvShowDetails).performClick()
        val details = waitFor<OrderDetailsFragment>(home)
        waitUntil(frames = true) { "Order ID: ${order.customId}" in visibleTexts(details.requireView()) }
        assertFalse(details.requireView().findViewById<View>(R.id.btnRateBeautician).isShown)
        assertFalse(details.requireView().findViewById<View>(R.id.btnReOrder).isShown)
        // The bill's lines are asserted only after this tap.
        details.requireView().findViewById<View>(R.id.viewPayment).performClick()   // unfolds the bill
        assertTrue(texts(home).containsAll(listOf("Delivery Charges", "Rs.150", "Argan Shampoo", "Hair Oil")))
        assertEquals("Rs. 1550", home.findViewById<TextView>(R.id.tvPayableAmountValue).text.toString())   // 800 + 600 + Gulberg's 150
    }

    // ---- helpers ----

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** An active, signed-in user, through sign-up and pin verification; the welcome dialogs are done (city Lahore). */
    private fun signUp() {
        // The user is made through the app's own sign-up with the test phone number.
        val user = signedUpUser(app, phone)
        user.cityId = "1"
        PreferenceUtils.putModel("user_model", user)
        // The welcome dialog is marked as done, so it does not cover the home screen.
        PreferenceUtils.setValueForKey("user_welcome", false)
    }

    /** HomeActivity → SelectionFragment "Shop now", after [before] has set up state from the activity. */
    private fun openShop(before: (HomeActivity) -> Unit = {}): HomeActivity {
        // The activity is built directly, so the splash and its preference checks never run.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // `before` runs once the activity is set up but before "Shop now", so cart lines and
        // orders already exist when the shop loads its data.
        before(home)
        shown(home)!!.requireView().findViewById<View>(R.id.tvShopNow).performClick()
        // Gives the shop fragment time to be added before callers look it up.
        idleFor(100)
        return home
    }

    /** Cart (Argan Shampoo 500 ml × 2) → Checkout → the order summary. */
    private fun openSummary(): EcommerceOrderSummaryFragment {
        // Two units of variant 12; `checkoutAddsAnAddressAppliesACouponAndPlacesTheOrder` checks
        // these against an item total of 2800.
        val home = openShop { addToCart(it, 1, 12, 2) }
        home.findViewById<View>(R.id.bottomNavigationItemCart).performClick()
        val cart = waitFor<CheckoutEcommerceFragment>(home)
        waitUntil(frames = true) { cart.binding.tvCheckout.isShown }
        cart.binding.tvCheckout.performClick()
        return waitFor(home)
    }

    private fun addToCart(home: HomeActivity, product: Int, variant: Int, quantity: Int) =
        ask<Any> { AddCartAPIRequest().addEcommerceProductCart(home, UpdateUserCart(UserCart(product, variant, quantity)), it) }

    /** A placed shop order (Argan Shampoo 250 ml + Hair Oil, Gulberg), through the app's request classes. */
    private fun placeShopOrder(home: HomeActivity) {
        addToCart(home, 1, 11, 1); addToCart(home, 2, 21, 1)
        // Area 11 is the one the history test prices at 150 delivery. Every call creates another
        // address, so eleven orders leave eleven addresses.
        val address = AddressModel().apply { address_1 = "House 1"; city_id = 1; area_id = 11; is_default = true }
        val saved = ask<AddressModel> { AddressAPIRequest().createAddress(home, it, AddressRequest(address)) }
        val lines = mutableListOf(OrderProductsAttribute(1, 11, 1, "800"), OrderProductsAttribute(2, 21, 1, "600"))
        // The first call sends no order id and no address id, and its answer supplies the order
        // id.
        val id = ask<EcommerceOrderResponse> { EcommerceOrderApiRequest().createEcommerceOrder(home, EcommerceOrderRequest(Order(null, null, phone, "", lines)), it) }.order.id
        // The second call sends that id with the saved address id and no product lines.
        ask<Any> { EcommerceOrderApiRequest().createEcommerceOrder(home, EcommerceOrderRequest(Order(id, saved.id, phone, "", mutableListOf())), it) }
    }

    private fun texts(home: HomeActivity) = visibleTexts(home.window.decorView)

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        // Lets pending binds finish. Only attached children are searched, so a row scrolled out of
        // the list is not found.
        idleFor(50)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in visibleTexts(it) }
            ?: error("no $text in ${list.childCount} rows ${list.width}x${list.height} shown=${list.isShown} ${(0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }}")
    }

    private fun tapText(list: RecyclerView, text: String) {
        val row = row(list, text)
        (listOf(row) + descendants(row)).first { it.hasOnClickListeners() }.performClick()
        idleFor(50)
    }

    /**
     * Each child comes before its own subtree, which gives `tapText` its depth-first order.
     */
    private fun descendants(v: View): List<View> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { listOf(v.getChildAt(it)) + descendants(v.getChildAt(it)) } else listOf()

    /** A finger drag up the list, as a person scrolls to see more. */
    private fun drag(list: RecyclerView) {
        val t = SystemClock.uptimeMillis()
        val x = list.width / 2f
        // Starts 10 px above the bottom edge, so the touch lands inside the list.
        val y = list.height - 10f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves at 16 ms steps, each 1/12 of the height further up, end at 10/12 of the height
        // above the start.
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * list.height / 12f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 10 * list.height / 12f, 0))
        // Lets the scroll settle and any page request answer before the caller checks the item
        // count again.
        awaitMain(300)
    }
}
