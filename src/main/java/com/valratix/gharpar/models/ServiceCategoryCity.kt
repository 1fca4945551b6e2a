/*
 * Parcels a pair of int ids, writing city_id and then id. ServiceCategoriesModel embeds these two
 * ints directly inside its own parcel.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceCategoryCity(
    val city_id: Int,
    val id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(city_id)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCategoryCity> {
        override fun createFromParcel(parcel: Parcel): ServiceCategoryCity {
            // The read order must match writeToParcel, or city_id and id would be swapped.
            return ServiceCategoryCity(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ServiceCategoryCity?> {
            return arrayOfNulls(size)
        }
    }
}
