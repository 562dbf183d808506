/*
 * Covers the Other tab's menu and the screens it opens. The all-currencies values are recomputed
 * from stubs/data.json and compared with the rows. The trading chart and KASE pages are checked by
 * the URL loaded into the WebView, and the cryptocurrency list is checked along with its four
 * charts. Each test launches through start(), which waits for Home's rates so the country is
 * loaded before the menu is read.
 */
package app.renroro.otmonkey

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.renroro.otmonkey.ui.crypto.ChartsFragment
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonParser
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OtherTest : AppTest() {

    @Test
    fun otherTabListsItsScreensWithKaseOnlyForKzt() {
        // Each call launches another activity, and stopApp destroys every one of them after the
        // test.
        fun menu(country: String) = start(country).run {
            tab(R.id.navigation_other)
            rows(R.id.rvMenu).flatMap { it.texts() }
        }
        assertEquals(listOf("All currencies", "Trading chart", "Cryptocurrency", "KASE", "Settings"), menu("KZT"))
        assertEquals(listOf("All currencies", "Trading chart", "Cryptocurrency", "Settings"), menu("RUB"))
    }

    @Test
    fun allCurrenciesShowsEveryOfficialRateAndRefreshes() {
        val activity = start("KZT")
        activity.openOther("All currencies")
        waitFor { activity.rows(R.id.rvAllCurrencies).isNotEmpty() }

        // The server's cross rate: units of KZT per USD over units of the currency per USD, in
        // the smallest power of ten of the currency that is worth at least 1 KZT.
        val data = JsonParser.parseString(File("stubs/data.json").readText()).asJsonObject["currencies"].asJsonObject
        val symbols = Const.getSymbols(app)
        val rows = activity.rows(R.id.rvAllCurrencies).associateBy { it.shown(R.id.txtCode)[0] }
        // Every currency in the data except the country's own appears exactly once, keyed by its
        // code.
        assertEquals(data.keySet() - "KZT", rows.keys)
        rows.forEach { (code, row) ->
            val rate = 470.5 / data[code].asJsonObject["today"].asDouble
            // This is the smallest of 1, 10, 100 and so on that makes rate * amount at least 1;
            // for EUR it is 1 already.
            val amount = generateSequence(1) { it * 10 }.first { rate * it >= 1 }
            // The value is rounded half up to the two decimals shown in the row.
            val value = BigDecimal.valueOf(rate * amount).setScale(2, RoundingMode.HALF_UP)
            assertEquals("$amount ${symbols[code]} = $value ₸", row.shown(R.id.txtValue)[0])
        }
        assertEquals(listOf("US dollar", "+1.60"), rows["USD"]!!.shown(R.id.txtName, R.id.txtChange))
        // A rising change shows green with the up arrow, and a falling one red with the down
        // arrow.
        assertEquals(green to R.drawable.ic_up, rows["USD"]!!.change())
        assertEquals(listOf("Pound sterling", "-0.24"), rows["GBP"]!!.shown(R.id.txtName, R.id.txtChange))
        assertEquals(red to R.drawable.ic_down, rows["GBP"]!!.change())

        val list = activity.findViewById<RecyclerView>(R.id.rvAllCurrencies)
        val before = list.adapter
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeAllCurrenciesRefreshLayout).pull()
        // A new adapter shows the list was rebuilt from the fresh answer.
        assertNotSame(before, list.adapter)
        assertEquals(17, list.adapter!!.itemCount)
    }

    @Test
    fun tradingChartLoadsUsdAgainstTheCountryInTheSavedLocaleAndLightTheme() {
        val activity = start()
        activity.openOther("Trading chart")

        // Robolectric records the last URL given to the WebView without fetching it.
        val url = shadowOf(activity.findViewById<WebView>(R.id.wvTradingChart)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.tradingview.com/widgetembed/"))
        // The symbol pairs USD with the saved country's code (RUB by default) and uses English
        // locale and the light theme.
        assertTrue(url, url.endsWith("&symbol=FX_IDC:USDRUB&locale=en_EN&theme=White"))
    }

    @Test
    fun cryptocurrencyListsCoinsAndATapOpensTheirFourCharts() {
        val activity = start()
        activity.openOther("Cryptocurrency")
        // The list waits for all four coins to arrive from the server.
        waitFor { activity.rows(R.id.rvCrypto).size == 4 }

        val rows = activity.rows(R.id.rvCrypto)
        assertEquals(listOf("Bitcoin", "BTC", "64250.50 $", "+1270.50"), rows[0].texts())
        assertEquals(listOf("Ethereum", "ETH", "3120.40 $", "-65.50"), rows[1].texts())
        // The change colour follows its sign: green for +1270.50 and red for -65.50.
        assertEquals(listOf(green, red), rows.take(2).map { it.findViewById<TextView>(R.id.txtChange).currentTextColor })

        rows[0].performClick()
        idle()
        assertTrue(activity.fragment is ChartsFragment)
        val charts = listOf(R.id.chart1, R.id.chart2, R.id.chart3, R.id.chart4).map { activity.findViewById<LineChart>(it) }
        // The charts fill from history answers that arrive later, so the wait lasts until all four
        // have data.
        waitFor { charts.all { it.data != null } }
        // One point per minute of the last hour, hour of the day, day of the month and of the year.
        assertEquals(
            listOf("1 hour" to 61, "24 hours" to 25, "1 month" to 31, "1 year" to 366),
            charts.map { it.data.dataSet.label to it.data.dataSet.entries.size }
        )
        // The tapped coin's name becomes the action bar title.
        assertEquals("Bitcoin", activity.supportActionBar!!.title)
    }

    @Test
    fun kaseLoadsTheKaseCurrencyPage() {
        val activity = start("KZT")
        activity.openOther("KASE")

        // The KASE screen uses the same WebView id as the trading chart.
        assertEquals("https://kase.kz/ru/currency/", shadowOf(activity.findViewById<WebView>(R.id.wvTradingChart)).lastLoadedUrl)
    }
}
