/*
 * Coupon check request; Gson writes couponId as coupon_code and orderId as order_id, both as
 * strings.
 */
package com.valratix.gharpar.request

import com.google.gson.annotations.SerializedName

data class ValidateCouponRequest(

    @SerializedName("coupon_code")
    val couponId: String,

    @SerializedName("order_id")
    val orderId : String
)
