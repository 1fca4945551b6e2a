/*
 * Gson maps snake_case JSON keys to a service id, its free service count and its availed count.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class FreeService(
 @SerializedName("free_service_count")
 val freeServiceCount: Int,

 @SerializedName("availed_free_service_count")
 val availedFreeServiceCount: Int,

 @SerializedName("service_id")
 val serviceId: Int
)
