/*
 * Holds a response with male and female category counts, a full name, the last order's id and
 * category titles, and a list of service categories, and lets it be passed through an Android
 * Parcel. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them. The category list is stored as a count followed by each element's own parcel data.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceCategoryResponseModel(
    val female_categories_count: Int,
    val male_categories_count: Int,
    val full_name: String,
    val last_service_category_titles: String,
    val last_order_id: Int,
    val service_categories: List<ServiceCategoriesModel>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<ServiceCategoriesModel>().apply {
            // The count written by writeToParcel tells how many nested records follow, and a count
            // of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ServiceCategoriesModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(female_categories_count)
        parcel.writeInt(male_categories_count)
        parcel.writeString(full_name)
        parcel.writeString(last_service_category_titles)
        parcel.writeInt(last_order_id)
        parcel.writeInt(service_categories.size)
        service_categories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceCategoryResponseModel> {
        override fun createFromParcel(parcel: Parcel): ServiceCategoryResponseModel {
            return ServiceCategoryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ServiceCategoryResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
