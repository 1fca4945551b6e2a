/*
 * Wraps a non-null list of ProductCategory items in one object.
 */
package com.valratix.gharpar.models

data class EcommerceCategory(
    val product_categories: List<ProductCategory>
)
