/*
 * Holds one rate entry deserialized by Gson; amount, value and date stay strings, change may be
 * null, and isIB is a plain flag.
 */
package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

data class ExchangerateIBModel(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("change")
    val change: String?,
    @SerializedName("code")
    val code: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("isIB")
    val isIB: Boolean,
    @SerializedName("value")
    val value: String
)
