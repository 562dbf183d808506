/*
 * Shows an exchange web page inside the chart layout's WebView and keeps the swipe-refresh spinner
 * on from view creation until WC reports that a page has finished. onViewCreated turns the spinner
 * on before startWebView configures and loads the page, and WC's onPageFinished turns it off.
 */
package app.renroro.otmonkey.ui.kase

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentTradingChartBinding
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class KaseFragment : BaseFragment(R.layout.fragment_trading_chart) {

    private val binding by viewBinding(FragmentTradingChartBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeTradingChartRefreshLayout.isRefreshing = true
        startWebView()
    }

    private fun startWebView() {
        val webView = binding.wvTradingChart
        // The client must be attached before loadUrl so that link taps and the finish callback go
        // through WC.
        webView.webViewClient = WC()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.loadUrl("https://kase.kz/ru/currency/")
    }

    inner class WC : WebViewClient() {

        private var isRedirected: Boolean? = null

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            isRedirected = true
            return false
        }

        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            isRedirected = false
        }

        override fun onPageFinished(webView: WebView, url: String) {
            try {
                // The page can finish after the fragment is detached, so this returns early rather
                // than touch the binding at that point.
                if (!isAdded) return

                binding.swipeTradingChartRefreshLayout.isRefreshing = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
