/*
 * A callback that receives the whole ServiceCategoriesModel for the selected category.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.models.ServiceCategoriesModel

interface CategoryListener {
    fun onCategorySelected(serviceCategoriesModel: ServiceCategoriesModel)
}
