/*
 * Carries a reorder response across Android component boundaries: six optional text and image
 * fields plus a nested ReOrderModel. The Parcel constructor reads values back by position, so it
 * must use exactly the order in which writeToParcel writes them. The nested order is written
 * inline by its own writeToParcel and rebuilt through ReOrderModel.CREATOR.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

data class ReOrderResponseModel(
    var gift_popup_content: String?,
    var gift_type: String?,
    var promotion_image: String?,
    var special_note: String?,
    var button_text: String?,
    var promotion_included_image: String?,
    var order: ReOrderModel
) : Parcelable {
    /**
     * Each readString may return null, which matches the nullable properties it fills.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ReOrderModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gift_popup_content)
        parcel.writeString(gift_type)
        parcel.writeString(promotion_image)
        parcel.writeString(special_note)
        parcel.writeString(button_text)
        parcel.writeString(promotion_included_image)
        // The order is written last because the constructor reads it last. A new field must go at
        // the same position in both methods.
        order.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReOrderResponseModel> {
        override fun createFromParcel(parcel: Parcel): ReOrderResponseModel {
            return ReOrderResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ReOrderResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
