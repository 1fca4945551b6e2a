/*
 * One notification whose property names match the JSON keys directly, with no SerializedName
 * annotations.
 */
package com.valratix.gharpar.models

data class Notification(
    val content: String,
    val created_at: String,
    val notification_type: String,
    val parent_id: Int,
    val parent_type: String,
    val user_id: Int
)
