/*
 * Action a main settings row performs when clicked, dispatched in SettingsAdapter.
 */
package app.renroro.otmonkey.ui.settings

enum class SettingsClickType {
    CHANGE_LANG,CHANGE_THEME,CHANGE_COUNTRY,CHANGE_FAVOURITES
}
