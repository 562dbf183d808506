/*
 * Defines the three kinds of entry held in FavoritesModel.type.
 */
package app.renroro.otmonkey.models

enum class FavouriteType {
    TITLE, HEADER, ITEM
}
