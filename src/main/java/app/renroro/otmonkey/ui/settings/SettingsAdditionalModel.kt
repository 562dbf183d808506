/*
 * Holds an additional settings row's label and the drawable resource id for its icon.
 */
package app.renroro.otmonkey.ui.settings

data class SettingsAdditionalModel(val title:String,val image:Int)
