/*
 * User profile and referral counters that Gson fills from the "user" object of a milestones
 * response.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: membershipCode reads "referral_code" and
 * referredCompletedOrdersCount reads "referred_discounts_availed", so renaming a property keeps
 * the mapping but editing a key string breaks it.
 */
data class MilestoneUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("is_first_order")
    val isFirstOrder: Boolean,
    @SerializedName("referred_by")
    val referredBy: String,
    @SerializedName("referral_code")
    val membershipCode: String,
    @SerializedName("profile_photo_url")
    val profilePhotoUrl: String,
    @SerializedName("completed_orders_count")
    val completedOrdersCount: Int,
    @SerializedName("referred_users_count")
    val referredUsersCount: Int,
    @SerializedName("referred_orders_count")
    val referredOrdersCount: Int,
    @SerializedName("referred_discounts_availed")
    val referredCompletedOrdersCount: Int
)
