/*
 * Shows one row per currency in the converter and keeps every row's amount in step with the one
 * the user is typing in. Tapping a row gives that row's holder the only live `callback` among the
 * attached rows, and the text watcher built in `onCreateViewHolder` feeds each typed value into
 * it. The callback stores the value and calls the two-argument `recalculate`, which reports a
 * converted amount through `update` and rewrites every other row's `sum`. The one-argument
 * `recalculate` goes the other way, deriving all row amounts from a single value. Redraws are
 * posted to `recyclerView` so they run after the current event returns.
 */
package app.renroro.otmonkey.ui.converter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.convertActions
import app.renroro.otmonkey.databinding.FragmentConverterNewItemBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.models.ExchangerateModel
import java.text.DecimalFormat

class ConverterAdapter(
    val list: MutableList<ExchangerateModel>,
    private val names: Map<String, String>,
    private val manager: InputMethodManager,
    private val recyclerView: RecyclerView,
    private val mainEdit: AppCompatEditText,
    private val update: (Double) -> Unit,
) : RecyclerView.Adapter<ConverterAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            FragmentConverterNewItemBinding.inflate(
                LayoutInflater.from(parent.context)
            ),
        ).also { holder ->
            holder.binding.etSum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only the focused field reacts, so text set on other rows by rebinding cannot
                // start a new round of recalculation.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (holder.binding.etSum.hasFocus()) {
                            // Tag "11" marks text set from code, which must not trigger a recalculation
                            if (holder.binding.etSum.tag != "11") {
                                val tmp = it.toString()
                                // Strip a leading zero such as "05" -> "5"
                                if (tmp.length == 2 && tmp.first() == '0' && !tmp.contains(".") && !tmp.contains(",")) {
                                    val clear = tmp.substring(1, tmp.length)
                                    // This `setText` runs the watcher again with "5", which then
                                    // goes through the else branch and invokes the callback a
                                    // second time.
                                    holder.binding.etSum.setText(clear)
                                    holder.binding.etSum.setSelection(clear.length)
                                    holder.callback?.invoke(clear.toDouble())
                                } else {
                                    // Empty text counts as 0, a comma as the decimal point; a lone separator
                                    // leaves the other rows unchanged.
                                    (if (tmp.isEmpty()) 0.0 else tmp.replace(',', '.').toDoubleOrNull())?.let {
                                        holder.callback?.invoke(it)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val element: ExchangerateModel = list[position]
        holder.binding.run {
            imgCurrency.loadImage(element.code)
            txtCode.text = element.code
            txtName.text = names[element.code] ?: ""
            // The tag is set only around `setText`, so the watcher ignores this text from code.
            etSum.tag = "11"
            etSum.setText(
                if (element.sum <= 0.0) {
                    "0"
                } else {
                    // Shows at most four decimals, for example 1.23456 as "1.2346". The separator
                    // follows the locale, which the watcher's comma handling accepts.
                    DecimalFormat("#.####").format(element.sum)
                }
            )
            etSum.tag = null

            viewToClick.setOnClickListener {
                // Stops the main field from taking focus back while this row is being edited.
                mainEdit.isFocusable = false
                mainEdit.isFocusableInTouchMode = false

                // Clears the callback on attached rows so that only the tapped row drives
                // recalculation. Any exception raised for an index is ignored.
                list.indices.forEach {
                    try {
                        (recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) as? Holder)?.callback =
                            null
                    } catch (ex: Exception) {
                    }
                }
                holder.callback = {
                    list[position].sum = it
                    recalculate(sum = it, converter = element)
                }
                // Zeroes every other row and passes 0 to `update` before the user types.
                recalculate(sum = 0.0, converter = element)
                etSum.isFocusable = true
                etSum.requestFocus()
            }

            etSum.convertActions(manager)
        }
    }

    class Holder(val binding: FragmentConverterNewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var callback: ((Double) -> Unit)? = null
    }

    /**
     * Treats `sum` as an amount of `converter`'s currency. `update` receives `sum` times its
     * `converterValue`. Each other row gets `sum * converter.converterValue /
     * current.converterValue`, so sum 10, values 2 and 4 give 5. The tapped row keeps its own
     * `sum`.
     */
    fun recalculate(sum: Double, converter: ExchangerateModel) {
        update.invoke(sum * converter.converterValue)
        list.filterNot { it.code == converter.code }.forEach { current: ExchangerateModel ->
            val multi = converter.converterValue / current.converterValue
            val index = list.indexOf(current)
            list[index].sum = sum * multi
            recyclerView.post { notifyItemChanged(index) }
        }
    }

    /**
     * Sets every row to `sum` divided by its `converterValue`, so 100 with a value of 4 gives 25,
     * and then redraws the whole list.
     */
    fun recalculate(sum: Double) {
        list.forEachIndexed { index, current: ExchangerateModel ->
            list[index].sum = sum / current.converterValue
        }
        recyclerView.post { notifyDataSetChanged() }
    }

}
