/*
 * Tests how Storage builds the Home list, the favourites editor and the converter list from fixed
 * model lists. Before each test, the currencies dictionary is copied from the app's assets into
 * the db and five keys are saved as favourites for KZT. Each check then shows which of the fixed
 * models those keys select or mark.
 */
package app.renroro.otmonkey

import app.renroro.otmonkey.models.CryptoModel
import app.renroro.otmonkey.models.ExchangerateIBModel
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.models.FavouriteType
import app.renroro.otmonkey.models.ResourcesModel
import app.renroro.otmonkey.storage.Storage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class StorageTest : AppTest() {

    private val usd = ExchangerateModel("1", "+0.10", "USD", "", "470.50")
    private val eur = ExchangerateModel("1", "-0.20", "EUR", "", "511.41")
    private val ibUsd = ExchangerateIBModel("1", null, "USD", "", true, "471.91")
    private val ibEur = ExchangerateIBModel("1", null, "EUR", "", true, "513.00")
    private val neva = ExchangersModel("", listOf(), "Neva", "", "", null)
    private val ural = ExchangersModel("", listOf(), "Ural", "", "", null)
    private val btc = CryptoModel("Bitcoin", "BTC", "64250.50", null, "", null)
    private val gold = ResourcesModel("1", null, "XAU", "", "Gold", "2331.20")

    /**
     * The lists are set directly, so no answer from the server is involved. KZT matches the
     * country the favourites are saved under.
     */
    private val storage = Storage().apply {
        currentCountry = "KZT"
        listRates = listOf(usd, eur)
        listRatesIB = listOf(ibUsd, ibEur)
        exchangersList = listOf(neva, ural)
        cryptoList = listOf(btc)
        resourcesList = listOf(gold)
    }

    @Before
    fun saveFavourites() {
        db.putString(Const.CURRENCIES_DICTIONARY, app.assets.open("currencies.json").bufferedReader().use { it.readText() })
        // Rates by code, interbank by "IB_" and code, the rest by name: "XAU" is Gold's code, not its name.
        listOf("USD", "IB_EUR", "Ural", "Bitcoin", "XAU").forEach { Const.saveFavoriteCurrency(app, "KZT", it) }
    }

    @Test
    fun homeListKeepsOnlySavedItemsUnderTheirSections() {
        assertEquals(
            listOf("Exchange rates", usd, "Interbank", ibEur, "Exchangers", ural, "Cryptocurrency", btc),
            storage.getAllData(app, true)
        )
    }

    @Test
    fun editorRowsCarryKeysStarsAndTheHeaderFirst() {
        val all = storage.favourites(app, false)
        assertEquals(FavouriteType.HEADER, all[0].type)
        // Each item carries its match key: the code for rates, IB_ plus the code for interbank,
        // and the name for the rest. Only the four matched keys are starred.
        assertEquals(
            listOf("USD" to true, "EUR" to false, "IB_USD" to false, "IB_EUR" to true, "Neva" to false,
                "Ural" to true, "Bitcoin" to true, "Gold" to false),
            all.filter { it.type == FavouriteType.ITEM }.map { it.code to it.isFav }
        )
        // With true, only starred items remain, each under its section title, after a header with
        // an empty name.
        assertEquals(
            listOf("", "Exchange rates", "US dollar", "Interbank", "Euro", "Exchangers", "Ural", "Cryptocurrency", "Bitcoin"),
            storage.favourites(app, true).map { it.name }
        )
        // The converter list (default USD) offers exchange rates only.
        assertEquals(listOf("", "Exchange rates", "US dollar"), storage.converts(app, true).map { it.name })
        // An empty Storage still yields the header, so the editor list is never empty.
        assertEquals(listOf(FavouriteType.HEADER), Storage().favourites(app, false).map { it.type })
    }
}
