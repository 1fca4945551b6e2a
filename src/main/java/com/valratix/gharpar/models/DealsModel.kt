/*
 * Holds one deal's banner, link, date range, status, cities, services and gender flags, with every
 * field nullable.
 */
package com.valratix.gharpar.models

data class DealsModel(
    var deal_banner: String?,
    var deal_url: String?,
    val deal_cities: List<DealCity>?,
    val deal_end_date: String?,
    val deal_services: List<DealService>?,
    val deal_start_date: String?,
    val deal_status: String?,
    val deal_title: String?,
    val id: Int?,
    val is_active: Boolean?,
    val is_female_allowed: Boolean?,
    val is_male_allowed: Boolean?
) {
    /**
     * Builds a deal that has only a banner, with every other field, including deal_url, set to
     * null.
     */
    constructor(deal_banner: String?) : this(deal_banner, null, null, null, null, null, null, null, null, null, null, null)
}
