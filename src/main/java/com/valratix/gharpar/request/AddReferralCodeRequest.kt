/*
 * Request body whose one field, serialized by Gson as referred_by, defaults to an empty string.
 */
package com.valratix.gharpar.request

import com.google.gson.annotations.SerializedName

data class AddReferralCodeRequest(
    @SerializedName("referred_by")
    val referredBy: String = ""
)
