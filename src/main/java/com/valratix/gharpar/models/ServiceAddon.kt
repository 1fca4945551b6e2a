/*
 * Carries one service add-on between Android components as a Parcelable by writing its fields to
 * the parcel in a fixed order and reading them back in that same order in CREATOR. Nothing marks
 * where one field ends, so writeToParcel and createFromParcel must list the fields identically.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceAddon(
    val id: Int,
    val is_active: Boolean,
    val is_addon: Boolean,
    val is_featured: Boolean,
    val service_addon_price: Double,
    val service_category_id: Int,
    val service_duration: Int,
    val service_id: Int,
    val service_title: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel treats any
        // nonzero int as true.
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeInt(if (is_addon) 1 else 0)
        parcel.writeInt(if (is_featured) 1 else 0)
        parcel.writeDouble(service_addon_price)
        parcel.writeInt(service_category_id)
        parcel.writeInt(service_duration)
        parcel.writeInt(service_id)
        parcel.writeString(service_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceAddon> {
        override fun createFromParcel(parcel: Parcel): ServiceAddon {
            // Values are read in the order writeToParcel wrote them, so reordering either side
            // shifts every later value. The title is read with !!, so a null string in the parcel
            // throws here.
            return ServiceAddon(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServiceAddon?> {
            return arrayOfNulls(size)
        }
    }
}
