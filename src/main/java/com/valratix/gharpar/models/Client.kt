package com.valratix.gharpar.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The customer an order belongs to, as the order's "client" gives it.
 */
@Parcelize
data class Client(
    var id: Int?
) : Parcelable
