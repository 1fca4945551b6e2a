/*
 * Carries a product with one nested variant and flattens both into an Android Parcel so it can
 * pass between components. The constructor and writeToParcel must keep the same field order.
 */
package com.valratix.gharpar.responses

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: Int,
    val product_image: String,
    val product_title: String,
    val product_variant: ProductVariants,
    val unit_of_measure: String
) : Parcelable {
    /**
     * Reads fields back in the exact order writeToParcel writes them. A null string in the parcel
     * throws at its !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        ProductVariants.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(product_image)
        out.writeString(product_title)
        // The variant's fields are written inline, between title and unit, so reading them back
        // goes straight through ProductVariants.CREATOR.
        product_variant.writeToParcel(out, flags)
        out.writeString(unit_of_measure)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
