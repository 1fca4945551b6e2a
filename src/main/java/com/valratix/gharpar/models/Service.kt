/*
 * Holds a bookable service with its price, duration, deal window and optional add-ons, and makes
 * it Parcelable. Both directions work strictly by position: writeToParcel's order must match the
 * constructor's argument order exactly. Booleans are sent as ints, 1 for true and 0 for false. The
 * add-on list is encoded as a presence flag, then a count, then each ServiceAddon inline.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class Service(
    val id: Int,
    val is_active: Boolean,
    val is_addon: Boolean,
    val is_featured: Boolean,
    var service_addons: List<ServiceAddon>?,
    val service_category_id: Int,
    val service_category_title: String,
    val service_duration: Int,
    val service_price: Double,
    val service_title: String,
    @Transient
    var isSelected: Boolean,
    var is_deal: Boolean,
    var discount_price: Double,
    var deal_start_datetime: String,
    var deal_end_datetime: String,
    var isFreeService: Boolean = false,
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<ServiceAddon>().apply {
            // The count is read once, after the presence flag, to build the range. For example,
            // flag 1 and count 2 read two ServiceAddon records before service_category_id.
            for (i in 0 until parcel.readInt()) {
                add(ServiceAddon.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeInt(if (is_addon) 1 else 0)
        parcel.writeInt(if (is_featured) 1 else 0)
        // A null list writes a single 0. An empty list writes 1 and then 0, so it is read back as
        // an empty ArrayList rather than null.
        if (service_addons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(service_addons!!.size)
            for (item in service_addons!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(service_category_id)
        parcel.writeString(service_category_title)
        parcel.writeInt(service_duration)
        parcel.writeDouble(service_price)
        parcel.writeString(service_title)
        // isSelected is marked @Transient but is still written here, so selection state survives
        // parceling.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (is_deal) 1 else 0)
        parcel.writeDouble(discount_price)
        parcel.writeString(deal_start_datetime)
        parcel.writeString(deal_end_datetime)
        // isFreeService has a default value, yet it is always written, and the constructor's final
        // read supplies it explicitly.
        parcel.writeInt(if (isFreeService) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(parcel)
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
