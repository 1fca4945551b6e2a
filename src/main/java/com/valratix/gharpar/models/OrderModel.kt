/*
 * Holds one order as a record that Gson fills from JSON and Android can pass between components as
 * a Parcelable. Gson matches fields by their exact names, and order_services accepts either of two
 * JSON keys.
 */
package com.valratix.gharpar.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary-constructor properties, so every nested
 * model type must itself be parcelable.
 */
@Parcelize
data class OrderModel (
    var actual_price:Double?,
    var address: AddressModel?,
    var address_id:Int?,
    var client:Client?,
    var discount:Double?,
    var id:Int?,
    var is_feedback_given: Boolean?,
    var order_date: String?,
    var order_jobs: List<OrderJob>?,
    @SerializedName(value = "order_services_attributes", alternate = ["order_services"]) var order_services: List<OrderService>,
    var order_time: String?,
    var phone: String?,
    var special_notes: String?,
    var is_gift_avail: Boolean = false,
    var status: String?,
    var total_price: Double?,
    var travel_charges: Double?,
    var order_billing: OrderBillingModel?,
    var offered_coupon_details: OfferedCouponModel?,
    var created_at: String?,
    var custom_order_id: String?,
    var coupon_details: CouponModel?,
    var wallet_credit: Double?,
    var payment_mode: String?,
    var gift_type: String?,
    var promotion_image: String?,
    var promotion_included_image: String?,
    var order_type: String?,
    var order_products: List<OrderProduct>,
) : Parcelable {
    /**
     * Builds an empty order: nullable fields null, is_gift_avail false, and both non-null lists
     * empty, so Gson keeps these defaults for keys absent from the JSON.
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null,
        ArrayList(),
        null, null, null,
        false,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        ArrayList(),
    )
}
