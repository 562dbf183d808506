/*
 * Builds a chart-widget URL from the stored country, the stored locale and the current night mode,
 * then shows it in the fragment's WebView. The WebViewClient keeps all navigation inside that
 * WebView and drives the swipe-refresh spinner. A nullable flag is set to false by onPageStarted
 * and to true by onPageFinished, and onLoadResource shows the spinner only while it is false.
 */
package app.renroro.otmonkey.ui.tradingchart

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentTradingChartBinding
import app.renroro.otmonkey.storage.TinyDB
import app.renroro.otmonkey.ui.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import java.util.Locale

class TradingChartFragment : BaseFragment(R.layout.fragment_trading_chart) {

    private val binding by viewBinding(FragmentTradingChartBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The symbol is "USD" plus the stored country value, so "EUR" gives "USDEUR", sent as
        // FX_IDC:USDEUR.
        val currencyPair = "USD".plus(storage.currentCountry)

        val locale = TinyDB(requireContext()).getString(Const.CURRENT_LOCALE)
        val upperLocale = locale.toUpperCase(Locale.ROOT)
        // Builds a language_REGION tag by repeating the stored code in upper case, so "ru" becomes
        // "ru_RU".
        val phoneLocale = locale.plus("_").plus(upperLocale)

        val themeDeclare = if (requireContext().isDarkThemeOn()) "Dark" else "White"

        val urlTrading = "https://www.tradingview.com/widgetembed/?interval=3&saveimage=0&toolbarbg=f1f3f6&studies=&hideideas=1&style=1&timezone=Europe%2FMoscow&studies_overrides=%7B%7D&overrides=%7B%7D&enabled_features=%5B%5D&disabled_features=%5B%5D&symbol=" +
                "FX_IDC:$currencyPair&locale=${phoneLocale}&theme=$themeDeclare"

        startWebView(urlTrading)
    }

    private fun startWebView(url: String) {
        binding.wvTradingChart.apply {
            webViewClient = WC()
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                builtInZoomControls = true
            }
            loadUrl(url)
        }
    }

    inner class WC : WebViewClient() {

        // false while a page is loading, used to drive the refresh indicator
        private var isRedirected: Boolean? = null

        /**
         * Loads every requested URL in this same WebView and returns true, so links never open an
         * external browser.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            isRedirected = true

            return true
        }

        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            isRedirected = false
        }

        override fun onLoadResource(webView: WebView, url: String) {
            // The flag is null before the first onPageStarted, so resources fetched then never
            // show the spinner; isAdded keeps a detached fragment's binding from being touched.
            if (isRedirected != null && !isRedirected!!) {
                if (!isAdded) return
                binding.swipeTradingChartRefreshLayout.isRefreshing = true
            }
        }

        override fun onPageFinished(webView: WebView, url: String) {
            try {
                // The flag is set before the isAdded check, so later resource loads stop showing
                // the spinner even after the fragment is detached.
                isRedirected = true

                if (!isAdded) return

                binding.swipeTradingChartRefreshLayout.isRefreshing = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}

fun Context.isDarkThemeOn(): Boolean {
    // Keeps only the night bits of uiMode, so both "not night" and "undefined" count as light.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
