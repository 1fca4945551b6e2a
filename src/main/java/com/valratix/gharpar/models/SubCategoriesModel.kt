/*
 * Wraps a mutable list of subcategories, which is empty by default.
 */
package com.valratix.gharpar.models

data class SubCategoriesModel(var subcategories: MutableList<SubCategory> = ArrayList())
