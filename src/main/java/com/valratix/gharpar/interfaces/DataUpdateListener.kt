/*
 * A no-argument callback telling the implementer that its data should be updated.
 */
package com.valratix.gharpar.interfaces

interface DataUpdateListener {
    fun onUpdateData()
}
