package app.renroro.otmonkey.models

/**
 * code is the country's currency code; name is the localized country name shown in the list.
 */
data class CountryModel(val code: String, val name: String)
