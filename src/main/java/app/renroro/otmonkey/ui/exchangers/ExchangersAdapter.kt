/*
 * Lists exchangers. Each row shows a logo loaded with Glide, the exchanger's name, and the buy and
 * sell rates of up to the first three currencies in fixed slots. Tapping a row passes its model to
 * the callback supplied by the owner.
 */
package app.renroro.otmonkey.ui.exchangers

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.databinding.FragmentExchangersItemBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.models.ExchangersModel
import com.bumptech.glide.Glide

/**
 * The currency string is appended to every rate. The callback receives the tapped ExchangersModel.
 */
class ExchangersAdapter(
    private val list: List<ExchangersModel>, private val currency: String, private val callback: (ExchangersModel)->Unit
) :
    RecyclerView.Adapter<ExchangersAdapter.ExchangersViewHolder>() {

    class ExchangersViewHolder(val binding: FragmentExchangersItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ExchangersViewHolder {
        return ExchangersViewHolder(
            FragmentExchangersItemBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                )
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ExchangersViewHolder, position: Int) {
        val model = list[position]
        val binding = holder.binding
        Glide.with(holder.itemView.context).load(model.urlImage).into(binding.imgExchanger)
        binding.txtExchangerName.text = model.name
        // Slots are filled by position, not by currency code: index 0 goes to the usd views, 1 to
        // eur and 2 to rub, and any entries after the third are not shown. For example, two
        // currencies show the usd and eur slots and hide rub. Visibility is set on every bind
        // because holders are recycled, and a row reused from a longer model would otherwise keep
        // a stale slot visible.
        binding.usdView.visibility = if (model.currency.isNotEmpty()) VISIBLE else GONE
        if (model.currency.isNotEmpty()) {
            binding.txtBuyUSD.text = model.currency[0].buy  + " " + currency
            binding.txtSellUSD.text = model.currency[0].sell  + " " + currency
            binding.rateUSDimageView.loadImage(model.currency[0].code)
        }
        binding.eurView.visibility = if (model.currency.size > 1) VISIBLE else GONE
        if (model.currency.size > 1) {
            binding.txtBuyEUR.text = model.currency[1].buy  + " " + currency
            binding.txtSellEUR.text = model.currency[1].sell + " " + currency
            binding.rateEURimageView.loadImage(model.currency[1].code)
        }
        binding.rubView.visibility = if (model.currency.size > 2) VISIBLE else GONE
        if (model.currency.size > 2) {
            binding.txtBuyRUB.text = model.currency[2].buy  + " " + currency
            binding.txtSellRUB.text = model.currency[2].sell + " " + currency
            binding.rateRUBimageView.loadImage(model.currency[2].code)
        }
        // The listener is replaced on each bind, so a recycled row reports its current model
        // rather than the one it was first bound to.
        holder.itemView.setOnClickListener {
            callback(model)
        }
    }
}
