package com.valratix.gharpar.request

/**
 * Names the order a free service is redeemed on (or taken off), sent as "order_id".
 */
data class RedeemFreeServiceRequest(
    val order_id: Int
)
