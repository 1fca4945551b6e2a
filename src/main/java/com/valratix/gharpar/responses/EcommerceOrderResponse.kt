/*
 * Response wrapper holding exactly one Order under its order property.
 */
package com.valratix.gharpar.responses

data class EcommerceOrderResponse(
    val order: Order
)
