package com.valratix.gharpar.models

/**
 * The query of the link that opened the app: `id` (a service category) and `utm_source`, with the
 * time it was opened; isLinkClicked stays true until the home screen has followed the link.
 */
data class UTMCodeModel(
    var categoryId: Int?,
    var source: String?,
    var timestamp: Long,
    var isLinkClicked: Boolean
)
