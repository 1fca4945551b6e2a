/*
 * A click callback that passes the bottom sheet fragment together with an order id as a string.
 */
package com.valratix.gharpar.interfaces

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface BottomSheetListener {

    fun onClick(bottomSheetDialogFragment: BottomSheetDialogFragment, orderId: String)
}
