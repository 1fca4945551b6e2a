package com.valratix.gharpar.models

import android.content.Context
import com.valratix.gharpar.views.adapters.CartRecyclerAdapter

/**
 * The cart row last tapped for removal: its view holder, position and price, kept on HomeActivity
 * so the row can be updated once the removal is confirmed.
 */
data class CartRecyclerModelClass(
    val holder: CartRecyclerAdapter.CartViewHolder,
    val position: Int,
    val price: Int,
    val context: Context
)
