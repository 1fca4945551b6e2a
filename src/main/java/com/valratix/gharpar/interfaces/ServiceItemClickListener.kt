/*
 * Paired callbacks for selecting and deselecting an untyped service object.
 */
package com.valratix.gharpar.interfaces

interface ServiceItemClickListener {
    fun itemSelected(service: Any)
    fun itemDeselected(service: Any)
}
