/*
 * Holds an editable, possibly partial reorder request: address id, date and time.
 */
package com.valratix.gharpar.models

data class ReOrderRequestModel(
    var address_id: Int?,
    var order_date: String?,
    var order_time: String?
)
