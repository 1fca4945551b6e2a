/*
 * A callback that hands over an OrderJobsAttribute for which ratings are requested.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.models.OrderJobsAttribute

interface RatingsListener {
    fun getRatings(orderJobsAttribute: OrderJobsAttribute)
}
