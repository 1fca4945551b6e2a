/*
 * Every field defaults to null except services, which starts as an empty mutable list.
 */
package com.valratix.gharpar.models

data class SubCategory(
    val description: String? = null,
    val id: Int? = null,
    val service_category_title: String? = null,
    var services:MutableList<Service> = ArrayList()
)
