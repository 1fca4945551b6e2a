/*
 * Holds one coupon's terms and redemption counts as Gson reads them from snake_case JSON keys, and
 * lets the coupon travel between Android components as a Parcelable. Start and end times stay as
 * raw strings, and nothing here parses or checks them.
 */
package com.valratix.gharpar.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponModel(
    @SerializedName("coupon_title") val couponTitle: String,
    @SerializedName("coupon_code") val couponCode: String,
    @SerializedName("discount_type") val discountType: String,
    @SerializedName("discount") val discount: Double,
    @SerializedName("min_spend") val minSpend: Int,
    @SerializedName("max_spend") val maxSpend: Int,
    @SerializedName("start_datetime") val startDateTime: String,
    @SerializedName("end_datetime") val endDateTime: String,
    @SerializedName("usage_coupon_limit") val usageCouponLimit: Int,
    @SerializedName("usage_user_limit") val usageUserLimit: Int,
    @SerializedName("total_redeemed") val totalRedeemed: Int,
    @SerializedName("self_redeemed") val selfRedeemed: Int,
    @SerializedName("description") val description: String
) : Parcelable {
    /**
     * Gson uses a no-arg constructor when one exists, so keys missing from the JSON leave blank
     * strings and zeros in these non-null fields instead of nulls.
     */
    constructor() : this(
        couponTitle = "",
        couponCode = "",
        discountType = "",
        discount = 0.toDouble(),
        minSpend = 0,
        maxSpend = 0,
        startDateTime = "",
        endDateTime = "",
        usageCouponLimit = 0,
        usageUserLimit = 0,
        totalRedeemed = 0,
        selfRedeemed = 0,
        description = ""
    )
}
