/*
 * Success and cancel callbacks for a dialog, each given the AlertDialog that was shown.
 */
package com.valratix.gharpar.interfaces

import androidx.appcompat.app.AlertDialog

interface FirstDiscountDialogClickListener {

    fun onSuccess(dialog: AlertDialog)

    fun onCancel(dialog: AlertDialog)
}
