/*
 * Click callbacks that pass an untyped model, with or without an integer click id.
 */
package com.valratix.gharpar.interfaces

interface AddressClickListener {

    fun itemClicked(clickId: Int, model: Any)

    fun itemClicked(model: Any)
}
