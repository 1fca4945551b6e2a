/*
 * Submit and skip callbacks for a rating dialog; the skip callback also carries an integer id
 * alongside the DialogBoxes instance and the Dialog.
 */
package com.valratix.gharpar.interfaces

import android.app.Dialog
import com.valratix.gharpar.common.DialogBoxes

interface RatingsButtonClickListener {
    fun submitButtonClicked(dialogBox: DialogBoxes, dialog: Dialog)
    fun skippedButtonClicked(id: Int, dialogBox: DialogBoxes, dialog: Dialog)
}
