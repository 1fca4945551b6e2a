/*
 * A callback that starts a payment from a charge amount, a payment id and an order id.
 */
package com.valratix.gharpar.interfaces

interface BookingPaymentListener {

    fun payNow(charge_amount: Double, order_payment_id: Int, orderId: Int)
}
