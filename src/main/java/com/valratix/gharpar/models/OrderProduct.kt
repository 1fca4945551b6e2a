/*
 * Sends one ordered product line between Android components through a Parcel. writeToParcel writes
 * the fields in constructor order and then appends the nested ProductVariant's own data.
 * CREATOR.createFromParcel reads them back in exactly that order, so any added, removed or
 * reordered field must be changed in both methods together.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class OrderProduct(
    val deal_discount: Int,
    val id: Int,
    val is_deal: Boolean,
    val product_id: Int,
    val product_image: String,
    val product_title: String,
    val product_variant_id: Int,
    val total_price: Int,
    val unit_count: Int,
    val unit_of_measure: String,
    val unit_price: Int,
    val product_variant: ProductVariant
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deal_discount)
        parcel.writeInt(id)
        // The boolean is written as an int, with true as 1 and false as 0, and the reader treats
        // any nonzero int as true.
        parcel.writeInt(if (is_deal) 1 else 0)
        parcel.writeInt(product_id)
        parcel.writeString(product_image)
        parcel.writeString(product_title)
        parcel.writeInt(product_variant_id)
        parcel.writeInt(total_price)
        parcel.writeInt(unit_count)
        parcel.writeString(unit_of_measure)
        parcel.writeInt(unit_price)
        // The variant has no presence marker before it, so it must be non-null, and its data
        // follows unit_price directly in the parcel.
        product_variant.writeToParcel(parcel, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            return OrderProduct(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                ProductVariant.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }

}
