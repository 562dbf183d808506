/*
 * Keeps the last loaded rate, interbank, exchanger, cryptocurrency and resource lists in memory
 * and flattens them into sectioned lists for display. Each builder walks the categories in a fixed
 * order and emits a section title followed by that category's entries. A category whose list is
 * empty is skipped. Saved keys are read from Const for currentCountry, so that field and the lists
 * must be set before a builder runs. getAllData returns raw models mixed with title strings, while
 * favourites and converts wrap entries in FavoritesModel rows topped by one HEADER row.
 */
package app.renroro.otmonkey.storage

import android.content.Context
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.models.CryptoModel
import app.renroro.otmonkey.models.ExchangerateIBModel
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.models.FavoritesModel
import app.renroro.otmonkey.models.FavouriteType
import app.renroro.otmonkey.models.ResourcesModel

class Storage {
    /**
     * Selects whose saved keys Const returns in every builder, so changing it changes which
     * entries count as saved.
     */
    var currentCountry = ""
    /**
     * Each list is replaced whole by callers. An empty list drops its section from every builder's
     * output.
     */
    var listRates = listOf<ExchangerateModel>()
    var listRatesIB = listOf<ExchangerateIBModel>()
    var cryptoList = listOf<CryptoModel>()
    var resourcesList = listOf<ResourcesModel>()
    var exchangersList = listOf<ExchangersModel>()

    /**
     * Returns a heterogeneous list of String titles and model objects, so a consumer must
     * type-check each element. With onlyFavourite, a section keeps only entries whose key is
     * saved, and a section with no matches loses its title too. Example: rate codes USD and EUR
     * with only EUR saved give [rates title, EUR model].
     */
    fun getAllData(context: Context, onlyFavourite: Boolean): MutableList<Any> = Const.getSavedCurrencies(context, currentCountry).let { list ->
        mutableListOf<Any>().also { arr ->
            if (listRates.isNotEmpty()) {
                // everything is the same list as listRates and is used only in the unfiltered
                // branch.
                listRates.let { everything ->
                    if (onlyFavourite) listRates.filter { d -> list.contains(d.code) }.let { data ->
                        if (data.isNotEmpty()) {
                            arr.add(context.getString(R.string.s_exchange_rates))
                            arr.addAll(data)
                        }
                    }
                    else {
                        arr.add(context.getString(R.string.s_exchange_rates))
                        arr.addAll(everything)
                    }
                }
            }

            // Interbank entries are saved under "IB_" plus the code, for example USD becomes
            // IB_USD. This keeps an interbank favourite separate from the plain rate with the same
            // code.
            if (listRatesIB.isNotEmpty()) {
                listRatesIB.let { everything ->
                    if (onlyFavourite) listRatesIB.filter { d -> list.contains("IB_${d.code}") }.let { data ->
                        if (data.isNotEmpty()) {
                            arr.add(context.getString(R.string.s_interbank))
                            arr.addAll(data)
                        }
                    }
                    else {
                        arr.add(context.getString(R.string.s_interbank))
                        arr.addAll(everything)
                    }
                }
            }

            // Exchangers are matched by name, not code, and so are the cryptocurrency and resource
            // sections below.
            if (exchangersList.isNotEmpty()) {
                exchangersList.let { everything ->
                    if (onlyFavourite) exchangersList.filter { d -> list.contains(d.name) }.let { data ->
                        if (data.isNotEmpty()) {
                            arr.add(context.getString(R.string.s_exchangers))
                            arr.addAll(data)
                        }
                    }
                    else {
                        arr.add(context.getString(R.string.s_exchangers))
                        arr.addAll(everything)
                    }
                }
            }

            if (cryptoList.isNotEmpty()) {
                cryptoList.let { everything ->
                    if (onlyFavourite) cryptoList.filter { d -> list.contains(d.name) }.let { data ->
                        if (data.isNotEmpty()) {
                            arr.add(context.getString(R.string.s_cryptocurrency))
                            arr.addAll(data)
                        }
                    }
                    else {
                        arr.add(context.getString(R.string.s_cryptocurrency))
                        arr.addAll(everything)
                    }
                }
            }

            if (resourcesList.isNotEmpty()) {
                resourcesList.let { everything ->
                    if (onlyFavourite) resourcesList.filter { d -> list.contains(d.name) }.let { data ->
                        if (data.isNotEmpty()) {
                            arr.add(context.getString(R.string.s_resources))
                            arr.addAll(data)
                        }
                    }
                    else {
                        arr.add(context.getString(R.string.s_resources))
                        arr.addAll(everything)
                    }
                }
            }
        }
    }

    /**
     * Builds the same sections as getAllData, but as FavoritesModel rows. A TITLE row has an empty
     * key, a false flag and the localized section label. An ITEM row carries the key, whether that
     * key is saved, and a label. Rate rows take their label from the Const.getNames map keyed by
     * code, while name-keyed categories reuse the name as the label.
     */
    fun favourites(context: Context, onlyFavourite: Boolean): MutableList<FavoritesModel> = Const.getSavedCurrencies(context, currentCountry).let { list ->
        Const.getNames(context).let { names ->
            mutableListOf<FavoritesModel>().also { arr ->
                if (listRates.isNotEmpty()) {
                    listRates.let { everything ->
                        if (onlyFavourite) listRates.filter { d -> list.contains(d.code) }.let { data ->
                            if (data.isNotEmpty()) {
                                arr.add(FavoritesModel("", false, context.getString(R.string.s_exchange_rates), FavouriteType.TITLE))
                                arr.addAll(data.map { z ->
                                    FavoritesModel(z.code, list.contains(z.code), names[z.code] ?: "null", FavouriteType.ITEM)
                                })
                            }
                        }
                        else {
                            arr.add(FavoritesModel("", false, context.getString(R.string.s_exchange_rates), FavouriteType.TITLE))
                            arr.addAll(everything.map { z ->
                                FavoritesModel(z.code, list.contains(z.code), names[z.code] ?: "null", FavouriteType.ITEM)
                            })
                        }
                    }
                }

                // Same prefix rule as getAllData: the key and saved flag use "IB_" plus the code, but
                // the label is looked up by the bare code.
                if (listRatesIB.isNotEmpty()) {
                    listRatesIB.let { everything ->
                        if (onlyFavourite) listRatesIB.filter { d -> list.contains("IB_${d.code}") }.let { data ->
                            if (data.isNotEmpty()) {
                                arr.add(FavoritesModel("", false, context.getString(R.string.s_interbank), FavouriteType.TITLE))
                                arr.addAll(data.map { z ->
                                    FavoritesModel("IB_${z.code}", list.contains("IB_${z.code}"), names[z.code] ?: "null", FavouriteType.ITEM)
                                })
                            }
                        }
                        else {
                            arr.add(FavoritesModel("", false, context.getString(R.string.s_interbank), FavouriteType.TITLE))
                            arr.addAll(everything.map { z ->
                                FavoritesModel("IB_${z.code}", list.contains("IB_${z.code}"), names[z.code] ?: "null", FavouriteType.ITEM)
                            })
                        }
                    }
                }

                if (exchangersList.isNotEmpty()) {
                    exchangersList.let { everything ->
                        if (onlyFavourite) exchangersList.filter { d -> list.contains(d.name) }.let { data ->
                            if (data.isNotEmpty()) {
                                // Section order is fixed: rates, interbank, exchangers,
                                // cryptocurrency, resources.
                                arr.add(FavoritesModel("", false, context.getString(R.string.s_exchangers), FavouriteType.TITLE))
                                arr.addAll(data.map { z ->
                                    FavoritesModel(z.name, list.contains(z.name), z.name, FavouriteType.ITEM)
                                })
                            }
                        }
                        else {
                            arr.add(FavoritesModel("", false, context.getString(R.string.s_exchangers), FavouriteType.TITLE))
                            arr.addAll(everything.map { z ->
                                FavoritesModel(z.name, list.contains(z.name), z.name, FavouriteType.ITEM)
                            })
                        }
                    }
                }

                if (cryptoList.isNotEmpty()) {
                    cryptoList.let { everything ->
                        if (onlyFavourite) cryptoList.filter { d -> list.contains(d.name) }.let { data ->
                            if (data.isNotEmpty()) {
                                arr.add(FavoritesModel("", false, context.getString(R.string.s_cryptocurrency), FavouriteType.TITLE))
                                arr.addAll(data.map { z ->
                                    FavoritesModel(z.name, list.contains(z.name), z.name, FavouriteType.ITEM)
                                })
                            }
                        }
                        else {
                            arr.add(FavoritesModel("", false, context.getString(R.string.s_cryptocurrency), FavouriteType.TITLE))
                            arr.addAll(everything.map { z ->
                                FavoritesModel(z.name, list.contains(z.name), z.name, FavouriteType.ITEM)
                            })
                        }
                    }
                }

                if (resourcesList.isNotEmpty()) {
                    resourcesList.let { everything ->
                        if (onlyFavourite) resourcesList.filter { d -> list.contains(d.name) }.let { data ->
                            if (data.isNotEmpty()) {
                                arr.add(FavoritesModel("", false, context.getString(R.string.s_resources), FavouriteType.TITLE))
                                arr.addAll(data.map { z ->
                                    FavoritesModel(z.name, list.contains(z.name), z.name, FavouriteType.ITEM)
                                })
                            }
                        }
                        else {
                            arr.add(FavoritesModel("", false, context.getString(R.string.s_resources), FavouriteType.TITLE))
                            arr.addAll(everything.map { z ->
                                FavoritesModel(z.name, list.contains(z.name), z.name, FavouriteType.ITEM)
                            })
                        }
                    }
                }

                // Inserted at index 0 only after all sections are built, so the header always
                // comes first and every section shifts down by one. The header is present even
                // when no section was added, so the result is never empty.
                arr.add(0, FavoritesModel("", true, "", FavouriteType.HEADER))
            }
        }
    }

    /**
     * Mirrors the exchange-rate section of favourites, but reads the converter's own saved list,
     * so converter selections stay independent of favourites. Interbank, exchanger, cryptocurrency
     * and resource entries are never offered here.
     */
    fun converts(context: Context, onlyFavourite: Boolean): MutableList<FavoritesModel> = Const.getSavedConverterCurrencies(context, currentCountry).let { list ->
        Const.getNames(context).let { names ->
            mutableListOf<FavoritesModel>().also { arr ->
                if (listRates.isNotEmpty()) {
                    listRates.let { everything ->
                        if (onlyFavourite) listRates.filter { d -> list.contains(d.code) }.let { data ->
                            if (data.isNotEmpty()) {
                                arr.add(FavoritesModel("", false, context.getString(R.string.s_exchange_rates), FavouriteType.TITLE))
                                arr.addAll(data.map { z ->
                                    FavoritesModel(z.code, list.contains(z.code), names[z.code] ?: "null", FavouriteType.ITEM)
                                })
                            }
                        }
                        else {
                            arr.add(FavoritesModel("", false, context.getString(R.string.s_exchange_rates), FavouriteType.TITLE))
                            arr.addAll(everything.map { z ->
                                FavoritesModel(z.code, list.contains(z.code), names[z.code] ?: "null", FavouriteType.ITEM)
                            })
                        }
                    }
                }

                // Inserted at index 0 last, as in favourites, so the header stays first even when
                // the rates list is empty.
                arr.add(0, FavoritesModel("", true, "", FavouriteType.HEADER))
            }
        }
    }
}
