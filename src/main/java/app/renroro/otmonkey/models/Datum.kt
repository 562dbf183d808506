/*
 * Holds one price record mapped from JSON by Gson, with open, high, low and close prices, two
 * volumes, a time and a conversion symbol and type.
 */
package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

/**
 * Only high and time are nullable; Gson sets fields by reflection, so the others can still receive
 * null.
 */
data class Datum(
    @SerializedName("close")
    val close: Double,
    @SerializedName("conversionSymbol")
    val conversionSymbol: String,
    @SerializedName("conversionType")
    val conversionType: String,
    @SerializedName("high")
    val high: Double?,
    @SerializedName("low")
    val low: Double,
    @SerializedName("open")
    val open: Double,
    @SerializedName("time")
    val time: Int?,
    @SerializedName("volumefrom")
    val volumefrom: Double,
    @SerializedName("volumeto")
    val volumeto: Double
)
