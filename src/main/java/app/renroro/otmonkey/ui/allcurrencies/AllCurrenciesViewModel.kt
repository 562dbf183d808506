/*
 * Fetches exchange rates for the country in storage and publishes them through data. loaded is
 * true while a request is running.
 */
package app.renroro.otmonkey.ui.allcurrencies

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.network.Api
import app.renroro.otmonkey.storage.Storage
import kotlinx.coroutines.launch

class AllCurrenciesViewModel(private val api: Api, private val storage: Storage) : ViewModel() {
    val data = MutableLiveData<List<ExchangerateModel>>()
    val loaded = MutableLiveData(false)

    fun getData() {
        // postValue is used throughout, so the spinner turns on only when the posted value reaches
        // the main thread.
        loaded.postValue(true)
        viewModelScope.launch {
            try {
                val response = api.getExchangeRates(Const.nbUrl(storage.currentCountry))
                // A failed response or null body leaves data at its previous value, and only
                // loaded is cleared.
                if (response.isSuccessful) {
                    response.body()?.let {
                        data.postValue(it)
                    }
                }
                loaded.postValue(false)
            } catch (e: Exception) {
                loaded.postValue(false)
            }
        }
    }
}
