@file:JvmName("TradingChartFragmentKt")

package app.renroro.otmonkey.ui.tradingchart

import android.content.Context
import android.content.res.Configuration

fun Context.isDarkThemeOn(): Boolean {
    // Only the night bits of uiMode are compared, so both UNDEFINED and NO count as light.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
