/*
 * Declares the Retrofit endpoints as suspend GET calls. Each one takes its full address through
 * @Url, which overrides any base URL, and returns a Response, so callers must check the status and
 * body themselves. The cryptocurrency list and resources calls have a fixed default address.
 */
package app.renroro.otmonkey.network

import app.renroro.otmonkey.models.CryptoHistoryModel
import app.renroro.otmonkey.models.CryptoModel
import app.renroro.otmonkey.models.ExchangerateIBModel
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.models.ResourcesModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface Api {
    @GET
    suspend fun getExchangeRates(@Url url: String): Response<List<ExchangerateModel>>

    @GET
    suspend fun getExchangeRatesIB(@Url url: String): Response<List<ExchangerateIBModel>>

    /**
     * Callers can leave the argument out to hit the default feed, or pass another address to fetch
     * the same list shape from elsewhere.
     */
    @GET
    suspend fun getCryptoCurrencies(@Url url: String = "https://www.currency-feed.example/api/resources/cryptocurrency.json"):
            Response<List<CryptoModel>>

    @GET
    suspend fun getCryptoHistory(@Url url: String): Response<CryptoHistoryModel>

    @GET
    suspend fun getResources(@Url url: String = "https://www.currency-feed.example/api/resources/resources.json"): Response<List<ResourcesModel>>

    @GET
    suspend fun getExchangers(@Url url: String): Response<List<ExchangersModel>>
}
