package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

/**
 * One answer of the coin-history server. data is null or empty when the server reports an error.
 */
data class CryptoHistoryModel(
    @SerializedName("Data")
    val data: List<Datum>?,
    @SerializedName("RateLimit")
    val rateLimit: RateLimit?
)
