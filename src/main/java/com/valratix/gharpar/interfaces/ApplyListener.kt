/*
 * A callback that passes along the AlertDialog whose apply action was triggered.
 */
package com.valratix.gharpar.interfaces

import androidx.appcompat.app.AlertDialog

interface ApplyListener {

    fun onApply(dialog: AlertDialog)
}
