/*
 * Pairs one page of orders with the paging data for that page.
 */
package com.valratix.gharpar.responses.ecommerceorderlisting

import com.valratix.gharpar.models.PagingModel

data class EcommerceOrderListingResponse(
    val orders: List<EcommerceOrder>,
    val paging_data: PagingModel
)
