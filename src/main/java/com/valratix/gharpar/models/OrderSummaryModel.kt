/*
 * Holds an order's price breakdown and flattens it into an Android Parcel so it can be passed
 * between components, with writeToParcel and the CREATOR companion agreeing on field order and
 * type.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class OrderSummaryModel(
    val discount: Double,
    val net_total: Double,
    val order_id: Int,
    val outstanding_balance: Double,
    val total_price: Double,
    val travel_charges: Double,
    val deal_discount: Double,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(discount)
        parcel.writeDouble(net_total)
        // order_id is the only Int and is written third, and createFromParcel reads an Int at that
        // same slot, so any change in order or type shifts every later field.
        parcel.writeInt(order_id)
        parcel.writeDouble(outstanding_balance)
        parcel.writeDouble(total_price)
        parcel.writeDouble(travel_charges)
        parcel.writeDouble(deal_discount)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummaryModel> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryModel {
            return OrderSummaryModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OrderSummaryModel?> {
            return arrayOfNulls(size)
        }
    }
}
