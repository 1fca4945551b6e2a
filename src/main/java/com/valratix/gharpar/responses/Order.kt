/*
 * One order with its billing breakdown and product lines; total_price is a Double, while the
 * amounts in OrderBilling are whole numbers.
 */
package com.valratix.gharpar.responses

data class Order(
    val address_id: Int,
    val custom_order_id: Int,
    val id: Int,
    val order_billing: OrderBilling,
    val order_date: String,
    val order_products: List<OrderProduct>,
    val order_type: String,
    val phone: String,
    val special_notes: String,
    val status: String,
    val total_price: Double
)
