package com.valratix.gharpar.request

/**
 * Nests the credentials under a "user" key and the device under "user_session".
 */
data class SignInRequest(
    val user: User,
    val user_session: UserSession
)
