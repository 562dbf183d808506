/*
 * Holds the app's preference keys, builds rate, chart and flag image URLs from a currency code,
 * lists the supported countries and languages, and keeps per-country favourite lists in TinyDB.
 * The currency dictionary is read from TinyDB under CURRENCIES_DICTIONARY and parsed with Gson on
 * each call to getSymbols or getNames, so it has to be stored before either is used. Each
 * favourite list is read, changed and written back within one call, each time through a new
 * TinyDB. An empty list is seeded with defaults and saved on first read.
 */
package app.renroro.otmonkey

import android.content.Context
import app.renroro.otmonkey.models.CountryModel
import app.renroro.otmonkey.models.CurrencyDictionaryModel
import app.renroro.otmonkey.storage.TinyDB
import com.google.gson.Gson

object Const {

    const val CURRENT_COUNTRY = "current_country"
    const val CURRENT_THEME = "current_theme"
    const val CURRENT_LOCALE = "current_locale"
    const val CURRENCIES_DICTIONARY = "currencies_dictionary"

    fun exchangersUrl(code: String): String {
        return "https://www.rates-service.example/api/exchangers/$code.json"
    }

    fun ibUrl(code: String): String {
        return "https://www.rates-service.example/api/IB/$code.json"
    }

    fun nbUrl(code: String): String {
        return "https://www.rates-service.example/api/NB/$code.json"
    }

    /**
     * The four crypto URLs differ only in history endpoint and limit: 60 by minute, 24 by hour,
     * and 30 or 365 by day. Each is priced in USD, with fsym set to the given code.
     */
    fun cryptoUrl1(code: String): String {
        return "https://min-api.cryptocompare.com/data/histominute?tsym=USD&limit=60&aggregate=1&fsym=$code"
    }

    fun cryptoUrl2(code: String): String {
        return "https://min-api.cryptocompare.com/data/histohour?aggregate=1&e=CCCAGG&limit=24&tsym=USD&fsym=$code"
    }

    fun cryptoUrl3(code: String): String {
        return "https://min-api.cryptocompare.com/data/histoday?aggregate=1&e=CCCAGG&limit=30&tsym=USD&fsym=$code"
    }

    fun cryptoUrl4(code: String): String {
        return "https://min-api.cryptocompare.com/data/histoday?aggregate=1&e=CCCAGG&limit=365&tsym=USD&fsym=$code"
    }

    fun imageUrlByCode(code: String): String {
        return "https://www.rates-service.example/img/$code.png"
    }

    /**
     * Each entry pairs a currency code with a localized country name; the code, not the name, is
     * what gets compared and used for the flag image.
     */
    fun getCountries(context: Context): List<CountryModel> {
        return listOf(
            CountryModel("KZT", context.getString(R.string.s_kazakhstan)),
            CountryModel("RUB", context.getString(R.string.s_russia)),
            CountryModel("KGS", context.getString(R.string.s_kyrgyzstan)),
            CountryModel("UAH", context.getString(R.string.s_ukraine)),
            CountryModel("BYN", context.getString(R.string.s_belarus)),
            CountryModel("AMD", context.getString(R.string.s_armenia)),
            CountryModel("UZS", context.getString(R.string.s_uzbekistan)),
            CountryModel("TJS", context.getString(R.string.s_tajikistan)),
            CountryModel("MDL", context.getString(R.string.s_moldova)),
            CountryModel("TMT", context.getString(R.string.s_turkmenistan)),
            CountryModel("AZN", context.getString(R.string.s_azerbaijan)),
            CountryModel("GEL", context.getString(R.string.s_georgia))
        )
    }

    fun getLanguages(): Map<String, String> {
        return mapOf(
            "ru" to "Русский",
            "en" to "English"
        )
    }

    fun getSymbols(context: Context): Map<String, String>{
        val dictionaryString = TinyDB(context).getString(CURRENCIES_DICTIONARY)
        val dictionary = Gson().fromJson(dictionaryString, CurrencyDictionaryModel::class.java)
        val map = HashMap<String, String>()

        // key and dict.dict are parallel lists matched by index, so key i takes the first string
        // of entry i. dict.dict must be at least as long as key, and each entry must have a
        // string, or indexing throws. A repeated key keeps the last symbol.
        dictionary.dict.key.forEachIndexed { index, key ->
            map[key] = dictionary.dict.dict[index].string[0]
        }

        return map
    }

    fun getNames(context: Context): Map<String, String> {
        val dictionaryString = TinyDB(context).getString(CURRENCIES_DICTIONARY)
        val dictionary = Gson().fromJson(dictionaryString, CurrencyDictionaryModel::class.java)
        val map = HashMap<String, String>()

        dictionary.dict.key.forEachIndexed { index, key ->
            map[key] = getStringResourceByName(context, key)
        }

        return map
    }

    // Falls back to the code itself when no string resource has that name
    private fun getStringResourceByName(context: Context, name: String): String {
        val packageName: String = context.packageName
        // getIdentifier returns 0 when no string resource of that name exists in this package.
        val resId = context.resources.getIdentifier(name, "string", packageName)
        return if (resId == 0) {
            name
        } else {
            context.getString(resId)
        }
    }

    /**
     * RUB is one of the codes listed by getCountries.
     */
    fun getDefaultCountry(): String {
        return "RUB"
    }

    fun getSavedConverterCurrencies(context: Context, code: String): List<String> {
        val db = TinyDB(context)
        // Stored per country code, e.g. code "KZT" uses key saved_converter_currencies_KZT. This
        // list is separate from the favourites under saved_favourite_currencies_.
        val savedFavouriteCurrencies = db.getListString("saved_converter_currencies_$code")
        // Because the default is written back, a list emptied by removals comes back as just "USD"
        // on the next read.
        if (savedFavouriteCurrencies.isEmpty()) {
            savedFavouriteCurrencies.add("USD")
            db.putListString("saved_converter_currencies_$code", savedFavouriteCurrencies)
        }
        return savedFavouriteCurrencies
    }

    fun saveFavoriteConverterCurrency(context: Context, code: String, id: String) {
        val db = TinyDB(context)
        val favoriteCurrencies = db.getListString("saved_converter_currencies_$code")
        // No duplicate check: saving an id already in the list stores it twice.
        favoriteCurrencies.add(id)
        db.putListString("saved_converter_currencies_$code", favoriteCurrencies)
    }

    fun removeFavoriteConverterCurrency(context: Context, code: String, id: String) {
        val db = TinyDB(context)
        val favoriteCurrencies = db.getListString("saved_converter_currencies_$code")
        // Only the first matching entry is removed; an id not in the list leaves it unchanged, but
        // it is still written back.
        favoriteCurrencies.remove(id)
        db.putListString("saved_converter_currencies_$code", favoriteCurrencies)
    }

    fun getSavedCurrencies(context: Context, code: String): ArrayList<String> {
        val db = TinyDB(context)
        val savedFavouriteCurrencies = db.getListString("saved_favourite_currencies_$code")
        // The defaults are USD, EUR and RUB for every country code, RUB included. A list emptied
        // by removals is reseeded with them on the next read.
        if (savedFavouriteCurrencies.isEmpty()) {
            savedFavouriteCurrencies.add("USD")
            savedFavouriteCurrencies.add("EUR")
            savedFavouriteCurrencies.add("RUB")
            db.putListString("saved_favourite_currencies_$code", savedFavouriteCurrencies)
        }
        return savedFavouriteCurrencies
    }

    fun saveFavoriteCurrency(context: Context, code: String, name: String) {
        val db = TinyDB(context)
        val favoriteCurrencies = db.getListString("saved_favourite_currencies_$code")
        // Same as the converter list: no duplicate check, so a name already present is added
        // again.
        favoriteCurrencies.add(name)
        db.putListString("saved_favourite_currencies_$code", favoriteCurrencies)
    }

    fun removeFavoriteCurrency(context: Context, code: String, name: String) {
        val db = TinyDB(context)
        val favoriteCurrencies = db.getListString("saved_favourite_currencies_$code")
        favoriteCurrencies.remove(name)
        db.putListString("saved_favourite_currencies_$code", favoriteCurrencies)
    }
}
