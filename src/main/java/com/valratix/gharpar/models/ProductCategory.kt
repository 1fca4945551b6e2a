/*
 * Holds a category's title and numeric id as an immutable value.
 */
package com.valratix.gharpar.models

data class ProductCategory(val category_title: String, val id: Int)
