// Stand-in for the app's REST backend, which can't be had here: the JSON shapes it answers with, field for field as the app's Gson models read them (models/, responses/).
package stubs.backend

import java.util.Date
import kotlin.math.ceil

/**
 * These functions turn Store records and seed entries into nested maps built with obj, keyed by
 * the field names the app's Gson models read. The shapes call one another: orderJson builds each
 * service line through serviceLineJson, which nests serviceJson and its addons; it builds product
 * lines with variantJson and jobs with jobJson, which adds technicianUserJson. Money fields are
 * recomputed from Store.bill on every call instead of being stored on the order. Ids of nested
 * join rows are derived as parent id × 100 + child id, so deal 3 in city 2 gives 302. paged picks
 * one 1-based page, so page 2 of 25 items at 10 a page covers items 11–20, and it reports 3 total
 * pages.
 */
fun Store.userJson(u: UserRec, token: String? = null): Map<String, Any?> {
    val default = defaultAddress(u)
    return obj(
        "id" to u.id, "email" to u.email, "user_name" to (u.user_name ?: listOfNotNull(u.first_name, u.last_name).joinToString(" ").ifEmpty { null }),
        "first_name" to u.first_name, "last_name" to u.last_name, "country_code" to u.country_code, "phone" to u.phone,
        "auth_token" to token, "cnic" to u.cnic, "age_range" to u.age_range, "gender" to u.gender,
        "user_status" to u.status, "default_role" to (if (u.status == "guest") "guest" else "client"),
        "profile_photo_url" to u.profile_photo_url?.let { spacesUrl(it) }, "membership_code" to u.referral_code,
        "user_details" to obj("membership_code" to u.referral_code),
        "is_first_order" to placedOrders(u).isNotEmpty(), "referred_by" to u.referred_by,
        "completed_orders_count" to completedOrders(u), "wallet_credit" to 0,
        "latitude" to u.latitude, "longitude" to u.longitude,
        "address" to default?.let { addressJson(it) }, "addresses" to addressesOf(u).map { addressJson(it) }, "addresses_attributes" to listOf<Any>()
    )
}

/** The address of an uploaded object on the Spaces endpoint setting (the app's own default when unset), path-style as the replacement keeps it. */
fun spacesUrl(key: String) = (System.getProperty("spaces_endpoint") ?: "https://sgp1.digitaloceanspaces.com") + "/gharpar-live/" + key

fun cityJson(c: City) = obj("id" to c.id, "city_name" to c.city_name, "latitude" to c.latitude, "longitude" to c.longitude)
fun areaJson(a: Area, cityId: Int) = obj("id" to a.id, "area" to a.area, "delivery_charges" to a.delivery_charges, "city_id" to cityId)
fun settingsJson(s: CitySettings) = obj("id" to s.id, "start_time" to s.start_time, "end_time" to s.end_time, "min_order_price" to s.min_order_price)

fun Store.addressJson(a: AddressRec) = obj(
    "id" to a.id, "address_1" to a.address_1, "address_2" to a.address_2, "address_title" to a.address_title,
    "country_name" to a.country_name, "landmark" to a.landmark, "latitude" to a.latitude, "longitude" to a.longitude,
    "zip_code" to a.zip_code, "is_default" to a.is_default, "city_id" to a.city_id, "area_id" to a.area_id,
    "city" to city(a.city_id)?.let { cityJson(it) },
    "area" to seed.cities.firstNotNullOfOrNull { c -> c.areas.firstOrNull { it.id == a.area_id }?.let { areaJson(it, c.id) } }
)

fun Store.addonJson(s: Svc, a: Addon) = obj(
    "id" to a.id, "is_active" to true, "is_addon" to true, "is_featured" to false, "service_addon_price" to a.service_addon_price,
    "service_category_id" to s.category_id, "service_duration" to a.service_duration, "service_id" to s.id, "service_title" to a.service_title
)

/** models.Service (service_price a number) or, with [priceAsText], models.PopularServicesModel (prices as strings). */
fun Store.serviceJson(s: Svc, cityId: Int?, priceAsText: Boolean = false): Map<String, Any?> {
    val deal = seed.deals.firstOrNull { d -> (cityId == null || cityId in d.city_ids) && Store.ymd(Date()) in d.deal_start_date..d.deal_end_date && d.services.any { it.service_id == s.id } }
    val dealPrice = deal?.services?.first { it.service_id == s.id }?.discounted_price
    return obj(
        "id" to s.id, "is_active" to true, "is_addon" to false, "is_featured" to s.is_featured,
        "service_addons" to s.addons.map { addonJson(s, it) }, "service_category_id" to s.category_id,
        "service_category_title" to category(s.category_id)?.service_category_title, "service_duration" to s.service_duration,
        "service_price" to (if (priceAsText) s.service_price.toString() else s.service_price), "service_title" to s.service_title,
        "cover_image" to s.cover_image, "is_deal" to (deal != null),
        "discount_price" to (if (priceAsText) dealPrice?.toString() else dealPrice ?: 0),
        "deal_start_datetime" to deal?.let { dealStamp(it.deal_start_date, "00:00:00") },
        "deal_end_datetime" to deal?.let { dealStamp(it.deal_end_date, "23:59:59") }
    )
}

/** Deal bounds in the app's read format "MMM dd yyyy HH:mm:ss Z". */
private fun dealStamp(ymd: String, hms: String): String {
    val d = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse("$ymd $hms")!!
    return java.text.SimpleDateFormat("MMM dd yyyy HH:mm:ss Z", java.util.Locale.US).format(d)
}

fun categoryJson(c: Category) = obj(
    "id" to c.id, "service_category_title" to c.service_category_title, "description" to c.description,
    "category_picture" to c.picture, "category_svg_icon" to c.picture, "category_pdf_icon" to c.picture, "is_active" to true,
    "is_female_allowed" to c.is_female_allowed, "is_male_allowed" to c.is_male_allowed, "category_type" to c.category_type,
    "service_category_cities" to c.city_ids.map { obj("id" to c.id * 100 + it, "city_id" to it) }
)

fun dealJson(d: Deal) = obj(
    "id" to d.id, "deal_title" to d.deal_title, "deal_banner" to d.deal_banner, "deal_url" to d.deal_url, "deal_status" to "active",
    "deal_start_date" to d.deal_start_date, "deal_end_date" to d.deal_end_date, "is_active" to true,
    "is_female_allowed" to d.is_female_allowed, "is_male_allowed" to d.is_male_allowed,
    "deal_cities" to d.city_ids.map { obj("id" to d.id * 100 + it, "city_id" to it, "deal_id" to d.id) },
    "deal_services" to d.services.map { obj("id" to d.id * 100 + it.service_id, "deal_id" to d.id, "service_id" to it.service_id, "discounted_price" to it.discounted_price.toString()) }
)

/** models.ProductVariant / responses.ProductVariants; [quantity] is stock in the catalogue and the ordered count in a cart. */
fun variantJson(v: Variant, quantity: Int) = obj(
    "id" to v.id, "price" to v.price.toString(), "quantity" to quantity, "unit_count" to v.unit_count,
    "is_deal" to (v.deal_price != null), "discount_price" to (v.deal_price ?: 0).toDouble()
)

fun Store.productJson(p: Prod) = obj(
    "id" to p.id, "ProductCategoryId" to p.category_id, "product_image" to p.product_image, "product_title" to p.product_title,
    "product_description" to p.product_description, "unit_of_measure" to p.unit_of_measure,
    "product_variants" to p.variants.map { variantJson(it, stock[it.id] ?: 0) }
)

fun Store.couponJson(c: Coupon, userId: Int) = obj(
    "coupon_title" to c.coupon_title, "coupon_code" to c.coupon_code, "discount_type" to c.discount_type, "discount" to c.discount,
    "min_spend" to c.min_spend, "max_spend" to c.max_spend, "start_datetime" to c.start_datetime, "end_datetime" to c.end_datetime,
    "usage_coupon_limit" to c.usage_coupon_limit, "usage_user_limit" to c.usage_user_limit, "total_redeemed" to couponRedeemed(c),
    "self_redeemed" to couponRedeemed(c, userId), "description" to c.description, "offer_type" to c.offer_type
)

/** models.OrderBillingModel (also read as responses.OrderBilling, EcommerceOrderBilling and CouponOrderBillingModel).
 *  A placed shop order answers its delivery in travel_charges and net_total; a draft's summary adds the delivery itself. */
fun Store.billingJson(o: OrderRec, b: Billing = bill(o)) = obj(
    "actual_price" to b.actual, "deal_discount" to b.deal, "coupon_discount" to b.coupon, "free_service_redeemed_discount" to b.free,
    "discount" to b.discount, "net_total" to (if (o.placed) b.total else b.net), "travel_charges" to (if (o.placed) b.travel + b.delivery else b.travel), "waiting_charges" to 0,
    "charge_amount" to (payments[o.paymentId]?.amount ?: b.total).toDouble(), "order_payment_id" to (o.paymentId ?: 0),
    "order_discounts" to listOf("Deal discount" to b.deal, "Coupon discount" to b.coupon, "Free service" to b.free)
        .filter { it.second > 0 }.mapIndexed { i, (reason, value) -> obj("id" to i + 1, "reason" to reason, "discount_value" to value) }
)

fun Store.technicianUserJson(t: Technician) = obj(
    "id" to t.id, "first_name" to t.first_name, "last_name" to t.last_name, "user_name" to "${t.first_name} ${t.last_name}",
    "phone" to t.phone, "membership_code" to t.beautician_code, "default_role" to "technician", "addresses" to listOf<Any>(), "addresses_attributes" to listOf<Any>()
)

fun Store.serviceLineJson(o: OrderRec, l: ServiceLine): Map<String, Any?> {
    val s = svc(l.serviceId)!!
    val addons = l.addons.map { a ->
        val ad = s.addons.first { it.id == a.addonId }
        obj("id" to a.id, "service_id" to ad.id, "service_title" to s.service_title, "service_addon_title" to ad.service_title,
            "unit_count" to a.count, "unit_price" to ad.service_addon_price, "total_price" to ad.service_addon_price * a.count)
    }
    return obj(
        "id" to l.id, "order_id" to o.id, "service_id" to s.id, "service_title" to s.service_title,
        "service_category_title" to category(s.category_id)?.service_category_title, "unit_count" to l.count,
        "unit_price" to s.service_price, "total_price" to s.service_price * l.count + addons.sumOf { it["total_price"] as Int },
        "order_service_addons" to addons, "service_date" to o.date, "start_time" to o.time, "is_same_time" to l.sameTime,
        "service" to serviceJson(s, cityOfOrder(o)?.id)
    )
}

fun Store.orderJson(o: OrderRec): LinkedHashMap<String, Any?> {
    val b = bill(o)
    return obj(
        "id" to o.id, "custom_order_id" to o.customId, "order_date" to o.date, "order_time" to o.time, "status" to o.status,
        "order_type" to o.type, "phone" to o.phone, "special_notes" to (o.notes ?: ""), "address_id" to o.addressId,
        "address" to addresses[o.addressId]?.let { addressJson(it) }, "actual_price" to b.actual, "discount" to b.discount,
        "total_price" to b.total, "travel_charges" to b.travel, "wallet_credit" to 0, "payment_mode" to o.paymentMode,
        "is_feedback_given" to o.feedbackGiven, "is_gift_avail" to o.giftAvailed, "created_at" to Store.stamp(o.createdAt),
        "order_services" to o.services.map { serviceLineJson(o, it) },
        "order_products" to o.products.map { l ->
            val p = product(l.productId)!!; val v = variant(l.variantId)!!
            obj("id" to l.id, "product_id" to p.id, "product_variant_id" to v.id, "product_title" to p.product_title,
                "product_image" to p.product_image, "unit_of_measure" to p.unit_of_measure, "unit_count" to l.count,
                "unit_price" to v.price, "total_price" to v.price * l.count, "is_deal" to (v.deal_price != null),
                "deal_discount" to (v.deal_price?.let { (v.price - it) * l.count } ?: 0), "product_variant" to variantJson(v, l.count))
        },
        "order_jobs" to o.jobs.map { j -> jobJson(o, j) },
        "order_billing" to billingJson(o, b),
        "coupon_details" to coupon(o.couponCode)?.let { couponJson(it, o.userId) },
        "cancel_reason" to null, "reschedule_to" to null
    )
}

fun Store.jobJson(o: OrderRec, j: JobRec): Map<String, Any?> {
    val t = seed.technicians.first { it.id == j.technicianId }
    val b = bill(o)
    return obj(
        "id" to j.id, "job_code" to "JOB-${j.id}", "start_time" to o.time, "end_time" to o.time, "waiting_charges" to 0,
        "job_status" to "complete", "job_amount" to j.lines.sumOf { serviceLineJson(o, it)["total_price"] as Int }.toString(), "job_travel_charges" to b.travel.toString(),
        "job_discount" to b.discount.toString(), "job_duration" to j.lines.sumOf { svc(it.serviceId)?.service_duration ?: 0 }.toString(),
        "job_actual_amount" to b.actual, "is_paid" to (o.paymentMode != "cash"), "technician_id" to t.id, "technician" to technicianUserJson(t),
        "order_job_services" to j.lines.map { obj("id" to it.id, "service_id" to it.serviceId, "service_title" to svc(it.serviceId)?.service_title) },
        "job_rating" to j.rating, "feedback_reason" to j.reason, "comments" to j.comments
    )
}

/** The gift offer fields of OrderResponseModel / ReOrderResponseModel, when the order qualifies. */
fun Store.giftFields(o: OrderRec): Map<String, Any?> {
    val g = seed.gift
    if (o.type != "service" || o.giftAvailed || bill(o).net < g.min_net_total) return mapOf()
    return obj("gift_type" to g.gift_type, "gift_popup_content" to g.gift_popup_content, "promotion_image" to g.promotion_image,
        "promotion_included_image" to g.promotion_included_image, "special_note" to g.special_note, "button_text" to g.button_text)
}

fun paging(page: Int, perPage: Int, total: Int): Map<String, Any?> {
    val pages = ceil(total / perPage.toDouble()).toInt()
    return obj("next_page_exist" to (page < pages), "page" to page, "per_page" to perPage, "previous_page_exist" to (page > 1),
        "total_pages" to pages, "total_records" to total)
}

/** One page (1-based, 10 a page) of [items] under [key], with paging_data. */
fun <T> paged(key: String, items: List<T>, pageParam: String?, perPage: Int = 10, shape: (T) -> Any?): Map<String, Any?> {
    val page = maxOf(1, pageParam?.toIntOrNull() ?: 1)
    return obj(key to items.drop((page - 1) * perPage).take(perPage).map(shape), "paging_data" to paging(page, perPage, items.size))
}
