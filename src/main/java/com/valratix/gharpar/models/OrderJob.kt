/*
 * Holds one job of an order (its times, charges, status, services and technician) and lets it
 * travel through an Android Parcel. writeToParcel flattens the fields in a fixed order, nesting
 * each OrderJobService and the technician User through their own writeToParcel.
 * CREATOR.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both sides together.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class OrderJob(
    val id: Int,
    val job_code: String,
    val start_time: String,
    val end_time: String,
    val waiting_charges: Int,
    val job_status: String,
    val job_amount: String,
    val job_travel_charges: String,
    val job_discount: String,
    val job_duration: String,
    val order_job_services: List<OrderJobService>,
    val technician: User,
    val technician_id: Int,
    val job_actual_amount: Int,
    val is_paid: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(job_code)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        parcel.writeInt(waiting_charges)
        parcel.writeString(job_status)
        parcel.writeString(job_amount)
        parcel.writeString(job_travel_charges)
        parcel.writeString(job_discount)
        parcel.writeString(job_duration)
        // Services are written as a count followed by each entry
        parcel.writeInt(order_job_services.size)
        for (service in order_job_services) {
            service.writeToParcel(parcel, flags)
        }
        // The technician is written inline rather than as a parcelable reference, so User.CREATOR
        // must consume exactly what User.writeToParcel produces here.
        technician.writeToParcel(parcel, flags)
        parcel.writeInt(technician_id)
        parcel.writeInt(job_actual_amount)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0, and the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (is_paid) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderJob> {
        override fun createFromParcel(parcel: Parcel): OrderJob {
            return OrderJob(
                id = parcel.readInt(),
                job_code = parcel.readString()!!,
                start_time = parcel.readString()!!,
                end_time = parcel.readString()!!,
                waiting_charges = parcel.readInt(),
                job_status = parcel.readString()!!,
                job_amount = parcel.readString()!!,
                job_travel_charges = parcel.readString()!!,
                job_discount = parcel.readString()!!,
                job_duration = parcel.readString()!!,
                order_job_services = parcel.readInt().let { size ->
                    ArrayList<OrderJobService>(size).apply {
                        // The count read first sizes the list, and exactly that many services are
                        // decoded; a count of 0 gives an empty list.
                        repeat(size) { add(OrderJobService.CREATOR.createFromParcel(parcel)) }
                    }
                },
                technician = User.CREATOR.createFromParcel(parcel),
                technician_id = parcel.readInt(),
                job_actual_amount = parcel.readInt(),
                is_paid = parcel.readInt() != 0)
        }

        /**
         * Entries start as null for the platform to fill.
         */
        override fun newArray(size: Int): Array<OrderJob?> {
            return arrayOfNulls(size)
        }
    }
}
