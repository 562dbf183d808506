package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

/**
 * value is a USD price kept as a string. change and urlImage may be null.
 */
data class CryptoModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("change")
    val change: String?,
    @SerializedName("date")
    val date: String,
    @SerializedName("urlImage")
    val urlImage: String?
)
