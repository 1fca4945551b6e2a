/*
 * Request body that wraps a single AddressModel as its only property.
 */
package com.valratix.gharpar.request

import com.valratix.gharpar.models.AddressModel

data class AddressRequest(
    val address: AddressModel
)
