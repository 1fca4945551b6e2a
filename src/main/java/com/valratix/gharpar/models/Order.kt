/*
 * Wraps an order's feedback-skip flag and its optional job attributes; the no-argument form means
 * skipped and no jobs.
 */
package com.valratix.gharpar.models

data class Order(
    val is_feedback_skipped: Boolean,
    val order_jobs_attributes: List<OrderJobsAttribute>?
) {
    constructor(): this(
        is_feedback_skipped = true,
        order_jobs_attributes = null
    )
}
