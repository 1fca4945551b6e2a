/*
 * Rating and feedback for one job, and any field may stay null.
 */
package com.valratix.gharpar.models

data class OrderJobsAttribute(
    var comments: String? = null,
    var feedback_reason: String? = null,
    var id: Int? = null,
    var job_rating: Double? = null
)
