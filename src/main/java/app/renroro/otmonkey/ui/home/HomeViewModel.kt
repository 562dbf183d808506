/*
 * Loads exchange data for the country saved in storage and publishes one combined list for the
 * home screen. getRates sets loaded to true, then calls five endpoints one after another inside
 * viewModelScope. Each successful, non-null body overwrites its storage field. Only a successful
 * main-rates response builds the list through storage.getAllData and posts it to ratesLiveData.
 * loaded goes back to false when the calls finish or when anything throws.
 */
package app.renroro.otmonkey.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.network.Api
import app.renroro.otmonkey.storage.Storage
import kotlinx.coroutines.launch

class HomeViewModel(private val api: Api, private val storage: Storage) : ViewModel() {

    val ratesLiveData = MutableLiveData<List<Any>>()
    val loaded = MutableLiveData(false)

    fun getRates(context: Context) {
        val country = storage.currentCountry
        loaded.postValue(true)

        viewModelScope.launch {
            try {
                // The main rates are fetched first but stored last, so the other lists are already
                // in storage when getAllData runs.
                val response = api.getExchangeRates(Const.nbUrl(country))
                val responseIB = api.getExchangeRatesIB(Const.ibUrl(country))
                if (responseIB.isSuccessful) {
                    responseIB.body()?.let {
                        storage.listRatesIB = it
                    }
                }

                val responseCrypto = api.getCryptoCurrencies()
                if (responseCrypto.isSuccessful) {
                    responseCrypto.body()?.let {
                        storage.cryptoList = it
                    }
                }

                val responseResources = api.getResources()
                if (responseResources.isSuccessful) {
                    responseResources.body()?.let {
                        storage.resourcesList = it
                    }
                }

                val responseExchangers = api.getExchangers(Const.exchangersUrl(country))
                if (responseExchangers.isSuccessful) {
                    responseExchangers.body()?.let {
                        storage.exchangersList = it
                    }
                }

                // If this response fails, nothing is posted, even though the other lists in
                // storage may have been refreshed.
                if (response.isSuccessful) {
                    response.body()?.let {
                        storage.listRates = it
                        val list = storage.getAllData(context, true)
                        ratesLiveData.postValue(list)
                    }
                }
                loaded.postValue(false)
            } catch (exception: Exception) {
                loaded.postValue(false)
            }
        }
    }
}
