/*
 * A callback that passes the responses-package Product after its variant has changed.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.responses.Product

interface VariantChangeListener {
    fun onVariantChange(product: Product)
}
