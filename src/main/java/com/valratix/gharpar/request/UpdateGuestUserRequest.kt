package com.valratix.gharpar.request

import com.valratix.gharpar.models.User

/**
 * Profile update of a guest turning into a registered user: the user nests under "user", and
 * "is_pin_sent" asks the server to send a verification pin to the phone.
 */
data class UpdateGuestUserRequest(
    val user: User,
    val is_pin_sent: Boolean
)
