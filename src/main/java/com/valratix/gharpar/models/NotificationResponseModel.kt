/*
 * A page of notifications together with its PagingModel paging data.
 */
package com.valratix.gharpar.models

data class NotificationResponseModel(
    val notifications: List<Notification>,
    val paging_data: PagingModel
)
