/*
 * Checks the per-country favourite lists kept by Const. Home's favourites start as USD, EUR and
 * RUB, and the converter's list starts as USD. Edits made for one country leave another country's
 * lists at their defaults.
 */
package app.renroro.otmonkey

import org.junit.Assert.assertEquals
import org.junit.Test

class ConstTest : AppTest() {

    @Test
    fun homeFavouritesSeedDefaultsAndKeepChangesPerCountry() {
        assertEquals(listOf("USD", "EUR", "RUB"), Const.getSavedCurrencies(app, "KZT"))
        // The seeded defaults are stored, so an added item joins them.
        Const.saveFavoriteCurrency(app, "KZT", "IB_GBP")
        Const.removeFavoriteCurrency(app, "KZT", "EUR")
        assertEquals(listOf("USD", "RUB", "IB_GBP"), Const.getSavedCurrencies(app, "KZT"))
        assertEquals(listOf("USD", "EUR", "RUB"), Const.getSavedCurrencies(app, "UAH"))
        // Once every item is removed, the list reads as the seeded defaults again.
        listOf("USD", "RUB", "IB_GBP").forEach { Const.removeFavoriteCurrency(app, "KZT", it) }
        assertEquals(listOf("USD", "EUR", "RUB"), Const.getSavedCurrencies(app, "KZT"))
    }

    @Test
    fun converterCurrenciesSeedUsdAndKeepChangesPerCountry() {
        assertEquals(listOf("USD"), Const.getSavedConverterCurrencies(app, "KZT"))
        Const.saveFavoriteConverterCurrency(app, "KZT", "EUR")
        Const.removeFavoriteConverterCurrency(app, "KZT", "USD")
        assertEquals(listOf("EUR"), Const.getSavedConverterCurrencies(app, "KZT"))
        assertEquals(listOf("USD"), Const.getSavedConverterCurrencies(app, "UAH"))
    }
}
