/*
 * Checks the Home tab: favourite rates with their change from the previous value, reloading on
 * pull, switching country from the sheet opened by the toolbar's country image, starring items in
 * the favourites editor, and the spinner stopping after failed requests. Rows are read as text
 * lines with dates removed, one row at a time after it is scrolled into view. home() keeps running
 * the looper until the rate list meets a condition, because server answers arrive meanwhile.
 */
package app.renroro.otmonkey

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.ui.favourite.HomeFavoriteFragment
import app.renroro.otmonkey.ui.home.HomeFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class HomeTest : AppTest() {

    /** The view of row i, scrolled into sight and laid out at once (no other message runs meanwhile). */
    private fun RecyclerView.row(i: Int): View {
        // scrollToPosition only records the target, and the measure and layout here place the row
        // without running the looper.
        scrollToPosition(i)
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        // The holder exists once the row is laid out; if it is missing, the !! throws.
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Each row's texts joined by spaces, dates left out (the server dates its rates today). */
    private fun RecyclerView.lines() = (0 until adapter!!.itemCount).map { i ->
        row(i).texts().filterNot { it.matches(Regex("\\d{4}-\\d\\d-\\d\\d")) }.joinToString(" ")
    }

    /** Home's rate list once it shows rows satisfying the condition. */
    private fun MainActivity.home(condition: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        // rows keeps the last lines read, so the caller gets the very list that met the condition.
        var rows = emptyList<String>()
        waitFor {
            val rv = findViewById<RecyclerView>(R.id.rvRates)
            // The check waits until Home is the current fragment and its adapter is set before the
            // lines are read.
            fragment is HomeFragment && rv?.adapter != null && condition(rv.lines().also { rows = it })
        }
        return rows
    }

    @Test
    fun homeShowsFavouriteRatesAndPullReloads() {
        // USD changes by 92 - 92.6 = -0.60, and EUR by 100 - 92.6 / 0.925 (about 100.11) = -0.11.
        val activity = launch()
        // RUB per USD 92 (previous 92.6); per EUR 92 / 0.92 (previous 92.6 / 0.925).
        assertEquals(listOf("Exchange rates", "USD 92.00 ₽ -0.60", "EUR 100.00 ₽ -0.11"), activity.home())

        // Saving a favourite changes nothing on screen until the pull reloads the list.
        Const.saveFavoriteCurrency(app, "RUB", "GBP")
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeHomeRefreshLayout).pull()
        // The wait lasts for a fourth line; index 3 is GBP because the header line comes first.
        assertEquals("GBP 116.46 ₽ -1.20", activity.home { it.size == 4 }[3])
    }

    @Test
    fun countryPickReloadsRatesInItsCurrency() {
        val activity = launch()
        activity.home()
        activity.viewCustomToolbar.findViewById<View>(R.id.imgCountry).performClick()
        idle()
        val sheet = activity.fragment.childFragmentManager.findFragmentByTag("dialog") as CountryListDialogFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        // The sheet lists 12 countries.
        assertEquals(12, list.adapter!!.itemCount)
        // Only the saved country, Russia by default, shows its checkmark.
        val ticked = (0 until 12).filter { list.row(it).findViewById<View>(R.id.imgCheckmark).visibility == View.VISIBLE }
        assertEquals(listOf("Russia"), ticked.map { list.lines()[it] })

        // Picking row 0 switches to KZT, as the rates and saved country below show.
        list.row(0).performClick()
        // KZT per USD 470.5, per EUR 470.5 / 0.92, per RUB 470.5 / 92.
        assertEquals(
            listOf("Exchange rates", "USD 470.50 ₸ +1.60", "EUR 511.41 ₸ +4.49", "RUB 5.11 ₸ +0.05"),
            activity.home { "₸" in it.toString() }
        )
        // The pick is also saved as the current country.
        assertEquals("KZT", db.getString(Const.CURRENT_COUNTRY))
    }

    @Test
    fun favouritesEditorStarsItemsAndHomeShowsThem() {
        val activity = launch()
        activity.home()
        // action_change opens HomeFavoriteFragment in place of Home.
        activity.fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_change))
        idle()
        val rv = (activity.fragment as HomeFavoriteFragment).requireView().findViewById<RecyclerView>(R.id.rvFavorites)
        // Before it is expanded, the editor shows a header line and then the current favourites
        // under "Exchange rates".
        assertEquals(listOf("Favourites All currencies", "Exchange rates", "US dollar", "Euro"), rv.lines())

        // btnClosed on the header row opens the full list of items that can be starred.
        rv.row(0).findViewById<View>(R.id.btnClosed).performClick()
        idle()
        val rows = rv.lines()
        assertEquals(51, rows.size)
        // Interbank USD comes first in its section; the first "US dollar" is the starred rate.
        listOf(rows.indexOf("Interbank") + 1, rows.indexOf("Neva Obmen"), rows.indexOf("Bitcoin"), rows.indexOf("US dollar"))
            .forEach { rv.row(it).performClick() }
        // Tapping the starred US dollar removes USD, and the other three are appended in tap order
        // after EUR and RUB.
        assertEquals(listOf("EUR", "RUB", "IB_USD", "Neva Obmen", "Bitcoin"), Const.getSavedCurrencies(app, "RUB"))

        activity.fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        val home = activity.home { "Interbank" in it }
        // Home groups the favourites by kind, with a section header line before each group's rows.
        assertEquals(
            listOf("Exchange", "EUR", "Interbank", "USD", "Exchangers", "Neva", "Cryptocurrency", "BTC"),
            home.map { it.substringBefore(" ") }
        )
        // RUB per USD at the interbank market: 92 * 1.004 / 1.
        assertEquals("USD 92.37 ₽ -0.60", home[3])
    }

    @Test
    fun failedRatesRequestEndsTheSpinner() {
        // Counting requests lets the wait know the app has tried every list before it checks the
        // spinner.
        val requests = AtomicInteger()
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path answers with status 500 and no body.
            createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        // The shared server address is kept so it can be restored for later tests.
        val server = System.getProperty("otmonkey.server")
        System.setProperty("otmonkey.server", "http://127.0.0.1:${failing.address.port}")
        try {
            val swipe = launch().findViewById<SwipeRefreshLayout>(R.id.swipeHomeRefreshLayout)
            // Home asks for the main rates, then the interbank, coin, resource and exchanger lists.
            waitFor { requests.get() >= 5 && !swipe.isRefreshing }
        } finally {
            // It is restored in finally, so a timed-out wait does not leave the failing address
            // set.
            System.setProperty("otmonkey.server", server)
            failing.stop(0)
        }
    }
}
