// Stand-in for the app's REST backend, which can't be had here: sign-up, pins, sign-in, passwords, users, cities, areas, settings and addresses.
package stubs.backend

import com.google.gson.JsonObject
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Registers the account, session, city, area, settings and address routes, with each user found by
 * a normalised phone number. The account's status goes from guest or inactive to active once a pin
 * is checked.
 */
private val store get() = BackendServer.store
private fun phoneOf(u: JsonObject?) = Store.normPhone(u.str("phone")).ifEmpty { fail(422, "Phone number is required") }

/** city_id, else lat/lng (or latitude/longitude) → nearest served city within 60 km; null when neither is given. */
fun cityFromQuery(q: Map<String, String>): City? {
    q["city_id"]?.takeIf { it.isNotBlank() && it != "null" }?.let { id -> return store.city(id.toIntOrNull()) ?: fail(404, "City not found") }
    val lat = (q["lat"] ?: q["latitude"])?.toDoubleOrNull() ?: return null
    val lng = (q["lng"] ?: q["longitude"])?.toDoubleOrNull() ?: return null
    fun km(c: City) = sqrt(Math.pow((c.latitude - lat) * 111.0, 2.0) + Math.pow((c.longitude - lng) * 111.0 * cos(Math.toRadians(lat)), 2.0))
    return store.seed.cities.minByOrNull { km(it) }?.takeIf { km(it) <= 60 } ?: fail(422, "Sorry, we are not serving in your area yet")
}

/** The signed-in user, when it is the one the path names. */
private fun self(r: Req) = r.user().also { if (it.id != r.id) fail(403, "You can only access your own account") }

/** Creates or updates an address from the app's AddressModel JSON. */
fun saveAddress(u: UserRec, j: JsonObject, existing: AddressRec? = null): AddressRec {
    val a = existing ?: AddressRec(store.newId(), u.id)
    j.str("address_1")?.let { a.address_1 = it }; j.str("address_2")?.let { a.address_2 = it }
    j.str("address_title")?.let { a.address_title = it }; j.str("country_name")?.let { a.country_name = it }
    j.str("landmark")?.let { a.landmark = it }; j.str("latitude")?.let { a.latitude = it }
    j.str("longitude")?.let { a.longitude = it }; j.str("zip_code")?.let { a.zip_code = it }
    (j.int("city_id") ?: j.obj("city").int("id"))?.let { a.city_id = it }
    (j.int("area_id") ?: j.obj("area").int("id"))?.let { a.area_id = it }
    if (a.address_1.isNullOrBlank()) fail(422, "Address is required")
    val city = store.city(a.city_id) ?: fail(422, "Please select a valid city")
    if (a.area_id != null && city.areas.none { it.id == a.area_id }) fail(422, "Please select a valid area of ${city.city_name}")
    store.addresses[a.id] = a
    if (j.bool("is_default") == true || store.addressesOf(u).size == 1) store.setDefault(a)
    return a
}

fun registerUserRoutes() = with(BackendServer) {
    // 2: registration → inactive user + pin
    on("POST", "/api/v8/registrations") { r ->
        val j = r.json.obj("user")
        val phone = phoneOf(j)
        val password = j.str("password")
        if (password.isNullOrEmpty()) fail(422, "Password is required")
        if (password != (j.str("password_confirmation") ?: password)) fail(422, "Password confirmation doesn't match password")
        val existing = store.user(phone)
        if (existing?.status == "active") fail(422, "user already exist with this phone number")
        if (existing?.status == "inactive") { store.newPin(phone); fail(422, "Your account is not activated yet. A new verification code has been sent") }
        val referredBy = j.str("referred_by")?.trim()?.takeIf { it.isNotEmpty() }
        if (referredBy != null && store.users.values.none { it.referral_code.equals(referredBy, true) }) fail(422, "Invalid referral code")
        val u = existing ?: UserRec(store.newId(), phone, null, "inactive")   // a guest signing up keeps its id and orders
        u.password = password; u.status = "inactive"; u.referred_by = referredBy ?: u.referred_by
        u.country_code = j.str("country_code"); u.first_name = j.str("first_name"); u.last_name = j.str("last_name")
        u.user_name = j.str("user_name") ?: listOfNotNull(u.first_name, u.last_name).joinToString(" ")
        store.users[u.id] = u
        store.newPin(phone)
        Reply(201, store.userJson(u))
    }
    // 3: guest user with a token
    on("POST", "/api/v8/registrations/guest_user") { r ->
        val phone = phoneOf(r.json.obj("user"))
        val u = store.user(phone) ?: UserRec(store.newId(), phone, null, "guest").also { store.users[it.id] = it }
        if (u.status == "active") fail(422, "user already exist with this phone number, please sign in")
        if (u.status == "inactive") fail(422, "Your account is not activated yet, please verify your phone number")
        Reply(201, store.userJson(u, store.newToken(u)))
    }
    // 4: pin verification → active user + token
    on("POST", "/api/v8/user_sessions/pin_verification") { r ->
        val j = r.json.obj("user")
        val phone = phoneOf(j)
        val u = store.user(phone) ?: fail(404, "No account found with this phone number")
        if (!store.takePin(phone, j.str("phone_pin")?.trim())) fail(422, "Invalid verification code")
        u.status = "active"
        store.userJson(u, store.newToken(u))
    }
    // 5: resend code (activation pin, or the password-reset pin while a reset is pending)
    on("POST", "/api/v8/user_sessions/resend_code") { r ->
        val phone = phoneOf(r.json.obj("user"))
        val u = store.user(phone) ?: fail(404, "No account found with this phone number")
        when {
            store.hasForgotPin(phone) -> store.newForgotPin(phone)
            u.status != "active" || store.hasPin(phone) -> store.newPin(phone)
            else -> fail(422, "Your account is already activated")
        }
        message("Verification code sent")
    }
    // 1: sign in
    on("POST", "/api/v8/user_sessions") { r ->
        val j = r.json.obj("user")
        val u = store.user(phoneOf(j))
        if (u == null || u.password == null || u.password != j.str("password")) fail(401, "Invalid phone or password")
        if (u.status != "active") fail(401, "Your account is not activated. Please verify your phone number")
        j.str("country_code")?.let { u.country_code = it }
        store.userJson(u, store.newToken(u))
    }
    // 9: logout ends the token
    on("POST", "/api/v8/user_sessions/logout") { r ->
        r.user(); store.tokens.remove(r.token)
        message("Logged out successfully")
    }
    // 6-8: forgot password → pin → forgot_password_code → new password
    on("POST", "/api/v8/user_sessions/forgot_password") { r ->
        val phone = phoneOf(r.json.obj("user"))
        if (store.user(phone)?.status != "active") fail(404, "No account found with this phone number")
        store.newForgotPin(phone)
        message("A verification code has been sent to your phone")
    }
    on("POST", "/api/v8/user_sessions/forgot_password_pin") { r ->
        val j = r.json.obj("user")
        val code = store.forgotCodeFor(phoneOf(j), j.str("phone_pin")?.trim()) ?: fail(422, "Invalid verification code")
        obj("forgot_password_code" to code, "message" to "Code verified")
    }
    on("POST", "/api/v8/user_sessions/update_password") { r ->
        val j = r.json.obj("user")
        val phone = phoneOf(j)
        val u = store.user(phone) ?: fail(404, "No account found with this phone number")
        val password = j.str("password")
        if (password.isNullOrEmpty()) fail(422, "Password is required")
        if (password != j.str("password_confirmation")) fail(422, "Password confirmation doesn't match password")
        if (!store.takeForgotCode(phone, j.str("forgot_password_code"))) fail(422, "Invalid or expired password reset code")
        u.password = password
        store.userJson(u, store.newToken(u))
    }

    // 11-15: users
    on("GET", "/api/v8/users/{id}") { r ->
        val u = self(r)
        store.userJson(u, r.token)
    }
    on("PUT", "/api/v8/users/{id}") { r ->
        val u = self(r)
        val j = r.json.obj("user") ?: fail(422, "user is required")
        j.str("first_name")?.let { u.first_name = it }; j.str("last_name")?.let { u.last_name = it }
        u.user_name = j.str("user_name") ?: listOfNotNull(u.first_name, u.last_name).joinToString(" ")
        j.str("email")?.let { u.email = it }; j.str("gender")?.let { u.gender = it }; j.str("age_range")?.let { u.age_range = it }
        j.str("cnic")?.let { u.cnic = it }; j.str("profile_photo_url")?.let { u.profile_photo_url = it.substringAfter("/gharpar-live/") }   // the key, also when the answered address comes back
        j.str("latitude")?.let { u.latitude = it }; j.str("longitude")?.let { u.longitude = it }
        for (a in j.arr("addresses_attributes")) {
            val existing = a.int("id")?.let { id -> store.addresses[id]?.takeIf { it.userId == u.id } ?: fail(422, "Address not found") }
            saveAddress(u, a, existing)
        }
        // a guest completing its account: password set, then a pin to verify the phone
        val pinRequested = r.json.bool("is_pin_sent") == true
        if (pinRequested || (u.status == "guest" && j.str("password") != null)) {
            val password = j.str("password")
            if (password.isNullOrEmpty()) fail(422, "Password is required")
            if (password != j.str("password_confirmation")) fail(422, "Password confirmation doesn't match password")
            u.password = password
            store.newPin(u.phone)
        }
        store.userJson(u, r.token)
    }
    on("DELETE", "/api/v8/users/{id}") { r ->
        val u = self(r)
        store.users.remove(u.id)
        store.tokens.values.removeAll { it == u.id }
        store.addresses.values.removeAll { it.userId == u.id }
        store.carts.remove(u.id)
        message("Your account has been deleted")
    }
    on("POST", "/api/v8/users/change_password") { r ->
        val u = r.user()
        val j = r.json.obj("user")
        if (u.password != j.str("old_password")) fail(422, "Old password is incorrect")
        val password = j.str("password")
        if (password.isNullOrEmpty()) fail(422, "Password is required")
        if (password != j.str("password_confirmation")) fail(422, "Password confirmation doesn't match password")
        u.password = password
        message("Password changed successfully")
    }
    on("POST", "/api/v8/users/add_referral_code") { r ->
        val u = r.user()
        val code = r.json.str("referred_by")?.trim().orEmpty()
        if (!u.referred_by.isNullOrEmpty()) fail(422, "You have already added a referral code")
        if (store.placedOrders(u).isNotEmpty()) fail(422, "A referral code can only be added before your first order")
        val referrer = store.users.values.firstOrNull { it.referral_code.equals(code, true) } ?: fail(422, "Invalid referral code")
        if (referrer.id == u.id) fail(422, "You can't use your own referral code")
        u.referred_by = referrer.referral_code
        obj("referral_username" to (referrer.user_name ?: referrer.phone), "message" to "Referral code added")
    }

    // 16-18: cities, areas, settings
    on("GET", "/api/v8/cities") { store.seed.cities.map { cityJson(it) } }
    on("GET", "/api/v8/areas") { r ->
        val city = cityFromQuery(r.query)
        store.seed.cities.filter { city == null || it.id == city.id }.flatMap { c -> c.areas.map { areaJson(it, c.id) } }
    }
    on("GET", "/api/v8/settings") { r ->
        r.user()
        settingsJson((cityFromQuery(r.query) ?: fail(422, "city_id or location is required")).settings)
    }

    // 19-21: addresses
    on("GET", "/api/v8/addresses") { r ->
        val u = r.user()
        val city = cityFromQuery(r.query)
        store.addressesOf(u).filter { city == null || it.city_id == city.id }.map { store.addressJson(it) }
    }
    on("POST", "/api/v8/addresses") { r ->
        val u = r.user()
        Reply(201, store.addressJson(saveAddress(u, r.json.obj("address") ?: fail(422, "address is required"))))
    }
    on("DELETE", "/api/v8/addresses/{id}") { r ->
        val u = r.user()
        val a = store.addresses[r.id]?.takeIf { it.userId == u.id } ?: fail(404, "Address not found")
        if (store.orders.values.any { it.addressId == a.id && it.status in listOf("pending", "confirmed", "accepted") })
            fail(422, "This address has an upcoming order and can't be deleted")
        store.addresses.remove(a.id)
        if (a.is_default) store.addressesOf(u).firstOrNull()?.let { store.setDefault(it) }
        store.addressJson(a)
    }
}
