/*
 * Request body pairing a product and its chosen variant with a quantity.
 */
package com.valratix.gharpar.request

data class UserCart(

    val product_id: Int,
    val product_variant_id: Int,

    val quantity: Int
)
