/*
 * Holds one page of category products with its paging data, using the models Product type.
 */
package com.valratix.gharpar.responses

import com.valratix.gharpar.models.PagingModel

data class SpecificCategoryProductResponse(

    val paging_data: PagingModel,
    val products: List<com.valratix.gharpar.models.Product>
)
