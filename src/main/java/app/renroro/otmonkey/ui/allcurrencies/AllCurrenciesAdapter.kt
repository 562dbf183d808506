/*
 * Binds exchange-rate entries to rows showing the rate line, currency code, name, image, date and
 * an optional change indicator. Currency symbols and names are looked up by code in maps from the
 * caller. The target symbol comes from storage.currentCountry, read each time a row is bound, so a
 * country change shows up in rows bound afterwards.
 */
package app.renroro.otmonkey.ui.allcurrencies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentAllcurrenciesItemBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.storage.Storage

/**
 * The list is held as given, and nothing here updates it, so new data needs a new adapter.
 */
class AllCurrenciesAdapter(
    private val list: List<ExchangerateModel>,
    private val symbols: Map<String, String>,
    private val names: Map<String, String>,
    private val storage: Storage
) : RecyclerView.Adapter<AllCurrenciesAdapter.Holder>() {
    class Holder(val binding: FragmentAllcurrenciesItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Inflated with no parent, so the item root's layout width and height attributes are not
         * applied.
         */
        return Holder(FragmentAllcurrenciesItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        with(holder.binding) {
            // A code missing from symbols prints as "null". For example, amount 1 and code USD
            // with no entry gives "1 null = …".
            txtValue.text =
                "${item.amount} ${symbols[item.code]} = ${item.value} ${symbols[storage.currentCountry]}"
            txtCode.text = item.code
            txtName.text = names[item.code]
            imgCurrency.loadImage(item.code)
            txtDate.text = item.date
            // A null or empty change hides both the text and the arrow. Visibility is set on both
            // paths because recycled holders keep the state of the row they showed before.
            if (item.change?.isNotEmpty() == true) {
                txtChange.visibility = View.VISIBLE
                imgIndex.visibility = View.VISIBLE
                txtChange.text = item.change
                // Only the first character picks the style. "-" gives red with a down arrow, "+"
                // gives green with an up arrow, and anything else, for example "0.00", gives green
                // with a checkmark.
                when (item.change.substring(0, 1)) {
                    "-" -> {
                        txtChange.setTextColor(
                            ContextCompat.getColor(
                                txtChange.context,
                                R.color.colorRed
                            )
                        )
                        imgIndex.setImageResource(R.drawable.ic_down)
                    }
                    "+" -> {
                        txtChange.setTextColor(
                            ContextCompat.getColor(
                                txtChange.context,
                                R.color.colorGreen
                            )
                        )
                        imgIndex.setImageResource(R.drawable.ic_up)
                    }
                    else -> {
                        txtChange.setTextColor(
                            ContextCompat.getColor(
                                txtChange.context,
                                R.color.colorGreen
                            )
                        )
                        imgIndex.setImageResource(R.drawable.ic_checkmark)
                    }

                }
            } else {
                txtChange.visibility = View.GONE
                imgIndex.visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = list.size
}
