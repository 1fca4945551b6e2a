/*
 * Carries one service line of an order (timing, job identifiers, pricing, its add-ons, and the
 * nested service and technician) and moves it between Android components as a Parcel. The Parcel
 * constructor and writeToParcel form a pair whose order must match field for field. Every read in
 * the constructor consumes exactly what the matching write produced, so adding, removing or
 * reordering a property means editing both together. Add-on entries, the service and the
 * technician are written and read through their own Parcelable implementations, nested inside this
 * object's stream.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills order_service_addons from either "order_service_addons_attributes" or
 * "order_service_addons" and writes it back under the first name. The list defaults to empty
 * rather than null, so writeToParcel can take its size without a check.
 */
data class OrderService(
    var client_id: Int? = null,
    var end_time: String? =null,
    var service_title: String? =null,
    var id: Int? = null,
    var job_code: String? =null,
    var order_id: Int? = null,
    @SerializedName(value = "order_service_addons_attributes", alternate = ["order_service_addons"])
    var order_service_addons: MutableList<OrderServiceAddon> = mutableListOf(),
    var service_date: String? = null,
    var service_id: Int? = null,
    var is_same_time : Boolean? = false,
    var start_time: String? = null,
    var technician_id: Int? = null,
    var total_price: Double = 0.0,
    var unit_count: Int = 0,
    var unit_price: Double = 0.0,
    var service: Service? =null,
    var service_category_title: String? = null,
    var technician: User? = null): Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        mutableListOf<OrderServiceAddon>().apply {
            // The count written by writeToParcel comes first. An empty list was written as 0, so
            // the loop runs zero times. With 2 add-ons the stream holds 2 followed by two add-on
            // blocks, which are read back in the same order.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OrderServiceAddon.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Nullable Int and
     * Boolean values get a presence flag, Strings go straight to writeString, which records null
     * itself, and non-null numbers are written bare.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val client_id = this.client_id
        if (client_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(client_id)
        }
        parcel.writeString(end_time)
        parcel.writeString(service_title)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(job_code)
        val order_id = this.order_id
        if (order_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order_id)
        }
        parcel.writeInt(order_service_addons.size)
        order_service_addons.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(service_date)
        val service_id = this.service_id
        if (service_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(service_id)
        }
        // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false, which the
        // constructor turns back into a Boolean with readInt() != 0.
        val is_same_time = this.is_same_time
        if (is_same_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_same_time) 1 else 0)
        }
        parcel.writeString(start_time)
        val technician_id = this.technician_id
        if (technician_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(technician_id)
        }
        parcel.writeDouble(total_price)
        parcel.writeInt(unit_count)
        parcel.writeDouble(unit_price)
        // Nested objects are written inline right after their flag, so Service and User must read
        // back exactly what their own writeToParcel emits, or every later field in this stream
        // shifts.
        val service = this.service
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            service.writeToParcel(parcel, flags)
        }
        parcel.writeString(service_category_title)
        val technician = this.technician
        if (technician == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            technician.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderService> {
            override fun createFromParcel(parcel: Parcel): OrderService {
                return OrderService(parcel)
            }

            // Only allocates the array; every slot stays null until the caller fills it.
            override fun newArray(size: Int): Array<OrderService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
