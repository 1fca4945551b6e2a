// Stand-in for the app's REST backend, which can't be had here: service catalogue, service orders (draft → submit), re-order, feedback, gift, payments, coupons, milestones and free services.
package stubs.backend

import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID

/**
 * Registers the catalogue and order routes on BackendServer, where each handler reads and changes
 * the shared store and turns bad input into a status and message through fail. A service order is
 * first saved as a priced draft; a second POST to /api/v8/orders that names that draft places it,
 * and coupons or free services can only be changed while it is still a draft.
 */
private val store get() = BackendServer.store

private fun ownOrder(r: Req, id: Int?): OrderRec {
    val u = r.user()
    return store.orders[id]?.takeIf { it.userId == u.id } ?: fail(404, "Order not found")
}

private fun cityRequired(r: Req) = cityFromQuery(r.query) ?: fail(422, "city_id or location is required")
private fun genderAllows(gender: String?, female: Boolean, male: Boolean) = when (gender?.lowercase()) {
    "female" -> female
    "male" -> male
    else -> true
}

/** Service lines from the app's OrderService JSON (addons carry the addon id in service_id). */
private fun serviceLines(list: List<JsonObject>, cityId: Int): List<ServiceLine> = list.map { l ->
    val s = store.svc(l.int("service_id")) ?: fail(422, "Service not found")
    if (!store.servedIn(s, cityId)) fail(422, "${s.service_title} is not available in your city")
    val count = l.int("unit_count")?.takeIf { it > 0 } ?: 1
    val addons = l.arr("order_service_addons_attributes", "order_service_addons").map { a ->
        val addon = s.addons.firstOrNull { it.id == a.int("service_id") } ?: fail(422, "Add-on not available for ${s.service_title}")
        AddonLine(store.newId(), addon.id, a.int("unit_count")?.takeIf { it > 0 } ?: 1)
    }
    ServiceLine(store.newId(), s.id, count, addons, l.bool("is_same_time") == true)
}

/** Date and time checks against the city's settings ("yyyy-MM-dd", "hh:mm a"). */
private fun checkSchedule(date: String?, time: String?, city: City) {
    if (date.isNullOrBlank() || time.isNullOrBlank()) fail(422, "Please select order date and time")
    val day = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply { isLenient = false }.parse(date) }.getOrNull()
        ?: fail(422, "Invalid order date")
    val today = Store.ymd(Date())
    if (Store.ymd(day) < today) fail(422, "Order date can't be in the past")
    val at = Store.minutes(time) ?: fail(422, "Invalid order time")
    val s = city.settings
    if (at < Store.minutes(s.start_time)!! || at > Store.minutes(s.end_time)!!) fail(422, "Please select a time between ${s.start_time} and ${s.end_time}")
    val now = java.util.Calendar.getInstance().let { it.get(java.util.Calendar.HOUR_OF_DAY) * 60 + it.get(java.util.Calendar.MINUTE) }
    if (Store.ymd(day) == today && at <= now) fail(422, "Order time has already passed")
}

private fun checkMinimum(o: OrderRec) {
    val min = store.cityOfOrder(o)?.settings?.min_order_price ?: 0
    val b = store.bill(o, withCoupon = false)
    if (b.actual - b.deal < min) fail(422, "Minimum order amount is Rs. $min")
}

private fun ownAddress(u: UserRec, id: Int?) = store.addresses[id]?.takeIf { it.userId == u.id } ?: fail(422, "Please select a valid address")

private fun applyCoupon(o: OrderRec, code: String) {
    if (o.placed) fail(422, "This order has already been placed")
    if (o.freeServiceId != null) fail(422, "Please remove the free service to apply a coupon")
    val c = store.coupon(code)
    store.couponProblem(c, o)?.let { fail(422, it) }
    o.couponCode = c!!.coupon_code
}

/** OrderResponseModel: order + order_summary + the gift offer when the order qualifies. */
private fun orderResponse(o: OrderRec): Map<String, Any?> {
    val b = store.bill(o)
    val order = store.orderJson(o)
    val u = store.users[o.userId]!!
    if (!o.placed && o.couponCode == null && store.placedOrders(u).isEmpty()) {
        store.seed.coupons.firstOrNull { it.offer_type != null && store.couponProblem(it, o) == null }?.let { c ->
            order["offered_coupon_details"] = store.couponJson(c, o.userId)
        }
    }
    order.putAll(store.giftFields(o))
    return obj(
        "order" to order,
        "order_summary" to obj("order_id" to o.id, "total_price" to b.actual, "discount" to b.discount, "net_total" to b.net,
            "outstanding_balance" to 0, "travel_charges" to b.travel, "deal_discount" to b.deal)
    ) + store.giftFields(o)
}

/** Places a draft: coupon limits re-checked, payment record made, notification sent. */
private fun place(o: OrderRec) {
    o.couponCode?.let { code -> store.couponProblem(store.coupon(code), o)?.let { fail(422, it) } }
    val u = store.users[o.userId]!!
    if (o.freeServiceId != null && store.freeServicesAvailed(u) >= store.freeServicesTotal(u)) fail(422, "You have no free service left to redeem")
    o.status = "pending"; o.createdAt = Date()
    val b = store.bill(o)
    o.paymentId = store.newId().also { store.payments[it] = PaymentRec(it, o.id, b.total) }
    store.notify(o.userId, "Your order #${o.customId} has been placed" + (o.date?.let { " for $it ${o.time ?: ""}".trimEnd() } ?: ""), "order_placed", o)
}

private fun freeServiceResponse(o: OrderRec): Map<String, Any?> {
    val u = store.users[o.userId]!!
    return obj(
        "free_service" to obj("free_service_count" to store.freeServicesTotal(u),
            "availed_free_service_count" to store.freeServicesAvailed(u) + (if (o.freeServiceId != null) 1 else 0),
            "service_id" to (o.freeServiceId ?: 0)),
        "order_billing" to store.billingJson(o)
    )
}

fun registerOrderRoutes() = with(BackendServer) {
    // 22-26: catalogue
    on("GET", "/api/v8/service_categories") { r ->
        val u = r.user()
        val city = cityRequired(r)
        val all = store.seed.service_categories.filter { city.id in it.city_ids }
        val last = store.orders.values.filter { it.userId == u.id && it.type == "service" && it.status == "completed" }.maxByOrNull { it.id }
        obj(
            "female_categories_count" to all.count { it.is_female_allowed }, "male_categories_count" to all.count { it.is_male_allowed },
            "full_name" to listOfNotNull(u.first_name, u.last_name).joinToString(" "),
            "last_service_category_titles" to (last?.services?.mapNotNull { store.category(store.svc(it.serviceId)?.category_id)?.service_category_title }?.distinct()?.joinToString(", ") ?: ""),
            "last_order_id" to (last?.id ?: 0),
            "service_categories" to all.filter { genderAllows(r.query["gender"], it.is_female_allowed, it.is_male_allowed) }.map { categoryJson(it) }
        )
    }
    on("GET", "/api/v8/services") { r ->
        val city = cityRequired(r)
        val category = store.category(r.query["service_category_id"]?.toIntOrNull()) ?: fail(404, "Service category not found")
        if (city.id !in category.city_ids) fail(422, "${category.service_category_title} is not available in ${city.city_name}")
        obj("services" to store.seed.services.filter { it.category_id == category.id }.map { store.serviceJson(it, city.id) })
    }
    on("GET", "/api/v8/services/popular_services") { r ->
        val city = cityRequired(r)
        store.seed.services.filter { it.is_featured && store.servedIn(it, city.id) }
            .filter { s -> store.category(s.category_id)!!.let { genderAllows(r.query["gender"], it.is_female_allowed, it.is_male_allowed) } }
            .map { store.serviceJson(it, city.id, priceAsText = true) }
    }
    on("GET", "/api/v8/deals") { r ->
        r.user()
        val city = cityRequired(r)
        val today = Store.ymd(Date())
        store.seed.deals.filter { city.id in it.city_ids && today in it.deal_start_date..it.deal_end_date }
            .filter { genderAllows(r.query["gender"], it.is_female_allowed, it.is_male_allowed) }.map { dealJson(it) }
    }
    on("GET", "/api/v8/services/technician_services") { r ->
        val t = store.seed.technicians.firstOrNull { it.id == r.query["technician_id"]?.toIntOrNull() } ?: fail(404, "Technician not found")
        r.query["order_id"]?.toIntOrNull()?.let { if (store.orders[it] == null) fail(404, "Order not found") }
        val cityId = r.query["city_id"]?.toIntOrNull()
        obj("technician" to obj(
            "id" to t.id, "first_name" to t.first_name, "last_name" to t.last_name,
            "user_details" to obj("beautician_code" to t.beautician_code, "commission" to t.commission, "contract_from" to t.contract_from,
                "contract_to" to t.contract_to, "notes" to null, "preferred_gender" to t.preferred_gender, "profile_photo_url" to ""),
            "services" to t.service_ids.mapNotNull { store.svc(it) }.filter { cityId == null || store.servedIn(it, cityId) }.map { s ->
                val deal = store.dealPrice(s.id, cityId, null)
                obj("id" to s.id, "service_title" to s.service_title, "price" to s.service_price,
                    "discount" to (deal?.let { s.service_price - it } ?: 0).toString(), "discount_price" to (deal ?: s.service_price).toString(),
                    "duration" to "${s.service_duration} min", "service_duration" to s.service_duration, "is_deal" to (deal != null))
            }
        ))
    }

    // 27: two-phase order: no order_id → priced draft; order_id of a draft → placed
    on("POST", "/api/v8/orders") { r ->
        val u = r.user()
        val j = r.json.obj("order") ?: fail(422, "order is required")
        val lines = j.arr("order_services_attributes", "order_services")
        val coupon = r.json.str("coupon_code")?.trim()?.takeIf { it.isNotEmpty() }
        // order.id wins; a bare order_id left over from an earlier, placed order starts a new draft
        val existing = (j.int("id") ?: r.json.int("order_id"))?.let { ownOrder(r, it) }
        if (existing != null && !(existing.placed && j.int("id") == null && lines.isNotEmpty())) {
            val o = existing
            if (o.placed) fail(422, "This order has already been placed")
            if (coupon != null && o.couponCode == null) applyCoupon(o, coupon)
            j.str("special_notes")?.let { o.notes = it }
            o.paymentMode = j.str("payment_mode") ?: "cash"
            place(o)
            return@on orderResponse(o)
        }
        val address = ownAddress(u, j.int("address_id"))
        val city = store.city(address.city_id) ?: fail(422, "Please select a valid address")
        if (lines.isEmpty()) fail(422, "Please add at least one service")
        val o = OrderRec(store.newId(), u.id, "service").apply {
            addressId = address.id; services = serviceLines(lines, city.id); date = j.str("order_date"); time = j.str("order_time")
            phone = j.str("phone") ?: u.phone; notes = j.str("special_notes")
        }
        checkSchedule(o.date, o.time, city)
        checkMinimum(o)
        if (coupon != null) applyCoupon(o, coupon)
        store.orders[o.id] = o
        orderResponse(o)
    }
    // 28: list (Scheduled / History), paged
    on("GET", "/api/v8/orders") { r ->
        val u = r.user()
        val statuses = when (r.query["status"]?.lowercase()) {
            "scheduled" -> listOf("pending", "confirmed", "accepted")
            "history" -> listOf("completed", "cancelled")
            else -> null
        }
        val list = store.orders.values.filter { it.userId == u.id && it.type == "service" && it.placed && (statuses == null || it.status in statuses) }
            .sortedBy { it.id }.let { if (r.query["sort"].equals("ASC", true)) it else it.reversed() }
        paged("orders", list, r.query["page"]) { store.orderJson(it) }
    }
    // 29
    on("GET", "/api/v8/orders/{id}") { r -> store.orderJson(ownOrder(r, r.id)) }
    // 33: re-order by custom_order_id → new priced draft
    on("POST", "/api/v8/orders/re_order") { r ->
        val u = r.user()
        val original = store.orders.values.firstOrNull { it.userId == u.id && it.type == "service" && it.placed && it.customId == r.json.int("order_id") }
            ?: fail(404, "Order not found")
        val j = r.json.obj("order")
        val address = ownAddress(u, j.int("address_id") ?: original.addressId)
        val city = store.city(address.city_id) ?: fail(422, "Please select a valid address")
        val o = OrderRec(store.newId(), u.id, "service").apply {
            addressId = address.id; date = j.str("order_date"); time = j.str("order_time"); phone = original.phone
            notes = j.str("special_notes") ?: original.notes; reorderOf = original.id
            services = original.services.map { l ->
                if (!store.servedIn(store.svc(l.serviceId)!!, city.id)) fail(422, "${store.svc(l.serviceId)!!.service_title} is not available in your city")
                ServiceLine(store.newId(), l.serviceId, l.count, l.addons.map { AddonLine(store.newId(), it.addonId, it.count) }, l.sameTime)
            }
        }
        checkSchedule(o.date, o.time, city)
        checkMinimum(o)
        store.orders[o.id] = o
        val order = store.orderJson(o)
        order["reorder_id"] = original.id
        order["services_summary"] = o.services.groupBy { store.category(store.svc(it.serviceId)!!.category_id)!!.service_category_title }.map { (title, ls) ->
            obj("service_category_title" to title, "services" to ls.map { l ->
                val line = store.serviceLineJson(o, l)
                val deal = store.dealPrice(l.serviceId, city.id, o.date)
                obj("service_title" to line["service_title"], "unit_count" to l.count, "total_price" to line["total_price"],
                    "is_deal" to (deal != null), "discounted_price" to (deal ?: store.svc(l.serviceId)!!.service_price).toString(),
                    "order_service_addons" to line["order_service_addons"], "is_free_service" to false)
            })
        }
        obj("order" to order) + store.giftFields(o)
    }
    // 30-32: feedback
    on("GET", "/api/v8/orders/pending_orders_feedback") { r ->
        val u = r.user()
        val list = store.orders.values.filter { it.userId == u.id && it.status == "completed" && !it.feedbackGiven && !it.feedbackSkipped }
        paged("orders", list, "1", perPage = maxOf(1, list.size)) { store.orderJson(it) }
    }
    on("GET", "/api/v8/feedback_reasons") { r ->
        r.user()
        obj("feedback_reasons" to store.seed.feedback_reasons.map { obj("id" to it.id, "rating" to it.rating, "reason" to it.reason) })
    }
    on("POST", "/api/v8/orders/{id}/order_feedback") { r ->
        val o = ownOrder(r, r.id)
        if (o.status != "completed") fail(422, "Feedback can only be given on completed orders")
        if (o.feedbackGiven) fail(422, "Feedback has already been given for this order")
        val j = r.json.obj("order")
        if (j.bool("is_feedback_skipped") == true) { o.feedbackSkipped = true; return@on message("Feedback skipped") }
        val ratings = j.arr("order_jobs_attributes")
        if (ratings.isEmpty()) fail(422, "Please rate your technician")
        for (a in ratings) {
            val job = o.jobs.firstOrNull { it.id == a.int("id") } ?: fail(422, "Job not found in this order")
            val rating = a.dbl("job_rating")?.takeIf { it in 1.0..5.0 } ?: fail(422, "Rating must be between 1 and 5")
            job.rating = rating; job.reason = a.str("feedback_reason"); job.comments = a.str("comments")
        }
        o.feedbackGiven = true
        message("Thank you for your feedback")
    }
    // 35: gift hamper
    on("GET", "/api/v8/orders/{id}/salonapp_gift") { r ->
        val o = ownOrder(r, r.id)
        when {
            o.giftAvailed -> message("A gift hamper is already added to this order")
            o.type != "service" || store.bill(o).net < store.seed.gift.min_net_total -> message("This order is not eligible for a gift hamper")
            else -> { o.giftAvailed = true; message("Gift hamper successfully added to your order") }
        }
    }
    // 34: payment session for an order's payment (no auth, as the app sends it)
    on("POST", "/api/v8/payments") { r ->
        val p = store.payments[r.json.int("order_payment_id")] ?: fail(404, "Payment not found")
        if (store.orders[p.orderId]?.status == "cancelled") fail(422, "This order is cancelled")
        val amount = r.json.dbl("amount") ?: fail(422, "amount is required")
        if (Math.abs(amount - p.amount) > 0.5) fail(422, "Amount does not match the amount due (Rs. ${p.amount})")
        val session = "SESSION" + UUID.randomUUID().toString().replace("-", "").take(24).uppercase()
        p.sessions.add(session)
        obj("checkoutMode" to "WEBSITE", "merchant" to "TESTMERCHANT", "result" to "SUCCESS",
            "session" to obj("id" to session, "updateStatus" to "SUCCESS", "version" to UUID.randomUUID().toString().take(10)),
            "successIndicator" to UUID.randomUUID().toString().replace("-", "").take(16))
    }

    // 36-37: coupons (service and shop drafts alike)
    on("POST", "/api/v8/coupons/check_coupon_validity") { r ->
        val o = ownOrder(r, r.json.int("order_id"))
        if (o.couponCode != null) fail(422, "A coupon is already applied on this order")
        applyCoupon(o, r.json.str("coupon_code") ?: "")
        obj("message" to "Coupon applied successfully", "order_billing" to store.billingJson(o), "coupon_details" to store.couponJson(store.coupon(o.couponCode)!!, o.userId))
    }
    on("POST", "/api/v8/coupons/cancel_coupon") { r ->
        val o = ownOrder(r, r.json.int("order_id"))
        if (o.placed) fail(422, "This order has already been placed")
        o.couponCode = null
        obj("message" to "Coupon removed", "order_billing" to store.billingJson(o))
    }

    // 38-40: milestones and free services
    on("GET", "/api/v8/user_milestones") { r ->
        val u = r.user()
        var availed = store.freeServicesAvailed(u)
        val referred = store.referredUsers(u)
        obj(
            "user" to obj("id" to u.id, "first_name" to u.first_name, "last_name" to u.last_name, "is_first_order" to store.placedOrders(u).isNotEmpty(),
                "referred_by" to u.referred_by, "referral_code" to u.referral_code, "profile_photo_url" to u.profile_photo_url?.let { spacesUrl(it) },
                "completed_orders_count" to store.completedOrders(u), "referred_users_count" to referred.size,
                "referred_orders_count" to store.milestoneMetric(u, "referred_orders"),
                "referred_discounts_availed" to referred.count { store.completedOrders(it) > 0 }),
            "milestones" to store.seed.milestones.map { m ->
                val open = store.milestoneMetric(u, m.kind) >= m.target
                val used = if (open) minOf(availed, m.free_service_count) else 0
                availed -= used
                obj("milestone_id" to m.milestone_id, "title" to m.title, "is_milestone_unlock" to open,
                    "free_service_count" to m.free_service_count, "availed_free_service_count" to used)
            }
        )
    }
    on("POST", "/api/v8/user_milestones/redeem_free_service") { r ->
        val o = ownOrder(r, r.json.int("order_id"))
        val u = store.users[o.userId]!!
        if (o.placed || o.type != "service") fail(422, "A free service can only be redeemed on a new service order")
        if (o.couponCode != null) fail(422, "Please remove the coupon to redeem a free service")
        if (o.freeServiceId == null) {
            if (store.freeServicesAvailed(u) >= store.freeServicesTotal(u)) fail(422, "You have no free service to redeem")
            o.freeServiceId = o.services.minByOrNull { store.svc(it.serviceId)!!.service_price }!!.serviceId
        }
        freeServiceResponse(o)
    }
    on("POST", "/api/v8/user_milestones/cancel_redeemed_free_service") { r ->
        val o = ownOrder(r, r.json.int("order_id"))
        if (o.placed) fail(422, "This order has already been placed")
        o.freeServiceId = null
        freeServiceResponse(o)
    }
}
