/*
 * Describes one priced variant of a product, with a mutable quantity. It parcels itself field by
 * field in a fixed order that its Parcel constructor and writeToParcel share.
 */
package com.valratix.gharpar.responses

import android.os.Parcel
import android.os.Parcelable

data class ProductVariants(val id: Int,
                           val price: String,
                           var quantity: Int,
                           val unit_count: Int,
                           val is_deal: Boolean,
                           val discount_price: Double) :Parcelable
{

    // Reads in write order. is_deal comes back from an Int, where any nonzero value means true.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble())
    override fun writeToParcel(out: Parcel, fFlags: Int) {

        out.writeInt(id)
        out.writeString(price)
        // Writes quantity's current value, since it is a var and may have changed after
        // construction.
        out.writeInt(quantity)
        out.writeInt(unit_count)
        // Encodes is_deal as 1 or 0 to match the Int the Parcel constructor reads.
        out.writeInt(if (is_deal) 1 else 0)
        out.writeDouble(discount_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductVariants> {
        override fun createFromParcel(parcel: Parcel): ProductVariants {
            return ProductVariants(parcel)
        }

        override fun newArray(size: Int): Array<ProductVariants?> {
            return arrayOfNulls(size)
        }
    }

}
