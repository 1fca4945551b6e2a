/*
 * A callback that passes the DialogFragmentButtonProperties of the clicked dialog fragment view.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.models.DialogFragmentButtonProperties

interface DialogFragmentClicks {

    fun onDialogFragmentViewClicked(dialogFragmentButtonProperties: DialogFragmentButtonProperties)
}
