/*
 * Holds a payment checkout reply: checkout mode, merchant, result, nested session and success
 * indicator.
 */
package com.valratix.gharpar.responses

data class PayNowApiResponse(
    val checkoutMode: String,
    val merchant: String,
    val result: String,
    val session: Session,
    val successIndicator: String
)
