/*
 * Gson fills each field from the snake_case JSON key named in its annotation, nesting the services
 * list and a UserDetails object.
 */
package com.valratix.gharpar.responses

import com.google.gson.annotations.SerializedName

data class Technician(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("services")
    val services: List<Service>,
    @SerializedName("user_details")
    val userDetails: UserDetails
)
