/*
 * Drives the converter screen in the running app and compares every field with amounts worked out
 * from the rates in stubs/data.json. Typing in the main RUB field gives each row the sum divided
 * by that row's rate. Typing in a row puts sum times its rate into the main field and into the
 * other rows divided by their own rate. The tests also check the share text, starring a currency
 * in the editor, and the saved list under saved_converter_currencies_RUB.
 */
package app.renroro.otmonkey

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.ui.converter.ConverterFavoriteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.text.DecimalFormat

class ConverterTest : AppTest() {

    // stubs/data.json: 92.0 RUB per USD; EUR is 0.92 per USD, so 92.0 / 0.92 RUB per EUR
    private val usd = 92.0
    /**
     * This works out to 100 RUB per EUR, the EUR rate used in the expected sums.
     */
    private val eur = 92.0 / 0.92

    /**
     * Formats a number the way the fields are compared, with at most four decimals and no trailing
     * zeros; for example, 100 / 92.0 = 1.0869... becomes 1.087.
     */
    private fun fmt(d: Double) = DecimalFormat("#.####").format(d)

    /**
     * The rates come from the server, so this waits until the adapter has items, and settle then
     * lets layout turn them into child views.
     */
    private fun openConverter(): MainActivity = launch().also { activity ->
        activity.navigate(R.id.navigation_converter)
        waitFor { (activity.rows.adapter?.itemCount ?: 0) > 0 }
        settle()
    }

    private val MainActivity.main get() = findViewById<EditText>(R.id.etMainSum)
    private val MainActivity.rows get() = findViewById<RecyclerView>(R.id.rvConverter)

    /** Taps the row (its viewToClick) and types into its field. */
    private fun View.type(text: String, fieldId: Int = R.id.etSum) {
        // viewToClick is the row's tap target, and it must hand focus to the field before any text
        // is typed.
        findViewById<View>(R.id.viewToClick).performClick()
        settle()
        val field = findViewById<EditText>(fieldId)
        assertTrue(field.hasFocus())
        field.setText(text)
        settle()
    }

    /**
     * Child views are counted from the first laid-out row, which is position 0 as long as nothing
     * has scrolled.
     */
    private fun MainActivity.row(i: Int) = rows.getChildAt(i)
    private fun MainActivity.sum(i: Int) = row(i).findViewById<EditText>(R.id.etSum).text.toString()

    /** The main row shares the fragment view with the list; its viewToClick comes first. */
    private fun MainActivity.typeMain(text: String) = fragment.requireView().type(text, R.id.etMainSum)

    @Test
    fun converterConvertsFromTheMainRowAndFromATappedRow() {
        val activity = openConverter()
        assertEquals(listOf("RUB", "Russian ruble"), listOf(R.id.txtCode, R.id.txtName)
            .map { activity.findViewById<TextView>(it).text.toString() })
        // The seeded converter list holds USD alone, and its sum is 0 before anything is typed.
        assertEquals(listOf("USD", "US dollar", "0"), activity.rows.texts())

        activity.typeMain("100")
        // 100 RUB / 92 = 1.087 USD.
        assertEquals(fmt(100 / usd), activity.sum(0))

        activity.row(0).type("10")
        // 10 USD * 92 = 920 RUB in the main field.
        assertEquals(fmt(10 * usd), activity.main.text.toString())
    }

    @Test
    fun converterShareListsTheAmounts() {
        val activity = openConverter()
        activity.typeMain("100")

        // The menu handler is called directly with a fake item instead of opening the menu.
        activity.fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_share))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is a title line, then the main sum with its code, then one line starting
        // with "=" for each row.
        assertEquals("Exchange rates\n100 RUB:\n=${fmt(100 / usd)} USD\n", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun starredCurrencyAppearsInTheConverter() {
        val activity = openConverter()
        activity.fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        settle()
        val editor = activity.fragment as ConverterFavoriteFragment
        val list = editor.requireView().findViewById<RecyclerView>(R.id.rvFavorites)
        // Before it is expanded, the editor shows the headers and only the current favourite, US
        // dollar.
        assertEquals(listOf("Favourites", "All currencies", "Exchange rates", "US dollar"), list.texts())

        // Tapping btnClosed opens the full currency list, so Euro gets a row of its own.
        list.findViewById<View>(R.id.btnClosed).performClick()
        settle()
        val euro = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts() == listOf("Euro") }
        euro.performClick()
        // The star is saved at once and appended after the seeded USD.
        assertEquals(listOf("USD", "EUR"), db.getListString("saved_converter_currencies_RUB"))

        editor.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        // Done returns to the converter, which loads both saved currencies.
        waitFor { (activity.rows.adapter?.itemCount ?: 0) == 2 }
        settle()
        assertEquals(listOf("USD", "US dollar", "0", "EUR", "Euro", "0"), activity.rows.texts())
    }

    @Test
    fun rowsRecalculateFromTheTypedRowReadACommaAndClearOnEmptyText() {
        // The list is saved before launch, so the converter opens with USD and EUR rows.
        db.putListString("saved_converter_currencies_RUB", listOf("USD", "EUR"))
        val activity = openConverter()

        // From the main field: every row gets sum / its rate; a comma is a decimal mark and a lone
        // separator changes nothing.
        activity.typeMain("100,5")
        // The expected sums are 100.5 / 92 and 100.5 / 100, with the comma read as a decimal mark.
        val sums = listOf(fmt(100.5 / usd), fmt(100.5 / eur))
        assertEquals(sums, listOf(activity.sum(0), activity.sum(1)))
        // A lone "." cannot be parsed as a number, so the rows keep their last sums.
        activity.main.setText(".")
        settle()
        assertEquals(sums, listOf(activity.sum(0), activity.sum(1)))
        activity.main.setText("")
        settle()
        // Empty text resets every row to 0.
        assertEquals(listOf("0", "0"), listOf(activity.sum(0), activity.sum(1)))

        // From the USD row: the main field gets sum * USD rate, EUR gets sum * USD rate / EUR rate.
        activity.row(0).type("10")
        assertEquals(fmt(10 * usd), activity.main.text.toString())
        // 10 * 92 / 100 = 9.2 EUR.
        assertEquals(fmt(10 * usd / eur), activity.sum(1))
        val field = activity.row(0).findViewById<EditText>(R.id.etSum)
        // A lone comma in a row field also leaves the other fields as they were.
        field.setText(",")
        settle()
        assertEquals(fmt(10 * usd / eur), activity.sum(1))
        field.setText("")
        settle()
        // Clearing the typed row sets both the main field and the other row to 0.
        assertEquals(listOf("0", "0"), listOf(activity.main.text.toString(), activity.sum(1)))
    }
}
