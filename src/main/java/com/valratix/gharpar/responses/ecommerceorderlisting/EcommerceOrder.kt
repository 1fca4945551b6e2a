/*
 * Holds one order's details as immutable values, including its delivery address, billing breakdown
 * and ordered products.
 */
package com.valratix.gharpar.responses.ecommerceorderlisting

import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.OrderProduct

/**
 * cancel_reason and reschedule_to are typed Any, so callers must check their runtime type before
 * using them.
 */
data class EcommerceOrder(
    val address: AddressModel,
    val address_id: Int,
    val cancel_reason: Any,
    val custom_order_id: Int,
    val id: Int,
    val is_feedback_given: Boolean,
    val order_billing: EcommerceOrderBilling,
    val order_date: String,
    val order_products: List<OrderProduct>,
    val order_time: String,
    val order_type: String,
    val phone: String,
    val reschedule_to: Any,
    val status: String,
    val total_price: Double
)
