/*
 * Pairs a deal id with a city id, plus the link's own id.
 */
package com.valratix.gharpar.models

data class DealCity(val city_id: Int, val deal_id: Int, val id: Int)
