/*
 * Parsed reply to a coupon check, with each field filled by Gson from its @SerializedName key;
 * coupon_details may be absent, which leaves coupon null.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

class ValidateCouponModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("order_billing")
    val couponOrderBillingModel: CouponOrderBillingModel,
    @SerializedName("coupon_details")
    val coupon: CouponModel?
)
