package com.valratix.gharpar.request

import com.valratix.gharpar.models.User

/**
 * Wraps the new user so it nests under a "user" key; used for full and guest registration.
 */
data class SignUpRequest(
    val user: User
)
