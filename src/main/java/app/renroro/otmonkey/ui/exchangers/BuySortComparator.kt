/*
 * Orders exchangers by the buy rate each quotes for one currency code, lowest first.
 */
package app.renroro.otmonkey.ui.exchangers

import app.renroro.otmonkey.models.ExchangersModel
import kotlin.comparisons.compareValues

class BuySortComparator(private val selectCode: String) : Comparator<ExchangersModel> {
    override fun compare(o1: ExchangersModel, o2: ExchangersModel): Int {
        // first throws if an exchanger lacks the code, so the list must be filtered to exchangers
        // quoting it.
        val leftItem = o1.currency.first { it.code == selectCode }.buy.toDouble()
        val rightItem = o2.currency.first { it.code == selectCode }.buy.toDouble()
        return compareValues(leftItem, rightItem)
    }
}
