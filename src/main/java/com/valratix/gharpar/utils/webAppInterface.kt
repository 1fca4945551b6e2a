/*
 * Exposes showToast to JavaScript in a WebView; each message from the page is shown as a long
 * toast, kept in mesage and passed to the listener.
 */
package com.valratix.gharpar.utils

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.valratix.gharpar.interfaces.WebViewResponseListener

public class webAppInterface(context: Context, val webViewResponseListener: WebViewResponseListener) {
    lateinit var context: Context
     var mesage = ""

    init {
        this.context = context
    }

    @JavascriptInterface
    fun showToast(message: String) {
        mesage = message
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        webViewResponseListener.onMessageReceived(message)
    }


}
