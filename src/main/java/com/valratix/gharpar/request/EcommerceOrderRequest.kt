/*
 * Makes an order request Parcelable by handing all work to its one Order. Writing calls Order's
 * writeToParcel, and reading calls Order.CREATOR. The wrapper adds no bytes of its own, so its
 * parcel layout is exactly Order's.
 */
package com.valratix.gharpar.request

import android.os.Parcel
import android.os.Parcelable

data class EcommerceOrderRequest(
    var order: Order
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Order.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        order.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EcommerceOrderRequest> {
        override fun createFromParcel(parcel: Parcel): EcommerceOrderRequest {
            return EcommerceOrderRequest(parcel)
        }

        override fun newArray(size: Int): Array<EcommerceOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
