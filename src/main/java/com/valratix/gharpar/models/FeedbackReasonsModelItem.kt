/*
 * Holds one feedback reason with its id and rating, and Gson fills reasons from the JSON key
 * reason.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class FeedbackReasonsModelItem(
 @SerializedName("id")
 val id: Int,
 @SerializedName("rating")
 val rating: Int,
 @SerializedName("reason")
 val reasons: String
)
