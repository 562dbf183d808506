/*
 * Gson fills one exchanger's record from JSON keys of the same names, including a list of
 * per-currency buy and sell quotes; only urlImage may be null.
 */
package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExchangersModel(
    @SerializedName("contacts")
    val contacts: String,
    @SerializedName("currency")
    val currency: List<Currency>,
    @SerializedName("name")
    val name: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("urlImage")
    val urlImage: String?
) : Serializable {
    /**
     * Currency is also Serializable, because Java serialization of an ExchangersModel has to
     * serialize every element of its currency list as well.
     */
    data class Currency(
        @SerializedName("buy")
        val buy: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("sell")
        val sell: String
    ) : Serializable
}
