/*
 * A single no-argument callback for a dialog's positive button click.
 */
package com.valratix.gharpar.interfaces

interface CheckUpDialogClickListener {
    fun onPositiveClick()
}
