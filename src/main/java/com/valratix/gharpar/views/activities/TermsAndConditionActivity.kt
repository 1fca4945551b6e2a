/*
 * Shows the terms and conditions page in a WebView, with a progress HUD over each page load.
 * onCreate builds the HUD, wires the back arrow and the title, then opens the URL. The
 * WebViewClient shows the HUD when a page starts and dismisses it when the page finishes.
 * onBackPressed dismisses it and stops loading before leaving.
 */
package com.valratix.gharpar.views.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.valratix.gharpar.R

class TermsAndConditionActivity : BaseActivity() {

    /*
     * variables
     * */
    var kProgressHud: KProgressHUD? = null

    /*
     * initiated on activity create
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The HUD field is null until this point; the page callbacks and onBackPressed reach it
        // through safe calls.
        kProgressHud = KProgressHUD(this)
        kProgressHud!!.setLabel("Please wait!!!")

        findViewById<ImageView>(R.id.backImageView).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.terms_conditions_text)

        openUrl("https://app.example/app-terms-and-conditions/")
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    /*
     * will override onBackPressed method here
     * */
    override fun onBackPressed() {
        //dismiss kProgressHud
        if (kProgressHud != null && kProgressHud?.isShowing() == true) {
            // The HUD is dismissed only if it is showing, and the load is stopped, before the
            // default back handling closes the screen; the back arrow comes through here too.
            kProgressHud?.dismiss()
        }

        // Stop loading url
        findViewById<WebView>(R.id.webView).stopLoading()

        super.onBackPressed()
    }

    /*
     * will load url
     * */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openUrl(url: String) {

        val webView = findViewById<WebView>(R.id.webView)

        //show kProgressHud and load webpage
        webView.setWebViewClient(object : WebViewClient() {
            // Each link with a non-null URL is loaded in this same WebView, and returning true
            // keeps the system from handling it elsewhere.
            override fun shouldOverrideUrlLoading(view: WebView?, _url: String?): Boolean {
                _url?.let {
                    view?.loadUrl(_url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                kProgressHud?.show()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                kProgressHud?.dismiss()
            }
        })

        // The cache, including disk files, and the history are cleared before loading, so the page
        // is not served from this WebView's cache.
        webView.clearCache(true)
        webView.clearHistory()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.builtInZoomControls = false
        webView.settings.domStorageEnabled = true
        webView.loadUrl(url)
    }

    override fun getActivityName(): String {
        return "Terms And Condition"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_terms_and_condition
    }
}
