/*
 * A callback that receives a message string produced by a web view.
 */
package com.valratix.gharpar.interfaces

interface WebViewResponseListener {
    fun onMessageReceived(message: String)
}
