// Stand-in for the app's REST backend, which can't be had here: its in-memory state (seed catalogue, users, tokens, pins, addresses, orders, carts, notifications) and the pricing rules.
package stubs.backend

import com.google.gson.Gson
import java.io.File
import java.io.InputStreamReader
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/** A failed request: answered with [status] and `{"message": message}`. */
class ApiError(val status: Int, override val message: String) : RuntimeException(message)

fun fail(status: Int, message: String): Nothing = throw ApiError(status, message)

// ---- seed (read from seed.json; every field has a default so Gson keeps them for missing keys) ----
class Area(val id: Int = 0, val area: String = "", val delivery_charges: Int = 0)
class CitySettings(val id: Int = 0, val start_time: String = "", val end_time: String = "", val min_order_price: Int = 0, val travel_charges: Int = 0)
class City(val id: Int = 0, val city_name: String = "", val latitude: Double = 0.0, val longitude: Double = 0.0,
           val areas: List<Area> = listOf(), val settings: CitySettings = CitySettings())
class Category(val id: Int = 0, val service_category_title: String = "", val description: String = "", val category_type: String = "",
               val is_female_allowed: Boolean = true, val is_male_allowed: Boolean = true, val city_ids: List<Int> = listOf(), val picture: String = "")
class Addon(val id: Int = 0, val service_title: String = "", val service_addon_price: Int = 0, val service_duration: Int = 0)
class Svc(val id: Int = 0, val category_id: Int = 0, val service_title: String = "", val service_price: Int = 0, val service_duration: Int = 0,
          val is_featured: Boolean = false, val cover_image: String = "", val addons: List<Addon> = listOf())
class DealSvc(val service_id: Int = 0, val discounted_price: Int = 0)
class Deal(val id: Int = 0, val deal_title: String = "", val deal_banner: String = "", val deal_url: String = "", val deal_start_date: String = "", val deal_end_date: String = "",
           val city_ids: List<Int> = listOf(), val services: List<DealSvc> = listOf(), val is_female_allowed: Boolean = true, val is_male_allowed: Boolean = true)
class ProdCategory(val id: Int = 0, val category_title: String = "")
class Variant(val id: Int = 0, val price: Int = 0, val unit_count: Int = 0, val stock: Int = 0, val deal_price: Int? = null)
class Prod(val id: Int = 0, val category_id: Int = 0, val product_title: String = "", val product_description: String = "", val product_image: String = "",
           val unit_of_measure: String = "", val variants: List<Variant> = listOf())
class Coupon(val coupon_code: String = "", val coupon_title: String = "", val discount_type: String = "", val discount: Int = 0, val min_spend: Int = 0,
             val max_spend: Int = 0, val start_datetime: String = "", val end_datetime: String = "", val usage_coupon_limit: Int = 0,
             val usage_user_limit: Int = 0, val description: String = "", val offer_type: String? = null)
class Reason(val id: Int = 0, val rating: Int = 0, val reason: String = "")
class MilestoneCfg(val milestone_id: Int = 0, val title: String = "", val kind: String = "", val target: Int = 0, val free_service_count: Int = 0)
class Technician(val id: Int = 0, val first_name: String = "", val last_name: String = "", val phone: String = "", val beautician_code: String = "",
                 val preferred_gender: String = "", val commission: Int = 0, val contract_from: String = "", val contract_to: String = "",
                 val service_ids: List<Int> = listOf())
class Gift(val min_net_total: Int = 0, val gift_type: String = "", val gift_popup_content: String = "", val promotion_image: String = "",
           val promotion_included_image: String = "", val special_note: String = "", val button_text: String = "")
class Seed(val cities: List<City> = listOf(), val service_categories: List<Category> = listOf(), val services: List<Svc> = listOf(),
           val deals: List<Deal> = listOf(), val product_categories: List<ProdCategory> = listOf(), val products: List<Prod> = listOf(),
           val coupons: List<Coupon> = listOf(), val feedback_reasons: List<Reason> = listOf(), val milestones: List<MilestoneCfg> = listOf(),
           val technicians: List<Technician> = listOf(), val gift: Gift = Gift())

// ---- state ----
class UserRec(val id: Int, var phone: String, var password: String?, var status: String /* inactive | active | guest */) {
    var country_code: String? = null; var first_name: String? = null; var last_name: String? = null; var user_name: String? = null
    var email: String? = null; var gender: String? = null; var age_range: String? = null; var cnic: String? = null
    var profile_photo_url: String? = null; var referred_by: String? = null; var latitude: String? = null; var longitude: String? = null
    val referral_code get() = "REF$id"
}

class AddressRec(val id: Int, val userId: Int) {
    var address_1: String? = null; var address_2: String? = null; var address_title: String? = null; var country_name: String? = null
    var landmark: String? = null; var latitude: String? = null; var longitude: String? = null; var zip_code: String? = null
    var city_id: Int? = null; var area_id: Int? = null; var is_default = false
}

class AddonLine(val id: Int, val addonId: Int, val count: Int)
class ServiceLine(val id: Int, val serviceId: Int, val count: Int, val addons: List<AddonLine>, val sameTime: Boolean)
class ProductLine(val id: Int, val productId: Int, val variantId: Int, val count: Int)
class JobRec(val id: Int, val technicianId: Int, val lines: List<ServiceLine>) {
    var rating: Double? = null; var reason: String? = null; var comments: String? = null
}

class OrderRec(val id: Int, val userId: Int, val type: String /* service | sale */) {
    var status = "draft"; var addressId: Int? = null; var date: String? = null; var time: String? = null
    var phone: String? = null; var notes: String? = null; var paymentMode: String? = null
    var services: List<ServiceLine> = listOf(); var products: List<ProductLine> = listOf()
    var couponCode: String? = null; var freeServiceId: Int? = null; var giftAvailed = false
    var feedbackGiven = false; var feedbackSkipped = false; val jobs = mutableListOf<JobRec>()
    var reorderOf: Int? = null; var paymentId: Int? = null; var createdAt = Date()
    val customId get() = 50000 + id
    val placed get() = status != "draft"
}

class PaymentRec(val id: Int, val orderId: Int, val amount: Int) { val sessions = mutableListOf<String>() }
class CartLine(val productId: Int, val variantId: Int, var quantity: Int)
class NotificationRec(val id: Int, val userId: Int, val content: String, val type: String, val parentId: Int, val parentType: String, val createdAt: Date)

class Billing(val actual: Int, val deal: Int, val coupon: Int, val free: Int, val travel: Int, val delivery: Int) {
    val discount get() = deal + coupon + free
    val net get() = maxOf(0, actual - discount) + travel
    val total get() = net + delivery
}

class Store {
    lateinit var seed: Seed
        private set
    val users = LinkedHashMap<Int, UserRec>()
    val tokens = HashMap<String, Int>()
    private val pins = HashMap<String, String>()
    private val forgotPins = HashMap<String, String>()
    private val forgotCodes = HashMap<String, String>()
    val addresses = LinkedHashMap<Int, AddressRec>()
    val orders = LinkedHashMap<Int, OrderRec>()
    val payments = LinkedHashMap<Int, PaymentRec>()
    val carts = HashMap<Int, LinkedHashMap<Int, CartLine>>()
    val stock = HashMap<Int, Int>()
    val notifications = mutableListOf<NotificationRec>()
    val linkTrackings = mutableListOf<Map<String, Any?>>()
    /** Objects uploaded to the Spaces bucket, by "<bucket>/<key>". */
    val objects = HashMap<String, ByteArray>()
    private var nextId = 1
    private val random = SecureRandom()

    init { reset() }

    /** Back to the seed: all users, tokens, pins, addresses, orders, carts and notifications are dropped. */
    @Synchronized
    fun reset() {
        seed = loadSeed()
        listOf<MutableMap<*, *>>(users, tokens, pins, forgotPins, forgotCodes, addresses, orders, payments, carts, stock, objects).forEach { it.clear() }
        notifications.clear(); linkTrackings.clear()
        seed.products.flatMap { it.variants }.forEach { stock[it.id] = it.stock }
        nextId = 1
    }

    private fun loadSeed(): Seed {
        val file = File(System.getProperty("user.dir"), "stubs/backend/seed.json")
        val reader = if (file.isFile) file.reader()
        else InputStreamReader(Store::class.java.getResourceAsStream("seed.json") ?: error("seed.json not found: $file"))
        return reader.use { Gson().fromJson(it, Seed::class.java) }
    }

    // ---- what tests read ----
    fun user(phone: String): UserRec? = users.values.firstOrNull { it.phone == normPhone(phone) }
    fun pinFor(phone: String): String? = pins[normPhone(phone)]
    fun forgotPasswordPinFor(phone: String): String? = forgotPins[normPhone(phone)]
    fun ordersOf(phone: String): List<OrderRec> = user(phone)?.let { u -> orders.values.filter { it.userId == u.id } } ?: listOf()
    fun cartOf(phone: String): List<CartLine> = user(phone)?.let { carts[it.id]?.values?.toList() } ?: listOf()
    fun addressesOf(phone: String): List<AddressRec> = user(phone)?.let { addressesOf(it) } ?: listOf()
    fun feedbackOf(orderId: Int): List<JobRec> = orders[orderId]?.jobs ?: listOf()

    /** What the back office does when a technician finishes: the order becomes completed with one job, ready for feedback. */
    @Synchronized
    fun completeOrder(orderId: Int): OrderRec {
        val o = orders[orderId] ?: fail(404, "Order not found")
        if (o.type != "service" || !o.placed) fail(422, "Only placed service orders can be completed")
        val tech = seed.technicians.firstOrNull { t -> o.services.all { it.serviceId in t.service_ids } } ?: seed.technicians.first()
        o.status = "completed"
        o.jobs.add(JobRec(newId(), tech.id, o.services))
        notify(o.userId, "Your order #${o.customId} is completed. Please rate your experience.", "order_completed", o)
        return o
    }

    // ---- helpers used by the routes ----
    fun newId() = nextId++
    fun newToken(u: UserRec): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u.id }
    private fun code4() = (1000 + random.nextInt(9000)).toString()

    fun newPin(phone: String): String = code4().also { pins[phone] = it; println("[backend sms] to $phone: your verification code is $it") }
    fun takePin(phone: String, pin: String?): Boolean = (pins[phone] != null && pins[phone] == pin).also { if (it) pins.remove(phone) }
    fun hasPin(phone: String) = pins.containsKey(phone)
    fun newForgotPin(phone: String): String = code4().also { forgotPins[phone] = it; println("[backend sms] to $phone: your password reset code is $it") }
    fun hasForgotPin(phone: String) = forgotPins.containsKey(phone)
    fun forgotCodeFor(phone: String, pin: String?): String? {
        if (forgotPins[phone] == null || forgotPins[phone] != pin) return null
        forgotPins.remove(phone)
        return UUID.randomUUID().toString().replace("-", "").also { forgotCodes[phone] = it }
    }
    fun takeForgotCode(phone: String, code: String?): Boolean = (forgotCodes[phone] != null && forgotCodes[phone] == code).also { if (it) forgotCodes.remove(phone) }

    fun addressesOf(u: UserRec) = addresses.values.filter { it.userId == u.id }
    fun defaultAddress(u: UserRec) = addressesOf(u).let { list -> list.firstOrNull { it.is_default } ?: list.firstOrNull() }
    fun setDefault(a: AddressRec) = addressesOf(users.getValue(a.userId)).forEach { it.is_default = it.id == a.id }

    fun city(id: Int?) = seed.cities.firstOrNull { it.id == id }
    fun svc(id: Int?) = seed.services.firstOrNull { it.id == id }
    fun category(id: Int?) = seed.service_categories.firstOrNull { it.id == id }
    fun product(id: Int?) = seed.products.firstOrNull { it.id == id }
    fun variant(id: Int?) = seed.products.flatMap { it.variants }.firstOrNull { it.id == id }
    fun coupon(code: String?) = seed.coupons.firstOrNull { it.coupon_code.equals(code?.trim(), ignoreCase = true) }
    fun area(id: Int?) = seed.cities.flatMap { it.areas }.firstOrNull { it.id == id }
    fun cityOfOrder(o: OrderRec) = city(addresses[o.addressId]?.city_id)

    fun notify(userId: Int, content: String, type: String, o: OrderRec) {
        notifications.add(NotificationRec(newId(), userId, content, type, o.id, "Order", Date()))  // the parent model's class name, as the app compares it
    }

    /** Service available in a city: its category is served there. */
    fun servedIn(s: Svc, cityId: Int?) = category(s.category_id)?.city_ids?.contains(cityId) == true

    /** The active deal price of a service in a city on a day (yyyy-MM-dd, today when null), or null. */
    fun dealPrice(serviceId: Int, cityId: Int?, day: String?): Int? {
        val d = day ?: ymd(Date())
        return seed.deals.filter { cityId == null || cityId in it.city_ids }
            .filter { d >= it.deal_start_date && d <= it.deal_end_date }
            .flatMap { it.services }.firstOrNull { it.service_id == serviceId }?.discounted_price
    }

    fun completedOrders(u: UserRec) = orders.values.count { it.userId == u.id && it.status == "completed" }
    fun placedOrders(u: UserRec) = orders.values.filter { it.userId == u.id && it.placed }

    // ---- milestones and free services ----
    fun referredUsers(u: UserRec) = users.values.filter { it.referred_by.equals(u.referral_code, ignoreCase = true) }
    fun milestoneMetric(u: UserRec, kind: String) = when (kind) {
        "completed_orders" -> completedOrders(u)
        "referred_orders" -> referredUsers(u).count { placedOrders(it).isNotEmpty() }
        else -> 0
    }
    fun unlocked(u: UserRec) = seed.milestones.filter { milestoneMetric(u, it.kind) >= it.target }
    fun freeServicesTotal(u: UserRec) = unlocked(u).sumOf { it.free_service_count }
    fun freeServicesAvailed(u: UserRec) = placedOrders(u).count { it.freeServiceId != null }

    // ---- coupons ----
    fun couponRedeemed(c: Coupon, userId: Int? = null) =
        orders.values.count { it.placed && it.couponCode.equals(c.coupon_code, true) && (userId == null || it.userId == userId) }

    /** Why [c] can't go on [o], or null when it can. */
    fun couponProblem(c: Coupon?, o: OrderRec): String? {
        if (c == null) return "Invalid coupon code"
        val now = Date()
        if (now.before(couponTime(c.start_datetime)) || now.after(couponTime(c.end_datetime))) return "This coupon has expired"
        if (bill(o, withCoupon = false).actual < c.min_spend) return "This coupon is valid on orders of Rs. ${c.min_spend} or more"
        if (c.usage_user_limit > 0 && couponRedeemed(c, o.userId) >= c.usage_user_limit) return "You have already used this coupon the maximum number of times"
        if (c.usage_coupon_limit > 0 && couponRedeemed(c) >= c.usage_coupon_limit) return "This coupon has reached its usage limit"
        return null
    }

    // ---- pricing ----
    /** Prices [o] from the seed: subtotal, deal discount (dropped when a coupon or free service is on), coupon, free service, travel and delivery. */
    fun bill(o: OrderRec, withCoupon: Boolean = true): Billing {
        val cityId = addresses[o.addressId]?.city_id
        var actual = 0; var deal = 0
        for (l in o.services) {
            val s = svc(l.serviceId) ?: continue
            actual += s.service_price * l.count + l.addons.sumOf { a -> (s.addons.firstOrNull { it.id == a.addonId }?.service_addon_price ?: 0) * a.count }
            dealPrice(s.id, cityId, o.date)?.let { deal += (s.service_price - it) * l.count }
        }
        for (l in o.products) {
            val v = variant(l.variantId) ?: continue
            actual += v.price * l.count
            v.deal_price?.let { deal += (v.price - it) * l.count }
        }
        val c = if (withCoupon) coupon(o.couponCode) else null
        val couponDiscount = when {
            c == null -> 0
            c.discount_type.contains("percentage") -> (actual * c.discount / 100).let { if (c.max_spend > 0) minOf(it, c.max_spend) else it }
            else -> minOf(c.discount, actual)
        }
        val free = o.freeServiceId?.let { id -> svc(id)?.service_price } ?: 0
        if (c != null || o.freeServiceId != null) deal = 0
        val travel = if (o.type == "service") cityOfOrder(o)?.settings?.travel_charges ?: 0 else 0
        val delivery = if (o.type == "sale") area(addresses[o.addressId]?.area_id)?.delivery_charges ?: 0 else 0
        return Billing(actual, deal, couponDiscount, free, travel, delivery)
    }

    companion object {
        fun normPhone(p: String?) = p?.trim()?.let { (if (it.startsWith("+")) "+" else "") + it.filter(Char::isDigit) } ?: ""
        fun ymd(d: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d)
        fun stamp(d: Date): String = SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.US).format(d)
        /** Coupon times are "HH:mm a yyyy-MM-dd" (the app's own read format); the 24-hour part is authoritative. */
        fun couponTime(s: String): Date {
            val parts = s.trim().split(" ")
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(parts.last() + " " + parts.first())!!
        }
        /** Minutes after midnight of "3:30 PM" / "03:30 PM". */
        fun minutes(s: String): Int? = runCatching {
            val c = Calendar.getInstance().apply { time = SimpleDateFormat("h:mm a", Locale.US).parse(s.trim().uppercase())!! }
            c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)
        }.getOrNull()
    }
}
