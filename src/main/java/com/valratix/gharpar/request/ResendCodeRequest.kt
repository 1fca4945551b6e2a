package com.valratix.gharpar.request

import com.valratix.gharpar.models.User

/**
 * Wraps the user (only the phone is set) so it nests under a "user" key.
 */
data class ResendCodeRequest(
    val user: User
)
