/*
 * Fetches a coin's price history for four time spans through Api and publishes each successful
 * response body to its own LiveData, which ChartsFragment observes. The four requests run one
 * after another in a single coroutine in viewModelScope, and loaded stays true while they are in
 * flight.
 */
package app.renroro.otmonkey.ui.crypto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.models.CryptoHistoryModel
import app.renroro.otmonkey.network.Api
import kotlinx.coroutines.launch

class ChartsViewModel(
    private val api: Api
) : ViewModel() {

    val data1 = MutableLiveData<CryptoHistoryModel>()
    val data2 = MutableLiveData<CryptoHistoryModel>()
    val data3 = MutableLiveData<CryptoHistoryModel>()
    val data4 = MutableLiveData<CryptoHistoryModel>()
    val loaded = MutableLiveData<Boolean>(false)

    fun getData(code: String) {
        // postValue lets getData be called from any thread; loaded is set before the coroutine
        // starts.
        loaded.postValue(true)
        viewModelScope.launch {
            try {
                // A failed status or a null body skips only that span; the next request still
                // runs.
                val response1 = api.getCryptoHistory(Const.cryptoUrl1(code))
                if (response1.isSuccessful) {
                    response1.body()?.let {
                        data1.postValue(it)
                    }
                }
                val response2 = api.getCryptoHistory(Const.cryptoUrl2(code))
                if (response2.isSuccessful) {
                    response2.body()?.let {
                        data2.postValue(it)
                    }
                }
                val response3 = api.getCryptoHistory(Const.cryptoUrl3(code))
                if (response3.isSuccessful) {
                    response3.body()?.let {
                        data3.postValue(it)
                    }
                }
                val response4 = api.getCryptoHistory(Const.cryptoUrl4(code))
                if (response4.isSuccessful) {
                    response4.body()?.let {
                        data4.postValue(it)
                    }
                }
            }catch (e: Exception) {

            }
            // Runs after success and after a caught exception alike, so loaded goes back to false
            // either way.
            loaded.postValue(false)
        }
    }
}
