/*
 * A Parcelable address record that nests CityModel and AreaModel; every property is mutable, and
 * all but the two flags are nullable, so partially filled addresses are allowed.
 */
package com.valratix.gharpar.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressModel(
    var address_1: String?,
    var address_2: String?,
    var address_title: String?,
    var country_name: String?,
    var id: Int?,
    var is_default: Boolean,
    var landmark: String?,
    var latitude: String?,
    var longitude: String?,
    var zip_code: String?,
    var city_id: Int?,
    var area_id: Int?,
    var city: CityModel?,
    var area: AreaModel?,
    @Transient
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * The no-argument constructor sets every nullable property to null and sets both is_default
     * and isSelected to false.
     */
    constructor() : this(null, null, null, null, null, false, null, null, null, null, null, null, null, null, false)
}
