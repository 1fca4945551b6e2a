/*
 * Holds one message string that Gson reads from the "message" key, and makes it Parcelable by
 * writing and reading only that string.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message: String,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            // Reads back the single string written by writeToParcel; the !! throws if that slot
            // holds null.
            return MessageResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
