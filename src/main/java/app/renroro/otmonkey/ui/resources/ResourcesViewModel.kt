/*
 * Fetches the resources list through Api, saves it to Storage and publishes it as LiveData for the
 * fragment. getData sets loaded to true and runs the request in viewModelScope. A successful
 * response with a non-null body is stored and then posted. loaded goes back to false whether the
 * request returns or throws an Exception, and an unsuccessful response leaves data unchanged.
 */
package app.renroro.otmonkey.ui.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.renroro.otmonkey.models.ResourcesModel
import app.renroro.otmonkey.network.Api
import app.renroro.otmonkey.storage.Storage

import kotlinx.coroutines.launch

class ResourcesViewModel(
    private val api: Api,
    private val storage: Storage,
) : ViewModel() {

    val data = MutableLiveData<List<ResourcesModel>>()
    val loaded = MutableLiveData(false)

    fun getData() {
        // postValue hands the change to the main thread asynchronously, so observers see it after
        // this call returns.
        loaded.postValue(true)
        viewModelScope.launch {
            try {
                val response = api.getResources()
                if (response.isSuccessful && response.body() != null) {
                    val list = response.body()!!
                    storage.resourcesList = list
                    data.postValue(list)
                }
                loaded.postValue(false)

            } catch (e: Exception) {
                e.printStackTrace()
                loaded.postValue(false)
            }
        }
    }
}
