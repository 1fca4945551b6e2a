/*
 * Holds a user's account, profile, location and address data and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must change
 * together. Nullable Int and object fields are written with a leading 0/1 presence marker,
 * Booleans as 1/0 Ints, and lists as a count followed by their elements.
 */
package com.valratix.gharpar.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable vars, and most are nullable. The two address lists are non-null, so
 * an instance always has lists to write, even when they are empty.
 */
data class User(var id: Int?,
                var email: String?,
                var user_name: String?,
                var first_name: String?,
                var last_name: String?,
                var password: String?,
                var password_confirmation: String?,
                var country_code: String?,
                var phone: String?,
                var phone_pin: String?,
                var forgot_password_code: String?,
                var auth_token: String?,
                var cnic: String?,
                var age_range: String?,
                var user_status: String?,
                var profile_photo_url: String?,
                var user_details: UserDetail?,
                var default_role: String?,
                var is_first_order: Boolean = false,
                var address: AddressModel?,
                var addresses: MutableList<AddressModel>,
                var addresses_attributes: MutableList<AddressModel>,
                var referred_by: String?,
                var completed_orders_count: Int?,
                var isLoggedIn: Boolean = false,
                var latitude: String?,
                var longitude: String?,
                var cityId: String?,
                var pushNotification: Boolean,
                var gender: String?,
                var cityName: String?,
                var membership_code: String?,
                var wallet_credit: Int?


) : Parcelable {
    /**
     * The no-argument constructor starts is_first_order as true, sets completed_orders_count to 0
     * rather than null, and gives both address lists new empty ArrayLists.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, ArrayList(),ArrayList(), null, 0, false, null, null, null, false, null, null, null, null)

    /**
     * CREATOR rebuilds a User from a Parcel. It must consume values in exactly the order
     * writeToParcel produced them, because a Parcel has no field names and one skipped or extra
     * read shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // A presence marker comes first. A 0 means null and nothing more is read, so the
            // second readInt runs only when the marker is non-zero. For example, id 42 arrives as
            // 1, 42, while a null id arrives as just 0.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val email = parcel.readString()
            val user_name = parcel.readString()
            val first_name = parcel.readString()
            val last_name = parcel.readString()
            val password = parcel.readString()
            val password_confirmation = parcel.readString()
            val country_code = parcel.readString()
            val phone = parcel.readString()
            val phone_pin = parcel.readString()
            val forgot_password_code = parcel.readString()
            val auth_token = parcel.readString()
            val cnic = parcel.readString()
            val age_range = parcel.readString()
            val user_status = parcel.readString()
            val profile_photo_url = parcel.readString()
            // UserDetail reads its own fields directly from the same parcel, continuing from the
            // current position.
            val user_details = if (parcel.readInt() == 0) null else UserDetail.createFromParcel(parcel)
            val default_role = parcel.readString()
            val is_first_order = parcel.readInt() != 0
            // parcelableCreator looks up AddressModel's Parcelable.Creator, so AddressModel has to
            // be Parcelable.
            val address = if (parcel.readInt() == 0) null else parcelableCreator<AddressModel>().createFromParcel(parcel)
            // The count sizes the list before the loop reads that many AddressModel entries. A
            // count of 0 gives an empty list and no element reads.
            val address_count = parcel.readInt()
            val addresexs: ArrayList<AddressModel> = ArrayList(address_count)
            for (i in 0 until address_count) {
                addresexs.add(parcelableCreator<AddressModel>().createFromParcel(parcel))
            }
            val address_attributes_count = parcel.readInt()
            val addressesAttributes: ArrayList<AddressModel> = ArrayList(address_attributes_count)
            for (i in 0 until address_attributes_count) {
                addressesAttributes.add(parcelableCreator<AddressModel>().createFromParcel(parcel))
            }
            val referred_by = parcel.readString()
            val completed_orders_count = if (parcel.readInt() == 0) null else parcel.readInt()
            val isLoggedIn = parcel.readInt() != 0
            val latitude = parcel.readString()
            val longitude = parcel.readString()
            val cityId = parcel.readString()
            val pushNotification = parcel.readInt() != 0
            val gender = parcel.readString()
            val cityName = parcel.readString()
            val membership_code = parcel.readString()
            val wallet_credit = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments are passed by position in the primary constructor's order, so the lists
            // and Booleans must line up with their parameters.
            return User(id, email, user_name, first_name, last_name, password, password_confirmation, country_code, phone, phone_pin, forgot_password_code, auth_token, cnic, age_range, user_status, profile_photo_url, user_details, default_role, is_first_order, address, addresexs, addressesAttributes, referred_by, completed_orders_count, isLoggedIn, latitude, longitude, cityId,
                    pushNotification, gender, cityName, membership_code, wallet_credit)
        }

        // The Creator returns an array of nulls of the requested size, which the platform uses
        // when unparceling arrays of User.
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Each write here is mirrored by a read in createFromParcel, in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check. The value is non-null on this path.
            parcel.writeInt(id!!)
        }
        parcel.writeString(email)
        parcel.writeString(user_name)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(password)
        parcel.writeString(password_confirmation)
        parcel.writeString(country_code)
        parcel.writeString(phone)
        parcel.writeString(phone_pin)
        parcel.writeString(forgot_password_code)
        parcel.writeString(auth_token)
        parcel.writeString(cnic)
        parcel.writeString(age_range)
        parcel.writeString(user_status)
        parcel.writeString(profile_photo_url)
        if (user_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user_details!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(default_role)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (is_first_order) 1 else 0)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address!!.writeToParcel(parcel, flags)
        }
        // The list size goes first, so the reader knows how many AddressModel entries follow. For
        // example, two addresses write 2 and then two AddressModel records.
        parcel.writeInt(addresses.size)
        for (a in addresses) {
            a.writeToParcel(parcel, flags)
        }
        parcel.writeInt(addresses_attributes.size)
        for (a in addresses_attributes) {
            a.writeToParcel(parcel, flags)
        }
        parcel.writeString(referred_by)
        if (completed_orders_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completed_orders_count!!)
        }
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(cityId)
        parcel.writeInt(if (pushNotification) 1 else 0)
        parcel.writeString(gender)
        parcel.writeString(cityName)
        parcel.writeString(membership_code)
        // wallet_credit is the last value in the parcel. Anything added after it must also be read
        // after it in createFromParcel.
        if (wallet_credit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wallet_credit!!)
        }
    }
}
