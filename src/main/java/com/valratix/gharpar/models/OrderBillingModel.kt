/*
 * Holds an order's billing breakdown. It is Parcelable, and its optional discount list is stored
 * inline by calling each OrderDiscountsModel's own writeToParcel and CREATOR. Reading must mirror
 * writing field by field, including the list marker and count, or later fields are read from
 * misaligned positions.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class OrderBillingModel(val actual_price:Int,
                             val deal_discount:Int,
                             val coupon_discount:Int,
                             val free_service_redeemed_discount:Int=0,
                             val discount:Int,
                             val net_total:Int,
                             val order_discounts: List<OrderDiscountsModel>?,
                             val travel_charges:Int,
                             val waiting_charges:Int,
                             var charge_amount: Double,
                             var order_payment_id: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actual_price)
        parcel.writeInt(deal_discount)
        parcel.writeInt(coupon_discount)
        parcel.writeInt(free_service_redeemed_discount)
        parcel.writeInt(discount)
        parcel.writeInt(net_total)
        // 0 marks a null list; otherwise 1 followed by the size and the items
        if (order_discounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order_discounts.size)
            for (model: OrderDiscountsModel in order_discounts) {
                model.writeToParcel(parcel,flags)
            }
        }
        parcel.writeInt(travel_charges)
        parcel.writeInt(waiting_charges)
        parcel.writeDouble(charge_amount)
        parcel.writeInt(order_payment_id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderBillingModel> {
            override fun createFromParcel(parcel: Parcel) = OrderBillingModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OrderBillingModel>(size)
        }
    }

    /**
     * Reads six ints, then the optional list, then two ints, a double and an int, matching
     * writeToParcel exactly.
     */
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val discounts = arrayListOf<OrderDiscountsModel>()
            val count= parcel.readInt()
            for (i in 0 until count) {
                discounts.add(OrderDiscountsModel.CREATOR.createFromParcel(parcel))
            }
            discounts
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt()
    )
}
