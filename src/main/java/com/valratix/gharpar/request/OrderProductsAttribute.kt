/*
 * One product line of an order: a product id, a variant id, a unit count and a unit price kept as
 * text. The Parcel constructor reads three ints and then one string, in the same order
 * writeToParcel writes them. Order depends on that match to store several of these records back to
 * back in a single parcel.
 */
package com.valratix.gharpar.request

import android.os.Parcel
import android.os.Parcelable

data class OrderProductsAttribute(
    var product_id: Int,
    var product_variant_id: Int,
    var unit_count: Int,
    var unit_price: String
) : Parcelable {
    /**
     * The !! throws if the string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product_id)
        parcel.writeInt(product_variant_id)
        parcel.writeInt(unit_count)
        parcel.writeString(unit_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProductsAttribute> {
        override fun createFromParcel(parcel: Parcel): OrderProductsAttribute {
            return OrderProductsAttribute(parcel)
        }

        override fun newArray(size: Int): Array<OrderProductsAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
