/*
 * Holds the paging position, size and bounds for a list response.
 */
package com.valratix.gharpar.models

data class PagingModel(
    val next_page_exist: Boolean,
    val page: Int,
    val per_page: Int,
    val previous_page_exist: Boolean,
    val total_pages: Int,
    val total_records: Int
)
