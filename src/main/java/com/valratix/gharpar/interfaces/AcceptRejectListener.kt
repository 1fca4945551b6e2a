/*
 * Accept and reject callbacks for a dialog; their empty default bodies let implementers override
 * only one of them.
 */
package com.valratix.gharpar.interfaces

import androidx.appcompat.app.AlertDialog

interface AcceptRejectListener {

    fun onAccept(dialog: AlertDialog){

    }

    fun onReject(dialog: AlertDialog){

    }
}
