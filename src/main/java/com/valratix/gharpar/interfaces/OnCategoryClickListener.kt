/*
 * A callback that passes only the integer id of the clicked category.
 */
package com.valratix.gharpar.interfaces

interface OnCategoryClickListener {

    fun onItemClicked(id: Int)
}
