/*
 * Three password strings; Gson writes each one under its property name exactly as spelled.
 */
package com.valratix.gharpar.models

data class UserX(
    val old_password: String,
    val password: String,
    val password_confirmation: String
)
