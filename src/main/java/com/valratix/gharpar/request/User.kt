package com.valratix.gharpar.request

/**
 * Sign-in credentials only; the snake_case names are the JSON keys.
 */
data class User(
    var phone: String? = null,
    var password: String? = null,
    var country_code: String? = null
)
