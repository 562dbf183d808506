/*
 * Fetches the crypto list from the Api inside viewModelScope. It publishes the result through data
 * and the request state through loaded, which stays true from the call until the request completes
 * or throws.
 */
package app.renroro.otmonkey.ui.crypto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renroro.otmonkey.models.CryptoModel
import app.renroro.otmonkey.network.Api
import kotlinx.coroutines.launch

class CryptoViewModel(private val api: Api) : ViewModel() {


    val data = MutableLiveData<List<CryptoModel>>()
    val loaded = MutableLiveData(false)


    fun getData() {

        // The flag is set before launching, so the spinner shows at once.
        loaded.postValue(true)


        viewModelScope.launch {
            try {
                val response = api.getCryptoCurrencies()
                if (response.isSuccessful) {
                    // A failed response or a null body leaves data unchanged, so the previous list
                    // stays on screen.
                    response.body()?.let {
                        data.postValue(it)
                    }
                }
                loaded.postValue(false)
            } catch (e: Exception) {
                // An error only clears the loading flag. Nothing is reported, and data is not
                // touched.
                loaded.postValue(false)
            }
        }
    }
}
