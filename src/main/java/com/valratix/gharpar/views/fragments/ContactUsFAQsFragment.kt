/*
 * Loads one web page in an in-app WebView under a toolbar without a cart icon. The url and title
 * are read from the arguments by receiveExtras; onViewCreated hides the bottom bar, sets the
 * toolbar title and back arrow, then openUrl sets up the WebView and loads url. When no title was
 * given, the page's own title replaces the blank toolbar text once the WebView reports it. Back
 * stops loading, dismisses the activity's progress indicator, pops this screen and shows the
 * bottom bar again.
 */
package com.valratix.gharpar.views.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.FragmentFaqsBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.InAppWebViewClient
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * A web page inside the app: the FAQ and contact pages from the menu, or a deal's landing page
 * from the home slider (type "LOYALTY_POINTS", with the deal's title). Without a given title the
 * page's own title is shown; nothing here depends on the type. The bottom bar is hidden while the
 * page is open.
 */
class ContactUsFAQsFragment : BaseFragment() {

    private var _binding: FragmentFaqsBinding? = null
    val binding: FragmentFaqsBinding get() = _binding!!
    /**
     * Stays empty when the arguments carry no "url" entry.
     */
    private var url = ""
    /**
     * Null means no title was given, so the page's own title is used; onReceivedTitle treats an
     * empty string the same way.
     */
    private var title: String? = null

    companion object {
        /**
         * Only url and title go into the Bundle, and a null title is stored as null, so
         * receiveExtras reads it back as null.
         */
        fun contactUsFaqFragment(url: String, type: String = "", title: String? = null): ContactUsFAQsFragment {
            val fragment = ContactUsFAQsFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFaqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.hideBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
        binding.topLayout.cartLayout.visibility = View.GONE
        binding.topLayout.tvFragmentName.visibility = View.VISIBLE
        // With no title given, the toolbar shows blank text until onReceivedTitle supplies the
        // page's title.
        binding.topLayout.tvFragmentName.text = title ?: ""
        binding.topLayout.backImageView.setOnClickListener { onBackPressed() }
        openUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openUrl() {
        val webView = binding.webView
        webView.webViewClient = InAppWebViewClient(this)
        // The chrome client exists only to catch the page's title.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                super.onReceivedTitle(view, pageTitle)
                // The title can arrive after the view is gone; checking _binding first keeps the
                // binding getter's !! from throwing.
                if (title.isNullOrEmpty() && _binding != null) {
                    binding.topLayout.tvFragmentName.text = pageTitle ?: ""
                }
            }
        }
        // JavaScript and DOM storage are turned on for pages that need scripts and local storage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Overview mode together with a wide viewport scales the page so its full width fits the
        // screen.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.loadUrl(url)
    }

    /**
     * Leaves the page and shows the bottom bar again.
     */
    override fun onBackPressed() {
        // Loading is stopped and the progress indicator dismissed before the screen is popped, so
        // neither outlasts the page.
        binding.webView.stopLoading()
        (context as HomeActivity).kProgressHud?.dismiss()
        (context as BaseActivity).onSuperBackPressed()
        // Undoes the hide in onViewCreated, since the screen below expects the bottom bar.
        AppUtils.showBottomNavigationView(requireContext(), (context as HomeActivity).findViewById(R.id.bottomNavigationView))
    }

    /**
     * A missing url becomes empty; a missing title stays null, so the page's title is used.
     */
    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            url = arguments.getString("url") ?: ""
            title = arguments.getString("title")
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    /**
     * Returning true keeps this page on the back stack, which onBackPressed pops.
     */
    override fun addToBackStack(): Boolean = true

    override fun getFragmentName(): String = "Contact Us FAQs Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_faqs
}
