/*
 * Wraps a non-null list of Product items in one object.
 */
package com.valratix.gharpar.models

data class EcommerceCategoryProductResponse(
    val products: List<Product>
)
