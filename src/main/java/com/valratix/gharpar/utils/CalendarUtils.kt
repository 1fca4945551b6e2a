package com.valratix.gharpar.utils

object CalendarUtils {

    /**
     * Takes a Calendar.MONTH value (0 = January) and gives the English month name, whatever the
     * device language; any other number gives null.
     */
    fun convertMonthToEnglish(month: Int): String? {
        // Calendar.MONTH runs 0 to 11 here; UNDECIMBER (12), used only by lunar calendars, gives
        // null like any other number.
        return when (month) {
            0 -> "January"
            1 -> "February"
            2 -> "March"
            3 -> "April"
            4 -> "May"
            5 -> "June"
            6 -> "July"
            7 -> "August"
            8 -> "September"
            9 -> "October"
            10 -> "November"
            11 -> "December"
            else -> null
        }
    }
}
