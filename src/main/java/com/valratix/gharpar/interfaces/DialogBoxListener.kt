/*
 * Dialog callbacks for an option click and for OK; each passes both the DialogBoxes instance and
 * the Dialog being shown.
 */
package com.valratix.gharpar.interfaces

import android.app.Dialog
import com.valratix.gharpar.common.DialogBoxes

interface DialogBoxListener {
    fun onOptionClicked(dialogBox: DialogBoxes, dialog: Dialog)
    fun onButtonOkClicked(dialogBox: DialogBoxes, dialog: Dialog)
}
