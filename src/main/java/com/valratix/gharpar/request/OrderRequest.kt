/*
 * Pairs an OrderModel with an optional order id, a wallet flag and an optional coupon. The no-arg
 * constructor fills in defaults.
 */
package com.valratix.gharpar.request

import com.valratix.gharpar.models.OrderModel

data class OrderRequest(
    var order_id: Int?,
    var is_wallet_enable: Boolean,
    var coupon_code: String?,
    var order: OrderModel
){
    constructor():this(null,false,null,OrderModel())
}
