/*
 * One milestone mapped by Gson from JSON, with its unlock flag and the counts of free services
 * granted and already availed.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class Milestone(
    @SerializedName("milestone_id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("is_milestone_unlock")
    val isUnlocked: Boolean,
    @SerializedName("free_service_count")
    val freeServiceCount: Int,
    @SerializedName("availed_free_service_count")
    val availedFreeServiceCount: Int,
)
