/*
 * Holds the id, update status and version of a payment session.
 */
package com.valratix.gharpar.responses

data class Session(
    val id: String,
    val updateStatus: String,
    val version: String
)
