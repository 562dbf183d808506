/*
 * Fetches rates for the stored country, saves them to storage, and publishes only the currencies
 * saved for the converter, each with a per-unit rate.
 */
package app.renroro.otmonkey.ui.converter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.network.Api
import app.renroro.otmonkey.storage.Storage
import kotlinx.coroutines.launch

class ConverterViewModel(private val api: Api,
                         private val storage: Storage) : ViewModel() {

    val items = MutableLiveData<List<ExchangerateModel>>()
    /**
     * Assigned only after a successful fetch, so reading it earlier throws.
     */
    lateinit var active: ExchangerateModel

    fun getData(context: Context) {
        viewModelScope.launch {
            try {
                val response = api.getExchangeRates(Const.nbUrl(storage.currentCountry))
                // On a failed response, a null body or an exception, items never emits.
                if (response.isSuccessful && response.body() != null) {
                    val rates = response.body()!!
                    storage.listRates = rates
                    val savedCurrencies = Const.getSavedConverterCurrencies(context, storage.currentCountry)
                    val newList = arrayListOf<ExchangerateModel>()
                    rates.forEach {
                        // For example, a value of 25 quoted for an amount of 10 gives a per-unit
                        // rate of 2.5.
                        it.converterValue = it.value.toDouble()/it.amount.toDouble()
                        if (savedCurrencies.contains(it.code)){
                            newList.add(it)
                        }
                    }

                    // Set before postValue because the fragment's observer reads active.
                    active = ExchangerateModel("1", null, storage.currentCountry, "", "0", 0.0)

                    items.postValue(newList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
