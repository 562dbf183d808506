/*
 * Shows one row per currency of an exchanger in a RecyclerView. onBindViewHolder reads the entry
 * at the given position and fills the row's image, code and buy and sell lines, adding the unit
 * string that was passed in at construction.
 */
package app.renroro.otmonkey.ui.exchangers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentDetailexchangerItemBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.models.ExchangersModel

class DetailExchangerAdapter(
    private val list: List<ExchangersModel.Currency>, private val currency: String
) : RecyclerView.Adapter<DetailExchangerAdapter.Holder>() {

    class Holder(val binding: FragmentDetailexchangerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(FragmentDetailexchangerItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = list[position]
        holder.binding.imgCurrency.loadImage(model.code)
        holder.binding.txtCode.text = model.code
        // The line is built as label, colon, rate, space and unit. For example, a label "Buy", a
        // rate "12.5" and a unit "S" give "Buy: 12.5 S". The rate string is used exactly as
        // stored, with no number formatting.
        holder.binding.txtBuy.text =
            holder.itemView.context.getString(R.string.s_buy) + ": " + model.buy + " " + currency
        holder.binding.txtSell.text =
            holder.itemView.context.getString(R.string.s_sell) + ": " + model.sell + " " + currency
    }
}
