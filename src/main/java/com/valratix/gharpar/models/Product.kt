/*
 * Describes a product with its variants and flattens it into an Android Parcel. writeToParcel
 * writes the scalar fields, then a variant count and each variant's own data, and createFromParcel
 * reads them back in the same order, passing each variant to ProductVariant.CREATOR.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: Int,
    var ProductCategoryId: Int,
    val product_image: String,
    val product_title: String,
    val product_description: String,
    val unit_of_measure: String,
    val product_variants: List<ProductVariant>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(ProductCategoryId)
        parcel.writeString(product_image)
        parcel.writeString(product_title)
        parcel.writeString(product_description)
        parcel.writeString(unit_of_measure)
        // Variants are written as a count followed by each item, with no per-item null marker
        parcel.writeInt(product_variants.size)
        for (variant in product_variants) {
            variant.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            val id = parcel.readInt()
            val productCategoryId = parcel.readInt()
            // !! throws if the parcel holds a null string at this position.
            val productImage = parcel.readString()!!
            val productTitle = parcel.readString()!!
            val productDescription = parcel.readString()!!
            val unitOfMeasure = parcel.readString()!!
            val variantCount = parcel.readInt()
            // The count sizes the list: three variants consume three records in order, and zero
            // leaves the list empty.
            val variants = ArrayList<ProductVariant>(variantCount)
            for (i in 0 until variantCount) {
                variants.add(ProductVariant.CREATOR.createFromParcel(parcel))
            }
            return Product(id, productCategoryId, productImage, productTitle, productDescription, unitOfMeasure, variants)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
