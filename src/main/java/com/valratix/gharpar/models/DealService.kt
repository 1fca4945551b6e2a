/*
 * Ties a service to a deal, with its discounted price held as text.
 */
package com.valratix.gharpar.models

data class DealService(val deal_id:Int, val discounted_price:String, val id:Int, val service_id:Int)
