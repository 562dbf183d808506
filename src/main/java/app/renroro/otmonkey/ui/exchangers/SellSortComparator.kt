/*
 * Orders exchangers by the sell rate each quotes for one code, highest first, by swapping the
 * arguments to compareValues.
 */
package app.renroro.otmonkey.ui.exchangers

import app.renroro.otmonkey.models.ExchangersModel
import kotlin.comparisons.compareValues

// Descending order by sell rate
class SellSortComparator(private val selectCode: String) : Comparator<ExchangersModel> {
    override fun compare(o1: ExchangersModel, o2: ExchangersModel): Int {
        // Throws if an exchanger lacks the code.
        val rightItem = o2.currency.first { it.code == selectCode }.sell.toDouble()
        val leftItem = o1.currency.first { it.code == selectCode }.sell.toDouble()
        return compareValues(rightItem, leftItem)
    }
}
