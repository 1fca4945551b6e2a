/*
 * Passes a response with six optional strings and an optional order and order summary through a
 * Parcel. The strings are written as they are, since readString can return null. Each nested model
 * gets an int flag in front, so the reader knows whether to call that model's creator or leave the
 * property null. Reads follow the write order exactly.
 */
package com.valratix.gharpar.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OrderResponseModel(

    var gift_popup_content: String? = null,
    var gift_type: String? = null,
    var promotion_image: String? = null,
    var special_note: String? = null,
    var button_text: String? = null,
    var promotion_included_image: String? = null,
    var order: OrderModel? = null,
    var order_summary: OrderSummaryModel? = null

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gift_popup_content)
        parcel.writeString(gift_type)
        parcel.writeString(promotion_image)
        parcel.writeString(special_note)
        parcel.writeString(button_text)
        parcel.writeString(promotion_included_image)
        // A leading 0/1 flag marks whether each nested model follows
        if (order == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The ?. never skips here, because this branch only runs when order is non-null, so
            // the order's data always follows the 1 flag.
            order?.writeToParcel(parcel, flags)
        }
        if (order_summary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            order_summary?.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderResponseModel> {
        /**
         * For example, with no order and a summary present, the writer stores int 0 and then int 1
         * followed by the summary's fields. Reading 0 sets order to null without reading anything
         * more, and reading 1 passes the rest of the parcel to OrderSummaryModel.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): OrderResponseModel {
            return OrderResponseModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<OrderModel>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderSummaryModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
