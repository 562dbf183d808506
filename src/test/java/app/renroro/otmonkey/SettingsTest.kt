/*
 * UI tests of the Settings screen and of the rate adapters' change styling. The tap helper finds a
 * row's label by its exact text and clicks its nearest clickable ancestor. The pick helper uses
 * tap twice, once for the row and once for the option in the sheet it opens. One test follows
 * country, favourites, theme and language through a full stop of the activity, checking that
 * storage alone restores them. Another binds each rate adapter to a bare RecyclerView to check how
 * a change is coloured and marked.
 */
package app.renroro.otmonkey

import android.content.Intent
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.models.CryptoModel
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.models.ResourcesModel
import app.renroro.otmonkey.storage.Storage
import app.renroro.otmonkey.ui.BaseFragment
import app.renroro.otmonkey.ui.allcurrencies.AllCurrenciesAdapter
import app.renroro.otmonkey.ui.crypto.CryptoAdapter
import app.renroro.otmonkey.ui.favourite.HomeFavoriteFragment
import app.renroro.otmonkey.ui.home.HomeRatesAdapter
import app.renroro.otmonkey.ui.resources.ResourcesAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class SettingsTest : AppTest() {

    /**
     * This is read when the test class is constructed, before any test changes it, so resetStatics
     * and the restart step can restore it.
     */
    private val locale = Locale.getDefault()

    /**
     * The default night mode and the default Locale are process-wide statics that outlive the
     * activity. Each test resets them, or the next test would start in a theme or language an
     * earlier one picked.
     */
    @After
    fun resetStatics() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
    }

    /** Taps the row showing the text: the view under it that handles clicks. */
    private fun List<View>.tap(text: String) {
        // findViewsWithText on a TextView matches any text that contains the search string,
        // ignoring case, so the next line keeps only an exact match.
        val found = ArrayList<View>().also { row(text).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var view = found.first { (it as TextView).text == text }
        // This climbs from the label to the first ancestor with a click listener. When the
        // listener sits on the row, clicking the TextView itself would do nothing.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Taps a Settings row, then an option of the sheet it opens. */
    private fun MainActivity.pick(row: String, option: String) {
        rows(R.id.rvSettings).tap(row)
        // The sheet is looked up by the tag "dialog" in the current fragment's child manager, so
        // the fragment that showed it must still be the current one.
        val sheet = fragment.childFragmentManager.findFragmentByTag("dialog") as DialogFragment
        sheet.requireView().findViewById<RecyclerView>(R.id.list).rows().tap(option)
    }

    /**
     * The texts of all rows are flattened into one list, so headers and values show up as separate
     * entries in order.
     */
    private fun MainActivity.settings() = rows(R.id.rvSettings).flatMap { it.texts() }

    @Test
    fun settingsListsItsRowsAndRatesSharesAndShowsThePolicy() {
        val activity = start()
        activity.openOther("Settings")
        assertEquals(
            listOf("Main", "Country", "Russia", "Favourites\n[USD, EUR, RUB]", "Change", "Language", "English", "Theme",
                "By default", "Additional", "Rate the app", "Privacy policy", "Share the app", ""),
            activity.settings()
        )

        activity.rows(R.id.rvSettings).tap("Rate the app")
        // nextStartedActivity returns the oldest started-activity intent Robolectric has recorded
        // and not yet handed out. Here that intent must be a VIEW of the store link carrying the
        // app's package name.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=app.renroro.otmonkey", store.dataString)

        activity.rows(R.id.rvSettings).tap("Share the app")
        assertEquals("market://details?id=app.renroro.otmonkey", activity.sharedText())

        activity.rows(R.id.rvSettings).tap("Privacy policy")
        // The policy is loaded into the view with the wvTradingChart id, so that view's last
        // loaded URL is what gets checked.
        assertEquals(
            "https://docs.google.com/document/u/0/d/POLICY_DOCUMENT_ID/mobilebasic",
            shadowOf(activity.findViewById<WebView>(R.id.wvTradingChart)).lastLoadedUrl
        )
    }

    @Test
    fun themeRowShowsTheStoredNightMode() {
        val activity = start()
        activity.openOther("Settings")
        val shown = listOf(0, -1, 1, 2, 3).map { mode ->
            db.putInt(Const.CURRENT_THEME, mode)
            // Going back and reopening Settings from the menu rebuilds the rows, so the theme row
            // reads the value just written to the db.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            activity.rows(R.id.rvMenu).tap("Settings")
            activity.rows(R.id.rvSettings)[4].texts()
        }
        // The stored values map to labels like this: 0 and -1 show By default, 1 shows Light, 2
        // shows Dark, and 3 shows an empty text.
        assertEquals(listOf("By default", "By default", "Light", "Dark", "").map { listOf("Theme", it) }, shown)
    }

    @Test
    fun settingsChosenInOneRunComeBackOnTheNextStart() {
        val controller = launchController().also { c -> waitFor { c.get().rows(R.id.rvRates).isNotEmpty() } }
        // The activity is read from the controller on every use. That way the steps after the
        // language change, which recreates the activity, act on the activity the controller holds
        // at that moment.
        val a = { controller.get() }
        a().openOther("Settings")
        a().pick("Russia", "Kazakhstan")
        // Picking Kazakhstan stores its currency code, not its name, as the country.
        assertEquals("KZT", db.getString(Const.CURRENT_COUNTRY))
        assertTrue(a().settings().contains("Kazakhstan"))

        a().rows(R.id.rvSettings).tap("Change")
        assertTrue(a().fragment is HomeFavoriteFragment)
        a().rows(R.id.rvFavorites)[0].findViewById<View>(R.id.btnClosed).performClick()
        idle()
        a().rows(R.id.rvFavorites).tap("Pound sterling")
        a().fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        idle()
        // After the btnClosed click and a tap on Pound sterling, Done saves GBP after the three
        // default favourites.
        assertTrue(a().settings().contains("Favourites\n[USD, EUR, RUB, GBP]"))

        a().pick("By default", "Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, db.getInt(Const.CURRENT_THEME))
        // The choice is both stored and applied at once to AppCompatDelegate's static night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(a().settings().contains("Dark"))

        // The activity is recreated in Russian.
        a().pick("English", "Русский")
        assertEquals("ru", db.getString(Const.CURRENT_LOCALE))
        assertTrue(a().settings().containsAll(listOf("Страна", "Казахстан", "Язык", "Русский", "Тёмная")))

        a().tab(R.id.navigation_converter)
        a().fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        idle()
        a().rows(R.id.rvFavorites)[0].findViewById<View>(R.id.btnClosed).performClick()
        idle()
        a().rows(R.id.rvFavorites).tap("Евро")

        // The next start: a new activity, with the statics a new process would have.
        controller.pause().stop().destroy()
        // The statics and the resource qualifiers go back to English and follow-system. Whatever
        // Russian text and dark theme the new activity shows must therefore come from storage.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
        RuntimeEnvironment.setQualifiers("en")
        val activity = start()

        assertEquals("KZT", (activity.fragment as BaseFragment).storage.currentCountry)
        val home = activity.rows(R.id.rvRates).map { it.texts() }
        assertEquals("Курсы валют", home[0][0])
        assertEquals(listOf("USD", "EUR", "RUB", "GBP"), home.drop(1).map { it[0] })
        // USD's value carries the tenge sign, so the stored country sets the currency symbol as
        // well as the rates.
        assertEquals("470.50 ₸", home[1][2])
        assertEquals("Главная", activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.getItem(0).title)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night bits of uiMode show that dark mode reached the new activity's configuration,
        // not just AppCompatDelegate's static.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        activity.tab(R.id.navigation_converter)
        waitFor { activity.rows(R.id.rvConverter).size == 2 }
        // The converter keeps USD and the EUR picked as Евро before the restart, in that order.
        assertEquals(listOf("USD", "EUR"), activity.rows(R.id.rvConverter).map { it.shown(R.id.txtCode)[0] })
        activity.openOther("Торговый график")
        val chart = shadowOf(activity.findViewById<WebView>(R.id.wvTradingChart)).lastLoadedUrl
        // The URL is passed as the failure message. Its ending must carry the USDKZT pair, the
        // ru_RU locale and the Dark theme, all read back from storage.
        assertTrue(chart, chart.endsWith("&symbol=FX_IDC:USDKZT&locale=ru_RU&theme=Dark"))
    }

    @Test
    fun rateAdaptersColourAndArrowTheChange() {
        val parent = RecyclerView(ContextThemeWrapper(app, R.style.AppTheme))
        // One holder is created for the first position's view type, and every position is bound to
        // it in turn. For example, bound(0, 3) is a row first showing item 0 and then reused for
        // item 3.
        fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.bound(vararg positions: Int): View =
            createViewHolder(parent, getItemViewType(positions[0])).also { h -> positions.forEach { bindViewHolder(h, it) } }.itemView
        // The pair is the change text colour and the arrow's drawable resource. The arrow is null
        // when imgIndex is missing or not visible.
        fun View.look() = findViewById<TextView>(R.id.txtChange).currentTextColor to
                findViewById<ImageView>(R.id.imgIndex)?.takeIf { it.visibility == View.VISIBLE }?.let { shadowOf(it.drawable).createdFromResId }

        // An empty change is not null: red with the down arrow.
        val upDownHidden = listOf(green to R.drawable.ic_up, red to R.drawable.ic_down, red to null, red to R.drawable.ic_down)
        val rates = listOf("+1.00", "-1.00", null, "").map { ExchangerateModel("1", it, "USD", "", "92.00") }
        // The outcomes are +1.00 green up, -1.00 red down, null red with no arrow, and "" red
        // down.
        assertEquals(upDownHidden, rates.indices.map { HomeRatesAdapter(rates, "₽").bound(it).look() })
        val resources = listOf("+1.00", "-1.00", null, "").map { ResourcesModel("1", it, "XAU", "", "Gold", "2331.20") }
        assertEquals(upDownHidden, resources.indices.map { ResourcesAdapter(resources).bound(it).look() })

        // All currencies: any other sign gets a green checkmark; no change hides it, also on a reused row.
        val all = AllCurrenciesAdapter(
            listOf("-1.00", "+1.00", "0.00", null, "").map { ExchangerateModel("1", it, "USD", "", "92.00") },
            mapOf(), mapOf(), Storage()
        )
        assertEquals(
            listOf(red to R.drawable.ic_down, green to R.drawable.ic_up, green to R.drawable.ic_checkmark),
            (0..2).map { all.bound(it).look() }
        )
        // Each row is first bound to the red -1.00 item and then to a null or empty change. Both
        // the change text and the arrow must end GONE, so the earlier state must not survive the
        // rebind.
        listOf(all.bound(0, 3), all.bound(0, 4)).forEach { row ->
            assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.txtChange, R.id.imgIndex).map { row.findViewById<View>(it).visibility })
        }

        val coins = CryptoAdapter(listOf("+1.00", "-1.00", null, "").map { CryptoModel("Bitcoin", "BTC", "1", it, "", null) })
        // Crypto rows show no visible arrow, and only the +1.00 change is green.
        assertEquals(listOf(green to null, red to null, red to null, red to null), (0..3).map { coins.bound(it).look() })
    }
}
