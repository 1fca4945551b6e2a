/*
 * Holds one service within an order job and parcels itself as two ints followed by a string.
 * OrderJob writes and reads each entry inline through these methods, so createFromParcel must keep
 * writeToParcel's order.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class OrderJobService(
    val id: Int,
    val service_id: Int,
    val service_title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(service_id)
        parcel.writeString(service_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderJobService> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): OrderJobService {
            return OrderJobService(
                id = parcel.readInt(),
                service_id = parcel.readInt(),
                service_title = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderJobService?> {
            return arrayOfNulls(size)
        }
    }
}
