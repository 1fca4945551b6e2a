package com.valratix.gharpar.utils

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * Keeps every link and redirect inside the WebView of [fragment], and shows the home screen's
 * progress while a page loads.
 */
class InAppWebViewClient(private val fragment: Fragment) : WebViewClient() {

    /**
     * Loading the URL here and returning true keeps every navigation in this WebView; a null URL
     * is dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let { view?.loadUrl(it) }
        return true
    }

    /**
     * Outside a HomeActivity, or once the fragment is detached, no progress is shown.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        (fragment.context as? HomeActivity)?.kProgressHud?.show()
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        (fragment.context as? HomeActivity)?.kProgressHud?.dismiss()
    }
}
