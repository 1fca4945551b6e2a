package com.valratix.gharpar.request

import com.valratix.gharpar.models.User

/**
 * Nests the phone and pin under a "user" key and the device under "user_session".
 */
data class PinVerificationRequest(
    val user: User,
    val user_session: UserSession
)
