/*
 * Request body that wraps a UserCart as its user_cart property.
 */
package com.valratix.gharpar.request

data class UpdateUserCart(
    val user_cart: UserCart
)
