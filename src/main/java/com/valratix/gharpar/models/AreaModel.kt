package com.valratix.gharpar.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An area of a city as the areas list and an address's "area" give it: the id, its name under
 * "area", and the delivery charge a shop order to that area adds.
 */
@Parcelize
data class AreaModel(
    val id: Int,
    val area: String?,
    val delivery_charges: Int?
) : Parcelable
