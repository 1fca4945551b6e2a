/*
 * Response whose referral_username JSON field Gson reads into referralUsername.
 */
package com.valratix.gharpar.responses

import com.google.gson.annotations.SerializedName

data class AddReferralCodeResponse(

    @SerializedName("referral_username")
    val referralUsername: String
)
