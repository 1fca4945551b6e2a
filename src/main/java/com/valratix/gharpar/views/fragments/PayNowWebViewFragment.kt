package com.valratix.gharpar.views.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.valratix.gharpar.BuildConfig
import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.FragmentPayNowWebViewBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.InAppWebViewClient
import com.valratix.gharpar.interfaces.WebViewResponseListener
import com.valratix.gharpar.utils.webAppInterface
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * The hosted payment page for one order's payment session. The page reports its result through
 * the "Android" JavaScript bridge (webAppInterface); a successful payment goes on to the CNIC
 * screen when the user has none on file (cnicFlag 1), else to the order-placed screen.
 */
class PayNowWebViewFragment : BaseFragment(), WebViewResponseListener {

    private var _binding: FragmentPayNowWebViewBinding? = null
    val binding: FragmentPayNowWebViewBinding get() = _binding!!
    /**
     * orderId and cnicFlag stay 0, and session empty, when no arguments are given.
     */
    private var orderId = 0
    private var session = ""
    private var cnicFlag = 0

    companion object {
        fun payNowWebViewFragment(orderId: Int, session: String, cnicFlag: Int): PayNowWebViewFragment {
            val fragment = PayNowWebViewFragment()
            val bundle = Bundle()
            bundle.putInt("orderId", orderId)
            bundle.putString("session", session)
            bundle.putInt("cnicFlag", cnicFlag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPayNowWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topLayout.cartLayout.visibility = View.GONE
        binding.topLayout.tvFragmentName.visibility = View.VISIBLE
        binding.topLayout.tvFragmentName.text = "Payment"
        binding.topLayout.backImageView.setOnClickListener { onBackPressed() }
        openPaymentPage()
    }

    /**
     * The page is opened with the session id and order id as query parameters, e.g.
     * PAYMENT_URL_LIVE/payment?session_id=SESSION0001&order_id=57.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun openPaymentPage() {
        val webView = binding.webView
        webView.webViewClient = InAppWebViewClient(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Lets the page's scripts open windows on their own.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // The page calls the bridge by the name "Android"; the bridge reports back to this
        // fragment through onMessageReceived.
        webView.addJavascriptInterface(webAppInterface(requireContext(), this), "Android")
        webView.loadUrl("${BuildConfig.PAYMENT_URL_LIVE}/payment?session_id=$session&order_id=$orderId")
    }

    /**
     * Called by the page through the bridge, on the bridge's own thread; the result is handled on
     * the main thread. A message containing "success" means the payment went through; any other
     * message (failure, cancel) has already been shown as a toast and leads back.
     */
    override fun onMessageReceived(message: String) {
        // When the fragment is no longer attached, the result is dropped.
        activity?.runOnUiThread {
            // The match ignores case, so "Payment SUCCESS" counts as success too.
            if (message.contains("success", ignoreCase = true)) {
                // Only a cnicFlag of exactly 1 leads to the CNIC screen; any other value goes
                // straight to the order-placed screen.
                val nextFragment: BaseFragment = if (cnicFlag == 1) {
                    FragmentCNIC.newInstance()
                } else {
                    // Passed as text so OrderPlacedFragment can compare it with the cart order's
                    // id and clear the cart.
                    OrderPlacedFragment.orderPlacedFragment(orderId.toString())
                }
                (requireActivity() as BaseActivity).changeFragment(
                    nextFragment, getFragmentName(), R.id.containerMainFragment, true
                )
            } else {
                // The message has already been shown as a toast; this only leaves the page.
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // Loading is stopped before the screen is popped.
        binding.webView.stopLoading()
        (context as HomeActivity).kProgressHud?.dismiss()
        (requireActivity() as BaseActivity).onSuperBackPressed()
    }

    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            orderId = arguments.getInt("orderId", 0)
            session = arguments.getString("session") ?: ""
            cnicFlag = arguments.getInt("cnicFlag", 0)
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    /**
     * Kept on the back stack, so onSuperBackPressed returns to the screen that opened payment.
     */
    override fun addToBackStack(): Boolean = true

    override fun getFragmentName(): String = "Pay Now Fragment"

    override fun getRootLayoutId(): Int = R.layout.fragment_pay_now_web_view
}
