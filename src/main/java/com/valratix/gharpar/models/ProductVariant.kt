/*
 * Describes one product variant with quantity, price and deal pricing, and makes it Parcelable;
 * the Parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ProductVariant(
    val quantity: Int,
    val id: Int,
    val price: String,
    val unit_count: Int,
    val is_deal: Boolean,
    val discount_price: Double,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeInt(id)
        parcel.writeString(price)
        parcel.writeInt(unit_count)
        // The deal flag travels as an int, 1 or 0, and the constructor reads any nonzero value as
        // true.
        parcel.writeInt(if (is_deal) 1 else 0)
        parcel.writeDouble(discount_price)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductVariant> {
        override fun createFromParcel(parcel: Parcel): ProductVariant = ProductVariant(parcel)

        override fun newArray(size: Int): Array<ProductVariant?> = arrayOfNulls(size)
    }
}
