/*
 * Maps one service entry from JSON through Gson, with each field bound to its snake_case key.
 * price and serviceDuration are Int, while discount, discountPrice and duration are strings.
 */
package com.valratix.gharpar.responses

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("discount")
    val discount: String,
    @SerializedName("discount_price")
    val discountPrice: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_deal")
    val isDeal: Boolean,
    @SerializedName("price")
    val price: Int,
    @SerializedName("service_duration")
    val serviceDuration: Int,
    @SerializedName("service_title")
    val serviceTitle: String
)
