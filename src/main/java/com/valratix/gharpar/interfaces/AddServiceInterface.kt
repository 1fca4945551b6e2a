/*
 * A single callback that asks for the service at a position to be added.
 */
package com.valratix.gharpar.interfaces

interface AddServiceInterface {
    fun addService(position: Int)
}
