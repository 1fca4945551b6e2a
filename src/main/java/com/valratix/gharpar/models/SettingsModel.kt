/*
 * Holds an id, a minimum order price, and start and end time strings.
 */
package com.valratix.gharpar.models

data class SettingsModel (
    val end_time: String,
    val id: Int,
    val min_order_price: Int,
    val start_time: String
)
