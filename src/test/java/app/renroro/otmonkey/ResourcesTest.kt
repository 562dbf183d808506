/*
 * UI tests of the Resources tab and the All currencies screen. The first test checks the three
 * resource rows' code, value and change, and the colour and arrow of each change. It then checks
 * the text the share action sends, and that a pull-to-refresh ends with three items under a
 * different adapter object. The second test makes the refresh ask for an unknown country and
 * checks that the adapter already shown stays in place.
 */
package app.renroro.otmonkey

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.renroro.otmonkey.ui.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class ResourcesTest : AppTest() {

    @Test
    fun resourcesTabShowsValuesWithChangeSharesAndRefreshes() {
        val activity = start()
        activity.tab(R.id.navigation_resources)
        waitFor { activity.rows(R.id.rvResources).size == 3 }

        val rows = activity.rows(R.id.rvResources)
        assertEquals(
            listOf(listOf("BRENT", "82.35 $", "-0.75"), listOf("XAU", "2331.20 $", "+12.45"), listOf("XAG", "27.45 $", "+0.00")),
            rows.map { it.shown(R.id.txtCode, R.id.txtValue, R.id.txtChange) }
        )
        // A negative change gets red with the down arrow. Both +12.45 and +0.00 get green with the
        // up arrow, so a zero change counts as a rise.
        assertEquals(listOf(red to R.drawable.ic_down, green to R.drawable.ic_up, green to R.drawable.ic_up), rows.map { it.change() })

        activity.fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        assertEquals("Resources\nBrent oil - 82.35 $\nGold - 2331.20 $\nSilver - 27.45 $\n", activity.sharedText())

        val list = activity.findViewById<RecyclerView>(R.id.rvResources)
        val before = list.adapter
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeResourcesRefreshLayout).pull()
        assertEquals(3, list.adapter!!.itemCount)
        // assertNotSame compares object identity. The pull must install a new adapter even though
        // the new one holds the same three rows.
        assertNotSame(before, list.adapter)
    }

    @Test
    fun failedAnswerKeepsThePreviousList() {
        val activity = start()
        activity.openOther("All currencies")
        val list = activity.findViewById<RecyclerView>(R.id.rvAllCurrencies)
        // The adapter is captured only after one exists. Otherwise assertSame below could pass by
        // comparing null with null.
        waitFor { list.adapter != null }
        val shown = list.adapter

        // The server answers 404 for a country it doesn't know.
        (activity.fragment as BaseFragment).storage.currentCountry = "XXX"
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeAllCurrenciesRefreshLayout).pull()

        // Each new list gets a new adapter, so the same adapter means the same list.
        assertSame(shown, list.adapter)
    }
}
