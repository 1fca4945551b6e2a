/*
 * Gson maps JSON keys order_id and order onto an order wrapper.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class ReOrder(
    @SerializedName("order_id")
    val id: Int,
    @SerializedName("order")
    val order: OrderModel
)
