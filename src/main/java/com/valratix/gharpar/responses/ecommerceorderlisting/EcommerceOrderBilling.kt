/*
 * Holds an order's price breakdown as whole-number amounts.
 */
package com.valratix.gharpar.responses.ecommerceorderlisting

/**
 * These amounts are Int, while the order's total_price is Double.
 */
data class EcommerceOrderBilling(
    val actual_price: Int,
    val coupon_discount: Int,
    val deal_discount: Int,
    val discount: Int,
    val net_total: Int,
    val travel_charges: Int,
    val waiting_charges: Int
)
