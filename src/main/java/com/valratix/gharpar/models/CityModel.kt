package com.valratix.gharpar.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A city the service runs in, as the cities list and an address's "city" give it.
 */
@Parcelize
data class CityModel(
    val id: Int,
    val city_name: String?
) : Parcelable
