/*
 * Holds one add-on chosen for an order service (ids, unit count, prices and titles) and writes it
 * to or reads it from a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. OrderService relies on this when it embeds a list of these records in
 * its own stream, so both methods must change together.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class OrderServiceAddon(
    var id: Int?,
    var service_id: Int?,
    var total_price: Double = 0.0,
    var unit_count: Int = 0,
    var unit_price: Double = 0.0,
    var service_addon_title:String? = null,
    var service_title:String?=""
):Parcelable{

    /**
     * Gives null ids, zero count and prices, a null add-on title and an empty service_title, for
     * callers that fill the fields later.
     */
    constructor() : this(
        null,
        null
    )

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Two flagged ids, then three bare numbers, then two strings. A service_title set to null
     * before writing comes back as null, not as the "" default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val service_id = this.service_id
        if (service_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(service_id)
        }
        parcel.writeDouble(total_price)
        parcel.writeInt(unit_count)
        parcel.writeDouble(unit_price)
        parcel.writeString(service_addon_title)
        parcel.writeString(service_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderServiceAddon> {
            override fun createFromParcel(parcel: Parcel): OrderServiceAddon {
                return OrderServiceAddon(parcel)
            }

            override fun newArray(size: Int): Array<OrderServiceAddon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
