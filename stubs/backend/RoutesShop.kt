// Stand-in for the app's REST backend, which can't be had here: shop catalogue, cart, shop orders (draft → address → submit), notifications and UTM link tracking.
package stubs.backend

import java.util.Date

/**
 * Registers the shop catalogue, cart, shop order, notification and link-tracking routes. A shop
 * order stays a draft until a request gives its id, sends no product lines and the draft has an
 * address; that request takes each line's count from stock, empties the user's cart and records a
 * payment.
 */
private val store get() = BackendServer.store

private fun cartOf(u: UserRec) = store.carts.getOrPut(u.id) { LinkedHashMap() }

fun registerShopRoutes() = with(BackendServer) {
    // 41-43: catalogue
    on("GET", "/api/v8/product_categories") { r ->
        r.user()
        obj("product_categories" to store.seed.product_categories.map { obj("id" to it.id, "category_title" to it.category_title) })
    }
    on("GET", "/api/v8/product_categories/{id}/products") { r ->
        r.user()
        if (store.seed.product_categories.none { it.id == r.id }) fail(404, "Product category not found")
        paged("products", store.seed.products.filter { it.category_id == r.id }, r.query["page"]) { store.productJson(it) }
    }
    on("GET", "/api/v8/product_categories/{id}/products/{id}") { r ->
        r.user()
        store.product(r.ids[1])?.takeIf { it.category_id == r.ids[0] }?.let { store.productJson(it) } ?: fail(404, "Product not found")
    }

    // 44-45: cart
    on("GET", "/api/v8/user_carts/my_cart") { r ->
        val u = r.user()
        obj("products" to cartOf(u).values.map { l ->
            val p = store.product(l.productId)!!
            obj("id" to p.id, "product_image" to p.product_image, "product_title" to p.product_title, "unit_of_measure" to p.unit_of_measure,
                "product_variant" to variantJson(store.variant(l.variantId)!!, l.quantity))
        })
    }
    on("POST", "/api/v8/user_carts/update_cart") { r ->
        val u = r.user()
        val j = r.json.obj("user_cart") ?: r.json
        val p = store.product(j.int("product_id")) ?: fail(404, "Product not found")
        val v = p.variants.firstOrNull { it.id == j.int("product_variant_id") } ?: fail(404, "Product variant not found")
        val quantity = j.int("quantity") ?: fail(422, "quantity is required")
        val cart = cartOf(u)
        when {
            quantity < 0 -> fail(422, "Quantity can't be negative")
            quantity == 0 -> { cart.remove(v.id); return@on message("Product removed from cart") }
            quantity > (store.stock[v.id] ?: 0) -> fail(422, "Only ${store.stock[v.id] ?: 0} left in stock")
            else -> cart.getOrPut(v.id) { CartLine(p.id, v.id, quantity) }.quantity = quantity
        }
        message("Cart updated successfully")
    }

    // 46: shop order. No id → priced draft from the products; id + products (+ address) → draft updated;
    // id + address and no products → submitted: stock taken, cart emptied, notification sent.
    on("POST", "/api/v8/orders/ecommerce_order") { r ->
        val u = r.user()
        val j = r.json.obj("order") ?: fail(422, "order is required")
        val lines = j.arr("order_products_attributes").map { a ->
            val p = store.product(a.int("product_id")) ?: fail(422, "Product not found")
            val v = p.variants.firstOrNull { it.id == a.int("product_variant_id") } ?: fail(422, "Product variant not found")
            val count = a.int("unit_count")?.takeIf { it > 0 } ?: fail(422, "Quantity must be at least 1")
            ProductLine(store.newId(), p.id, v.id, count)
        }
        val o = j.int("id")?.let { id -> store.orders[id]?.takeIf { it.userId == u.id && it.type == "sale" } ?: fail(404, "Order not found") }
            ?: OrderRec(store.newId(), u.id, "sale").also { if (lines.isEmpty()) fail(422, "Your cart is empty") }
        if (o.placed) fail(422, "This order has already been placed")
        if (lines.isNotEmpty()) o.products = lines
        j.str("phone")?.let { o.phone = it }; j.str("special_notes")?.let { o.notes = it }
        j.int("address_id")?.let { id -> o.addressId = store.addresses[id]?.takeIf { it.userId == u.id }?.id ?: fail(422, "Please select a valid address") }
        if (j.int("id") != null && lines.isEmpty() && o.addressId != null) {
            if (cartOf(u).isEmpty()) fail(422, "Your cart is empty")
            o.products.forEach { l -> if (l.count > (store.stock[l.variantId] ?: 0)) fail(422, "Only ${store.stock[l.variantId] ?: 0} left in stock of ${store.product(l.productId)!!.product_title}") }
            o.couponCode?.let { code -> store.couponProblem(store.coupon(code), o)?.let { fail(422, it) } }
            o.products.forEach { l -> store.stock[l.variantId] = store.stock[l.variantId]!! - l.count }
            cartOf(u).clear()
            o.status = "pending"; o.createdAt = Date(); o.date = Store.ymd(o.createdAt)
            o.time = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US).format(o.createdAt)
            o.paymentMode = "cash"
            o.paymentId = store.newId().also { store.payments[it] = PaymentRec(it, o.id, store.bill(o).total) }
            store.notify(u.id, "Your shop order #${o.customId} has been placed", "order_placed", o)
        }
        store.orders[o.id] = o
        obj("order" to store.orderJson(o))
    }
    // 47
    on("GET", "/api/v8/orders/ecommerce_orders") { r ->
        val u = r.user()
        val list = store.orders.values.filter { it.userId == u.id && it.type == "sale" && it.placed }.sortedBy { it.id }
            .let { if (r.query["sort"].equals("ASC", true)) it else it.reversed() }
        paged("orders", list, r.query["page"]) { store.orderJson(it) }
    }

    // 48: notifications, newest first
    on("GET", "/api/v8/notifications") { r ->
        val u = r.user()
        paged("notifications", store.notifications.filter { it.userId == u.id }.reversed(), r.query["page"]) { n ->
            obj("content" to n.content, "created_at" to Store.stamp(n.createdAt), "notification_type" to n.type,
                "parent_id" to n.parentId, "parent_type" to n.parentType, "user_id" to n.userId)
        }
    }

    // 10: UTM link tracking (deep-link open): recorded with the user when a token is sent
    on("POST", "/api/v8/link_trackings") { r ->
        val j = r.json.obj("link_tracking") ?: r.json
        if (j.entrySet().isEmpty()) fail(422, "Nothing to track")
        store.linkTrackings.add(obj("user_id" to r.userOrNull()?.id, "params" to j.entrySet().associate { it.key to j.str(it.key) }, "at" to Store.stamp(Date())))
        Reply(201, message("Link visit recorded"))
    }
}
