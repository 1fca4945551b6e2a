/*
 * Describes one summarized service line (title, unit count, total price, deal and free flags,
 * discounted price and addons) and writes it to a Parcel and back. Booleans are stored as ints,
 * and the addon list as a count plus each addon's own data. The Parcel constructor mirrors
 * writeToParcel field by field.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class SummaryService(
    val service_title: String,
    val unit_count: Int,
    val total_price: Double,
    var is_deal: Boolean,
    var discounted_price: String,
    val order_service_addons: List<OrderServiceAddon>,
    var is_free_service: Boolean = false
) : Parcelable {

    /**
     * Reading the fields in any order other than the one writeToParcel uses would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        mutableListOf<OrderServiceAddon>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OrderServiceAddon.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service_title)
        parcel.writeInt(unit_count)
        parcel.writeDouble(total_price)
        parcel.writeInt(if (is_deal) 1 else 0)
        parcel.writeString(discounted_price)
        parcel.writeInt(order_service_addons.size)
        order_service_addons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (is_free_service) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SummaryService> {
        override fun createFromParcel(parcel: Parcel): SummaryService {
            return SummaryService(parcel)
        }

        override fun newArray(size: Int): Array<SummaryService?> {
            return arrayOfNulls(size)
        }
    }
}
