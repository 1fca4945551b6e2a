/*
 * Holds one discount applied to an order, as a value, an id and a reason. It is Parcelable on its
 * own and is also written inline inside OrderBillingModel's discount list.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class OrderDiscountsModel(val discount_value: Int,
                               val id: Int,
                               val reason: String):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discount_value)
        parcel.writeInt(id)
        parcel.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDiscountsModel> {
            override fun createFromParcel(parcel: Parcel) = OrderDiscountsModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OrderDiscountsModel>(size)
        }
    }

    /**
     * Reads two ints and a string in write order; a null reason fails the !! check.
     */
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )
}
