/*
 * Sends a cart's product list through an Android Parcel by writing the count and then each Product
 * in order, and rebuilds the list by reading them back in that order.
 */
package com.valratix.gharpar.responses

import android.os.Parcel
import android.os.Parcelable

data class UserCartResponse(
    val products: List<Product>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many products follow.
        parcel.writeInt(products.size)
        for (item in products) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCartResponse> {
        override fun createFromParcel(parcel: Parcel): UserCartResponse {
            val size = parcel.readInt()
            val products = mutableListOf<Product>()
            // Reads exactly as many products as were written, so an empty cart writes 0 and comes
            // back as an empty list.
            repeat(size) {
                val item = Product.CREATOR.createFromParcel(parcel)
                products.add(item)
            }


            return UserCartResponse(products)
        }

        override fun newArray(size: Int): Array<UserCartResponse?> {
            return arrayOfNulls(size)
        }
    }


}
