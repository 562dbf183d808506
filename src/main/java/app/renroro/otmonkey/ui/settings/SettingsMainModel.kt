/*
 * A settings row: a title, a changeable shown value, and its click type.
 */
package app.renroro.otmonkey.ui.settings

data class SettingsMainModel(
    val title: String,
    var value: String,
    val type: SettingsClickType
)
