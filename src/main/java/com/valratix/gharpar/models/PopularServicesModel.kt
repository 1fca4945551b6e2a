/*
 * Describes one service listing with its price, category and deal window; discount price and deal
 * dates may be null, and each service carries its add-ons.
 */
package com.valratix.gharpar.models

data class PopularServicesModel(
    val service_category_title: String,
    val cover_image: String,
    val id: Int,
    val is_active: Boolean,
    val is_addon: Boolean,
    val is_featured: Boolean,
    val is_deal: Boolean,
    val service_category_id: Int,
    val service_duration: Int,
    val service_price: String,
    val discount_price: String?,
    val service_title: String,
    val deal_start_datetime: String?,
    val deal_end_datetime: String?,
    val service_addons: List<ServiceAddon>
)
