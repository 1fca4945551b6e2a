/*
 * Top-level milestones payload that pairs the user's profile counters with the list of milestones.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class MilestonesResponse(
    @SerializedName("user")
    val user: MilestoneUser,
    @SerializedName("milestones")
    val milestones: List<Milestone>,
)
