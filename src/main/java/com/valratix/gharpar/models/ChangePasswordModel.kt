package com.valratix.gharpar.models

/**
 * Wraps the old and new passwords so they nest under a "user" key.
 */
data class ChangePasswordModel(
    val user: UserX
)
