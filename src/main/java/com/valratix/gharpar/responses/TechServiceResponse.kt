/*
 * Gson maps the JSON object's "technician" field into a Technician.
 */
package com.valratix.gharpar.responses

import com.google.gson.annotations.SerializedName

data class TechServiceResponse(
    @SerializedName("technician")
    val technician: Technician
)
