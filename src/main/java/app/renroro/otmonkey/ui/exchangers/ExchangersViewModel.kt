/*
 * Loads the exchangers for the country saved in TinyDB, keeps those that quote any currency, and
 * publishes them through data. The distinct currency codes from that list supply the picker names,
 * and selectedCode takes an index into them. Once buy and a code are both set, selectedCode
 * returns the list sorted by buy or sell rate. loaded stays true while a fetch runs.
 */
package app.renroro.otmonkey.ui.exchangers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.network.Api
import app.renroro.otmonkey.storage.Storage
import app.renroro.otmonkey.storage.TinyDB
import kotlinx.coroutines.launch

class ExchangersViewModel(
    private val api: Api,
    private val storage: Storage
) : ViewModel() {
    private var filterData = listOf<ExchangersModel>()
    private var codes = listOf<String>()

    var buy: Boolean? = null
    private var selectCode: String? = null

    fun currencyNames(context: Context): List<String> {
        val names = Const.getNames(context)
        // Names follow the order of codes, so picker position i matches codes[i]; a code without a
        // name shows "null".
        return codes.map { names[it] ?: "null" }
    }

    val loaded = MutableLiveData(false)
    val data = MutableLiveData<List<ExchangersModel>?>()

    fun getData(context: Context) {
        loaded.postValue(true)
        viewModelScope.launch {
            storage.currentCountry = TinyDB(context).getString(Const.CURRENT_COUNTRY)
            try {
                val response = api.getExchangers(Const.exchangersUrl(storage.currentCountry))

                if (response.isSuccessful) {
                    response.body()?.let {
                        storage.exchangersList = it
                        // Exchangers with empty currency lists are dropped, and codes are
                        // de-duplicated across the rest, e.g. [USD, EUR] and [USD] give [USD,
                        // EUR].
                        filterData = it.filter { it.currency.isNotEmpty() }
                        codes = filterData.flatMap { it.currency.map { it.code } }.distinct()
                        data.postValue(filterData)
                    }
                }
                // On an unsuccessful response or an exception, data keeps its previous value and
                // only the loading flag is cleared.
                loaded.postValue(false)
            } catch (e: Exception) {
                loaded.postValue(false)
            }
        }
    }

    // Exchangers quoting the selected currency, ordered by its buy rate ascending or sell rate descending
    private fun filterData() = when {
        buy != null && selectCode != null -> {
            val dataFilter = filterData.filter { it.currency.map { it.code }.contains(selectCode) }
            if (buy!!) dataFilter.sortedWith(BuySortComparator(selectCode!!))
            else dataFilter.sortedWith(SellSortComparator(selectCode!!))
        }
        else -> filterData
    }

    fun selectedCode(i: Int): List<ExchangersModel> {
        // codes[i] throws for an index outside the loaded codes, including before any data has
        // arrived.
        selectCode = codes[i]
        return filterData()
    }
}
