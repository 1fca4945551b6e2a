/*
 * Describes an order to be placed and lets it pass through an Android Parcel. The Parcel
 * constructor must read fields in the same order writeToParcel writes them: id, address_id, phone,
 * special_notes, then the product list. Each OrderProductsAttribute reads and writes its own
 * fields in the same parcel, one after another.
 */
package com.valratix.gharpar.request

import android.os.Parcel
import android.os.Parcelable

data class Order(
    var id: Int?,
    var address_id: Int?,
    val phone: String,
    var special_notes: String,
    var order_products_attributes: MutableList<OrderProductsAttribute>
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<OrderProductsAttribute>().apply {
            // Reads the count written ahead of the items, so a count of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OrderProductsAttribute.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local val so the mutable property can be smart-cast to Int after the null
        // check.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val address_id = this.address_id
        if (address_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(address_id)
        }
        parcel.writeString(phone)
        parcel.writeString(special_notes)
        // The size goes first so the reader knows how many attributes follow, for example 2
        // followed by two attribute records.
        parcel.writeInt(order_products_attributes.size)
        for (attribute in order_products_attributes) {
            attribute.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
