package com.valratix.gharpar.request

/**
 * Body of the pay-now request: the order's payment id and the amount to charge, sent as
 * "order_payment_id" and "amount".
 */
data class PaymentRequest(
    var order_payment_id: Int = 0,
    var amount: Double = 0.0
)
