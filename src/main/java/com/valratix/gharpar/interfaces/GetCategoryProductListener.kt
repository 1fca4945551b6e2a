/*
 * A synchronous fetch in which the implementer returns the category product response for the
 * requested page.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.responses.SpecificCategoryProductResponse

interface GetCategoryProductListener {
    fun getCategoryProduct(page: Int): SpecificCategoryProductResponse
}
