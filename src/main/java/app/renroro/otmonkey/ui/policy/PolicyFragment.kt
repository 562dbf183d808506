/*
 * Shows a web document inside the WebView of the trading-chart layout, with the swipe-refresh
 * spinner on while it loads. onViewCreated turns the spinner on and calls startWebView, which
 * installs the inner client WC, enables DOM storage, JavaScript and zoom controls, and then loads
 * the page. WC runs a script on the loaded page at page start and again at page finish. It turns
 * the spinner off when the page finishes, but only while the fragment is still added.
 */
package app.renroro.otmonkey.ui.policy

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentTradingChartBinding
import app.renroro.otmonkey.ui.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

class PolicyFragment : BaseFragment(R.layout.fragment_trading_chart) {

    private val binding by viewBinding<FragmentTradingChartBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeTradingChartRefreshLayout.isRefreshing = true
        startWebView()

    }

    private fun startWebView() {
        binding.wvTradingChart.apply {
            webViewClient = WC()
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true

            loadUrl("https://docs.google.com/document/u/0/d/POLICY_DOCUMENT_ID/mobilebasic")
        }
    }

    inner class WC : WebViewClient() {
        private var isRedirected: Boolean? = null

        /**
         * Returning false lets the WebView load the link itself, so navigation stays inside this
         * view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            isRedirected = true
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Hides the document header of the page
            view?.loadUrl("javascript:document.getElementById(\"docs-ml-header-id\").setAttribute(\"style\",\"display:none;\");")
            isRedirected = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            try {
                // Leaves early once the fragment is detached, because the binding's views may be
                // gone by then; the catch only logs anything else thrown here.
                if (!this@PolicyFragment.isAdded) return
                // The same script runs again here because the document's elements may not exist
                // yet when the page has only just started.
                view?.loadUrl("javascript:document.getElementById(\"docs-ml-header-id\").setAttribute(\"style\",\"display:none;\");")
                binding.swipeTradingChartRefreshLayout.isRefreshing = false

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
