package com.valratix.gharpar.models

/**
 * One day of the booking calendar strip: day of month ("05"), weekday name, the full date the
 * order is sent with ("yyyy-MM-dd"), and whether it is the chosen day.
 */
data class DateModel(
    var date: String? = null,
    var day: String? = null,
    var fullDate: String? = null,
    var isSelected: Boolean = false
)
