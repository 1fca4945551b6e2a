/*
 * Represents a placed order to be repeated, with its address, services, summary, billing and
 * optional coupon, and makes it Parcelable. writeToParcel and the Parcel constructor must stay in
 * lockstep: each field, nested object, list count and null marker is written and read in the same
 * sequence, so adding or reordering a field means changing both.
 */
package com.valratix.gharpar.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ReOrderModel(
    val id: Int,
    val reorder_id:Int,
    val custom_order_id: Int,
    val order_date: String,
    val order_time: String,
    val actual_price: Double?,
    val phone: String,
    val address_id: Int,
    val status: String,
    val total_price: Double,
    val special_notes: String,
    val address: AddressModel,
    val wallet_credit: Double,
    val order_services: List<OrderService>,
    val services_summary: List<ServiceSummary>,
    val order_billing: OrderBillingModel,
    var coupon_details: CouponModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcelableCreator<AddressModel>().createFromParcel(parcel),
        parcel.readDouble(),
        mutableListOf<OrderService>().apply {
            // Each list is prefixed with its size; for example two services give 2 followed by two
            // service records, and an empty list gives just 0.
            val size = parcel.readInt()
            repeat(size) { add(OrderService.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<ServiceSummary>().apply {
            val size = parcel.readInt()
            repeat(size) { add(ServiceSummary.CREATOR.createFromParcel(parcel)) }
        },
        OrderBillingModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<CouponModel>().createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(reorder_id)
        parcel.writeInt(custom_order_id)
        parcel.writeString(order_date)
        parcel.writeString(order_time)
        // Nullable values get a marker int first: a null actual_price writes only 0, while 12.5
        // writes 1 then 12.5, matching the constructor's readInt check.
        actual_price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(phone)
        parcel.writeInt(address_id)
        parcel.writeString(status)
        parcel.writeDouble(total_price)
        parcel.writeString(special_notes)
        address.writeToParcel(parcel, flags)
        parcel.writeDouble(wallet_credit)
        parcel.writeInt(order_services.size)
        order_services.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(services_summary.size)
        services_summary.forEach { it.writeToParcel(parcel, flags) }
        order_billing.writeToParcel(parcel, flags)

        // The coupon uses the same 1-or-0 marker, and it is written last, so it must stay the
        // final read in the constructor.
        coupon_details?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReOrderModel> {
        override fun createFromParcel(parcel: Parcel): ReOrderModel {
            return ReOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<ReOrderModel?> {
            return arrayOfNulls(size)
        }
    }


}
