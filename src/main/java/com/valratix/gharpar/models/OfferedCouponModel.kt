/*
 * Holds one coupon offer. Gson fills it from JSON keys named in the SerializedName annotations,
 * and it is Parcelable so Android can pass it between components. writeToParcel writes the ten
 * fields in declaration order, strings and ints mixed, and the private Parcel constructor reads
 * them back through CREATOR in that same order. Adding, removing or reordering a field means
 * changing both sequences together, or every later value is read from the wrong slot.
 */
package com.valratix.gharpar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferedCouponModel(@SerializedName("offer_type")val offerType: String,
                        @SerializedName("coupon_title")val couponTitle: String,
                        @SerializedName("coupon_code")val couponCode: String,
                        @SerializedName("discount_type") val discountType: String,
                        @SerializedName("discount") val discount: Int,
                        @SerializedName("min_spend") val minSpend: Int,
                        @SerializedName("max_spend") val maxSpend: Int,
                        @SerializedName("start_datetime") val start_datetime: String,
                        @SerializedName("usage_coupon_limit") val usageCouponLimit: Int,
                        @SerializedName("usage_user_limit") val usageUserLimit: Int):Parcelable {
    /**
     * Returns 0 because no field is a file descriptor needing special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerType)
        parcel.writeString(couponTitle)
        parcel.writeString(couponCode)
        parcel.writeString(discountType)
        parcel.writeInt(discount)
        parcel.writeInt(minSpend)
        parcel.writeInt(maxSpend)
        parcel.writeString(start_datetime)
        parcel.writeInt(usageCouponLimit)
        parcel.writeInt(usageUserLimit)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferedCouponModel> {
            // Android looks up this static CREATOR field by name to rebuild the object, and
            // @JvmField exposes it as a plain Java field.
            override fun createFromParcel(parcel: Parcel) = OfferedCouponModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OfferedCouponModel>(size)
        }
    }

    /**
     * Each !! turns a null string in the parcel into a NullPointerException, so every string field
     * must be non-null when the object is written.
     */
    private constructor(parcel: Parcel): this(parcel.readString()!!,parcel.readString()!!,
                                               parcel.readString()!!,parcel.readString()!!,
                                               parcel.readInt(),parcel.readInt(),
                                               parcel.readInt(),parcel.readString()!!,
                                              parcel.readInt(),parcel.readInt())

}
