/*
 * Click callbacks that pass an untyped model, optionally tagged with an integer click id.
 */
package com.valratix.gharpar.interfaces

interface ItemClickListener {

    fun itemClicked(clickId: Int, model: Any)

    fun itemClicked(model: Any)
}
