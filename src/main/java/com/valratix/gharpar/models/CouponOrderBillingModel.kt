/*
 * Carries an order's price breakdown as Gson reads it from JSON. The net total is taken as given,
 * and nothing here derives it from the other charges and discounts.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class CouponOrderBillingModel(
    @SerializedName("actual_price") val actualPrice: Double,
    @SerializedName("travel_charges") val travelCharges: Double,
    @SerializedName("waiting_charges") val waitingCharges: Double,
    @SerializedName("coupon_discount") val couponDiscount: Double,
    @SerializedName("discount") val discount: Double,
    @SerializedName("net_total") val netTotal: Double,
    @SerializedName("deal_discount") val dealDiscount: Double
)
