/*
 * One favourites-list entry; type marks it as a title, header or item, and only isFav can change.
 */
package app.renroro.otmonkey.models

import com.google.gson.annotations.SerializedName

data class FavoritesModel(@SerializedName("code") val code : String, @SerializedName("isFav") var isFav : Boolean, @SerializedName("name") val name : String, val type : FavouriteType)
