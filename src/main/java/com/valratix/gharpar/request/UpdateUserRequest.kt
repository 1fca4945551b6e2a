/*
 * Wraps the edited user so it nests under a "user" key.
 */
package com.valratix.gharpar.request

import com.valratix.gharpar.models.User

data class UpdateUserRequest(
    val user: User
)
