/*
 * Exercises the exchangers tab against the server's exchanger data for each country. It covers the
 * list and how many rates each row shows, pull to refresh, ordering and filtering through the sort
 * sheet, and the detail screen with its name, local time, rates and its web, call and share
 * actions. Menus are driven by calling onOptionsItemSelected with fake items, and rows are read as
 * the child views of the laid-out list. One test changes the default time zone, and restoreZone
 * puts it back after every test.
 */
package app.renroro.otmonkey

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.ui.exchangers.DetailExchangersFragment
import app.renroro.otmonkey.ui.exchangers.ExchangersSortDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * The tall screen lets every exchanger row be laid out at once, so the child views cover the whole
 * list.
 */
@Config(qualifiers = "h1200dp")
class ExchangersTest : AppTest() {

    /**
     * The zone is captured when the test instance is built, before any test changes the default.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private val MainActivity.list get() = findViewById<RecyclerView>(R.id.rvExchangers)

    /**
     * This returns only laid-out children, which here is the whole list because the screen is
     * tall.
     */
    private fun MainActivity.rows() = (0 until list.childCount).map { list.getChildAt(it) }

    private fun MainActivity.names() = rows().map { it.findViewById<TextView>(R.id.txtExchangerName).text.toString() }

    /** Texts of the shown (visible) TextViews. */
    private fun View.shown(): List<String> = when {
        // A view that is not VISIBLE drops out together with its whole subtree, so only what the
        // user sees is compared.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown() }
        else -> emptyList()
    }

    private val MainActivity.swipe get() = findViewById<SwipeRefreshLayout>(R.id.swipeExchangersRefreshLayout)

    /**
     * The country is saved before launch, then the wait lasts until the adapter is filled from the
     * server.
     */
    private fun openExchangers(country: String = "RUB") = launch(country).also { activity ->
        activity.navigate(R.id.navigation_exchangers)
        waitFor { (activity.list.adapter?.itemCount ?: 0) > 0 }
        settle()
    }

    /** Taps the row with this text in the sort sheet shown by the exchangers screen. */
    private fun MainActivity.pickInSheet(text: String) {
        // The sort sheet is shown under the "dialog" tag in the current fragment's child manager.
        val sheet = fragment.childFragmentManager.findFragmentByTag("dialog") as ExchangersSortDialogFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.text) }
            .first { it.text == text }.performClick()
        settle()
    }

    private fun MainActivity.sortBy(type: String, code: String) {
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_sort))
        settle()
        pickInSheet(type)
        // The first pick chooses the kind of sort, and the second chooses the currency by the
        // localized name Const.getNames gives for its code.
        pickInSheet(Const.getNames(app)[code]!!)
    }

    private fun MainActivity.openDetail(name: String): DetailExchangersFragment {
        // Tapping a row navigates to its detail, so the current fragment becomes the detail
        // screen.
        rows().first { it.findViewById<TextView>(R.id.txtExchangerName).text == name }.performClick()
        settle()
        return fragment as DetailExchangersFragment
    }

    /** The server's UTC time as the device in that zone shows it. */
    private fun expectedTime(utc: String, zone: String) = LocalDateTime.parse(utc).atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.of(zone)).format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm"))

    @Test
    fun exchangersListShowsUpToThreeCurrenciesAndRefreshes() {
        val activity = openExchangers("KZT")
        // Rows appear in name order before any sort is picked.
        assertEquals(listOf("Altyn Exchange", "Baiterek Obmen", "Dala Currency"), activity.names())
        // Dala quotes USD, EUR, RUB and CNY: the first three are shown; Baiterek quotes USD only.
        assertEquals(listOf("Baiterek Obmen", "Buy", "Sell", "467.68 KZT", "474.26 KZT"), activity.rows()[1].shown())
        // Three currencies with a buy and a sell price each give six prices in the row.
        assertEquals(
            listOf("Dala Currency", "Buy", "Sell", "463.44 KZT", "479.91 KZT", "503.74 KZT", "521.64 KZT", "5.04 KZT", "5.22 KZT"),
            activity.rows()[2].shown()
        )

        // The old adapter is kept because a reload sets a new one, so a different object shows
        // that the refresh finished.
        val before = activity.list.adapter
        activity.swipe.pull()
        waitFor { activity.list.adapter !== before && !activity.swipe.isRefreshing }
        assertEquals(listOf("Altyn Exchange", "Baiterek Obmen", "Dala Currency"), activity.names())
    }

    @Test
    fun sortByProfitableBuyFiltersAndOrdersByBuyAscending() {
        val activity = openExchangers()
        // Ascending buy rate, so the cheapest place to buy USD comes first.
        activity.sortBy("Profitable buy", "USD")
        // USD buy in RUB: Ural 90.16, Neva 90.90, Moskva 91.26, Volga 91.54
        assertEquals(listOf("Ural Currency", "Neva Obmen", "Moskva Obmen", "Volga Exchange"), activity.names())
    }

    @Test
    fun sortByProfitableSellOrdersDescendingAndDropsExchangersWithoutTheCurrency() {
        val activity = openExchangers()
        // Sell rates are ordered highest first, and an exchanger without the currency is dropped
        // rather than placed last.
        activity.sortBy("Profitable sell", "EUR")
        // EUR sell in RUB: Moskva 103.00, Ural 102.50, Neva 101.50; Volga quotes no EUR
        assertEquals(listOf("Moskva Obmen", "Ural Currency", "Neva Obmen"), activity.names())
    }

    @Test
    fun sortsCompareRatesAsNumbersAcrossAPowerOfTen() {
        val activity = openExchangers("KGS")
        // 99.34 and 100.35 have different numbers of digits, so compared as text "100.35" would
        // come first; this order shows they are compared as numbers.
        activity.sortBy("Profitable buy", "CHF")
        // CHF buy in KGS: Chui 99.34, Ala-Too 100.35
        assertEquals(listOf("Chui Valuta", "Ala-Too Exchange"), activity.names())
        // 100.83 comes before 98.12 here, which is the reverse of text order.
        activity.sortBy("Profitable sell", "EUR")
        // EUR sell in KGS: Chui 100.83, Ala-Too 98.12
        assertEquals(listOf("Chui Valuta", "Ala-Too Exchange"), activity.names())
    }

    @Test
    fun exchangerDetailShowsNameLocalTimeAndEveryRate() {
        // The zone is set before launch so the detail screen formats its time for Almaty.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Almaty"))
        val activity = openExchangers()
        val detail = activity.openDetail("Neva Obmen")
        val view = detail.requireView()
        assertEquals("Neva Obmen", view.findViewById<TextView>(R.id.txtName).text)
        // expectedTime turns the server's UTC stamp into that zone's wall-clock time in the
        // dd.MM.yyyy, HH:mm pattern.
        assertEquals(expectedTime(detail.data.time, "Asia/Almaty"), view.findViewById<TextView>(R.id.txtDate).text)
        assertEquals(
            listOf("USD", "Buy: 90.90 ₽", "Sell: 93.38 ₽", "EUR", "Buy: 98.80 ₽", "Sell: 101.50 ₽", "CNY", "Buy: 12.55 ₽", "Sell: 12.90 ₽"),
            view.findViewById<RecyclerView>(R.id.rvDetailExchanger).texts()
        )
    }

    @Test
    fun exchangerActionsOpenItsSiteCallItAndShareItsRates() {
        // The permission is granted up front, so the call action needs no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = openExchangers()
        val detail = activity.openDetail("Volga Exchange")
        val started = shadowOf(activity)

        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_web))
        // The intents are compared through toUri(0), which covers both their action and their
        // data.
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.volga-exchange.example/")).toUri(0),
            started.nextStartedActivity.toUri(0))

        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_call))
        settle()
        // Calling uses ACTION_CALL with the exchanger's number as a tel: URI.
        assertEquals(Intent(Intent.ACTION_CALL, Uri.parse("tel:+78430000202")).toUri(0),
            started.nextStartedActivity.toUri(0))

        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text lists only the currencies Volga quotes, each written as buy - sell.
        assertEquals("Volga Exchange:\nUSD: 91.54 ₽ - 92.64 ₽\n",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
