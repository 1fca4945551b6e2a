/*
 * Carries a service category, including its list of cities, as a Parcelable. writeToParcel writes
 * four strings, the id, three flags, the city count, each city's own fields, and then the title
 * and type. createFromParcel reads these back in the same order. The city section works only
 * because ServiceCategoryCity's writeToParcel and its CREATOR agree on how many fields each city
 * has.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceCategoriesModel(
    val category_pdf_icon: String,
    val category_picture: String,
    val category_svg_icon: String,
    val description: String,
    val id: Int,
    val is_active: Boolean,
    val is_female_allowed: Boolean,
    val is_male_allowed: Boolean,
    val service_category_cities: List<ServiceCategoryCity>,
    val service_category_title: String,
    val category_type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_pdf_icon)
        parcel.writeString(category_picture)
        parcel.writeString(category_svg_icon)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeInt(if (is_female_allowed) 1 else 0)
        parcel.writeInt(if (is_male_allowed) 1 else 0)
        // Cities are written as a count followed by each city's fields, without per-item markers
        parcel.writeInt(service_category_cities.size)
        // Each city adds two ints, so two cities are written as the count 2 followed by four ints.
        // An empty list writes only the count 0.
        for (city in service_category_cities) {
            city.writeToParcel(parcel, flags)
        }
        parcel.writeString(service_category_title)
        parcel.writeString(category_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCategoriesModel> {
        override fun createFromParcel(parcel: Parcel): ServiceCategoriesModel {
            // Each String is read with !!, so a null written by writeString throws here. A count
            // of 0 builds an empty list, and each city is read by calling
            // ServiceCategoryCity.CREATOR directly.
            return ServiceCategoriesModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                List(parcel.readInt()) { ServiceCategoryCity.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServiceCategoriesModel?> {
            return arrayOfNulls(size)
        }
    }
}
