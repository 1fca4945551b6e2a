package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's "user_details": the membership code that is also the user's referral code.
 */
data class UserDetail(var membership_code: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserDetail> {
        // User.createFromParcel calls this inline, so it must read exactly what writeToParcel
        // wrote.
        override fun createFromParcel(parcel: Parcel): UserDetail {
            return UserDetail(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds this one string only. If fields are added, createFromParcel must read
        // them in the same order they are written here.
        parcel.writeString(membership_code)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so there are no special contents to flag.
        return 0
    }
}
