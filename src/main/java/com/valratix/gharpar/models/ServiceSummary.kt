/*
 * Pairs a service category title with its summarized services and makes the pair parcelable. It
 * writes the title, then the list size, then each SummaryService in turn, and the Parcel
 * constructor must read them in that same order.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceSummary(
    val service_category_title: String,
    val services: List<SummaryService>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<SummaryService>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SummaryService.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service_category_title)
        parcel.writeInt(services.size)
        services.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceSummary> = object : Parcelable.Creator<ServiceSummary> {
            override fun createFromParcel(source: Parcel): ServiceSummary {
                return ServiceSummary(source)
            }

            override fun newArray(size: Int): Array<ServiceSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
