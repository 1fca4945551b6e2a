/*
 * Pairs a redeemed free service with its resulting order billing. Gson maps them from the keys
 * free_service and order_billing.
 */
package com.valratix.gharpar.responses

import com.google.gson.annotations.SerializedName
import com.valratix.gharpar.models.FreeService
import com.valratix.gharpar.models.OrderBillingModel

data class RedeemFreeServiceResponse(
    @SerializedName("free_service")
    val freeService: FreeService,
    @SerializedName("order_billing")
    val orderBilling: OrderBillingModel
)
