/*
 * Holds one rate entry read by Gson, with the same string fields as ExchangerateIBModel except
 * isIB.
 */
package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

/**
 * converterValue and sum have no JSON name mapping, are mutable and start at 0.0, so they can be
 * filled in after parsing.
 */
data class ExchangerateModel(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("change")
    val change: String?,
    @SerializedName("code")
    val code: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("value")
    val value: String,
    var converterValue: Double = 0.0,
    var sum: Double = 0.0
)
