/*
 * A callback that receives the DateModel for the calendar date that was clicked.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.models.DateModel

interface CalendarItemClickListener {
    fun dateClicked(date: DateModel)
}
