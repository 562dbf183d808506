/*
 * Checks a first launch started with launch(). Home must be the opening fragment with five bottom
 * tabs and a country image in the custom toolbar. The run must also store RUB as the country and
 * en as the locale, and RUB's symbol must resolve to ₽.
 */
package app.renroro.otmonkey

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.ui.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun firstStartShowsHomeWithBottomNavigationAndStoresDefaults() {
        val activity = launch()
        // A missing adapter counts as zero items, so the checks below run only after Home has
        // rates to show.
        waitFor { (activity.findViewById<RecyclerView>(R.id.rvRates).adapter?.itemCount ?: 0) > 0 }

        assertTrue(activity.fragment is HomeFragment)
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
        assertEquals(
            listOf("Home", "Converter", "Exchangers", "Resources", "Other"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )
        assertNotNull(activity.viewCustomToolbar.findViewById<ImageView>(R.id.imgCountry))
        assertEquals("RUB", db.getString(Const.CURRENT_COUNTRY))
        assertEquals("en", db.getString(Const.CURRENT_LOCALE))
        assertEquals("₽", Const.getSymbols(app)["RUB"])
    }
}
