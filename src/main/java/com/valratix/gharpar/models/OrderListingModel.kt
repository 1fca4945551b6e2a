/*
 * One page of orders, together with the paging data that goes with it.
 */
package com.valratix.gharpar.models

data class OrderListingModel(
    var orders: List<OrderModel>,
    val paging_data: PagingModel
)
