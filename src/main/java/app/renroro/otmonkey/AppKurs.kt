/*
 * Sets up dependency injection when the Android application starts. One Koin module provides a
 * shared OkHttp client, Storage, Gson and a Retrofit-built Api, and builds a new view model each
 * time one is requested. onCreate must run startKoin before any component asks Koin for these
 * objects. The Api is built from the one client and Gson, so the timeout and any redirect
 * interceptor apply to every API call.
 */
package app.renroro.otmonkey

import android.app.Application
import app.renroro.otmonkey.network.Api
import app.renroro.otmonkey.storage.Storage
import app.renroro.otmonkey.ui.allcurrencies.AllCurrenciesViewModel
import app.renroro.otmonkey.ui.converter.ConverterViewModel
import app.renroro.otmonkey.ui.crypto.ChartsViewModel
import app.renroro.otmonkey.ui.crypto.CryptoViewModel
import app.renroro.otmonkey.ui.exchangers.ExchangersViewModel
import app.renroro.otmonkey.ui.home.HomeViewModel
import app.renroro.otmonkey.ui.resources.ResourcesViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Suppress("unused")
class AppKurs : Application() {

    /**
     * Each single entry is built on first use and then reused; each factory entry builds a new
     * view model on every injection, and each get() is resolved by parameter type from the entries
     * here.
     */
    private val mainModule = module {
        single { createOkHTTPClient() }
        single { Storage() }
        single { createGsonInstance() }
        single { createAPIInstance(Api::class.java, get(), get()) }
        factory { HomeViewModel(get(), get()) }
        factory { ExchangersViewModel(get(), get()) }
        factory { ConverterViewModel(get(), get()) }
        factory { ResourcesViewModel(get(), get()) }
        factory { AllCurrenciesViewModel(get(), get()) }
        factory { CryptoViewModel(get()) }
        factory { ChartsViewModel(get()) }
    }

    private fun createGsonInstance(): Gson = GsonBuilder().create()

    /**
     * Retrofit generates the Api implementation, joining its relative paths to the base URL and
     * decoding responses with the shared Gson.
     */
    private fun <T> createAPIInstance(clazz: Class<T>, client: OkHttpClient, gson: Gson): T =
        Retrofit.Builder()
            .baseUrl("https://www.rates-service.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(clazz)

    /**
     * A value of otmonkey.server that is not a valid URL makes toHttpUrl throw, so building the
     * client fails.
     */
    private fun createOkHTTPClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Only the connect timeout is set, to ten seconds; read and write timeouts keep OkHttp
        // defaults.
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS)
        // Set to http://host:port, this system property sends every request to that server with
        // the path and query unchanged; unset, the hosts in the URLs are called.
        System.getProperty("otmonkey.server")?.toHttpUrl()?.let { server ->
            builder.addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // Koin can be started only once per process, so this belongs in Application.onCreate,
        // which runs before any activity.
        startKoin {
            androidLogger()
            androidContext(baseContext)
            modules(mainModule)
        }
    }
}
