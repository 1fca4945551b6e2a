/*
 * Gson fills this from snake_case JSON keys; the contract dates and the photo URL stay as raw
 * strings.
 */
package com.valratix.gharpar.responses

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("beautician_code")
    val beauticianCode: String,
    @SerializedName("commission")
    val commission: Int,
    @SerializedName("contract_from")
    val contractFrom: String,
    @SerializedName("contract_to")
    val contractTo: String,
    @SerializedName("notes")
    val notes: Any?,
    @SerializedName("preferred_gender")
    val preferredGender: String,
    @SerializedName("profile_photo_url")
    val profilePhotoUrl: String
)
