/*
 * Wraps one Order as the sole field, named order, of a feedback request.
 */
package com.valratix.gharpar.models

data class OrderFeedBackRequest(
    val order: Order
)
