/*
 * One ordered item, giving its unit count and unit price beside its total price.
 */
package com.valratix.gharpar.responses

data class OrderProduct(
    val id: Int,
    val total_price: Double,
    val unit_count: Int,
    val unit_price: Double
)
