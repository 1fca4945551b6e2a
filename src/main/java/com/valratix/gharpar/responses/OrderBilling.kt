/*
 * Price breakdown of an order: actual price, each kind of discount, waiting charges and net total,
 * all held as integers.
 */
package com.valratix.gharpar.responses

data class OrderBilling(
    val actual_price: Int,
    val coupon_discount: Int,
    val deal_discount: Int,
    val discount: Int,
    val free_service_redeemed_discount: Int,
    val net_total: Int,
    val order_discounts: List<Any>,
    val waiting_charges: Int
)
