/*
 * A click callback for the Product type from the models package, not the one from the responses
 * package.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.models.Product

interface OnProductClickListener {
    fun onProductClick(product: Product)
}
