/*
 * A callback that asks for the cart row at a position to be removed, passing along that row's
 * CartViewHolder.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.views.adapters.CartRecyclerAdapter

interface RemoveServiceFromCartListener {
    fun removeServiceFromCart(holder: CartRecyclerAdapter.CartViewHolder, position: Int)
}
