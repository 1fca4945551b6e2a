/*
 * Gson maps the JSON key feedback_reasons onto this list of reason items.
 */
package com.valratix.gharpar.models

import com.google.gson.annotations.SerializedName

data class FeedbackReasonsModel(
 @SerializedName("feedback_reasons")
 val feedbackReasonsModelItem: List<FeedbackReasonsModelItem>
)
