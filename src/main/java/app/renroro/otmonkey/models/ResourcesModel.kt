/*
 * Gson fills one resource quote from JSON keys of the same names; every value stays a string, and
 * only change may be null.
 */
package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

data class ResourcesModel(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("change")
    val change: String?,
    @SerializedName("code")
    val code: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
