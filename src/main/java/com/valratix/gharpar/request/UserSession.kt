/*
 * Device token and device type for a session; either may be null.
 */
package com.valratix.gharpar.request

data class UserSession(

    val device_token: String?,
    val device_type: String?
)
