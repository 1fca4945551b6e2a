/*
 * A callback that passes the ProductVariant model that was clicked.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.models.ProductVariant

interface ProductVariantClickListener {
    fun onVariantClick(productVariant: ProductVariant)
}
