package com.valratix.gharpar.request

import com.valratix.gharpar.models.User

/**
 * Nests the phone, reset code and new password under a "user" key and the device under
 * "user_session".
 */
data class UpdateForgotPasswordRequest(
    val user: User,
    val user_session: UserSession
)
