/*
 * Shows a mixed list of section titles, rate rows and exchanger cards in a RecyclerView, choosing
 * a layout from each item's runtime type. getItemViewType maps a String to 0, the four rate model
 * types to 1 and ExchangersModel to 2. onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder casts both holder and item back using the same codes. The list and the currency
 * label are fixed when the adapter is built. The label is appended to every displayed price.
 */
package app.renroro.otmonkey.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentHomeRateItemBinding
import app.renroro.otmonkey.databinding.FragmentHomeRateTitleBinding
import app.renroro.otmonkey.databinding.FragmentExchangersItemBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.loadImageWithUrl
import app.renroro.otmonkey.models.CryptoModel
import app.renroro.otmonkey.models.ExchangerateIBModel
import app.renroro.otmonkey.models.ExchangerateModel
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.models.ResourcesModel
import com.bumptech.glide.Glide

class HomeRatesAdapter(
    private val list: List<Any>,
    private val currency: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = FragmentHomeRateTitleBinding.inflate(LayoutInflater.from(viewGroup.context))
                TitleViewHolder(binding)
            }
            1 -> {
                val binding = FragmentHomeRateItemBinding.inflate(LayoutInflater.from(viewGroup.context))
                HomeRatesViewHolder(binding)
            }
            2 -> {
                val binding = FragmentExchangersItemBinding.inflate(LayoutInflater.from(viewGroup.context))
                HomeExchangersViewHolder(binding)
            }
            else -> {
                // Any other code, including -1000 from getItemViewType, gets the exchanger layout,
                // but onBindViewHolder has no branch for it, so such a row is left unfilled.
                val binding = FragmentExchangersItemBinding.inflate(LayoutInflater.from(viewGroup.context))
                HomeExchangersViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is String -> 0
            // Each of these four types must also have a branch in onBindViewHolder's inner when,
            // or its row is inflated but never filled.
            list[position] is ExchangerateModel || list[position] is ExchangerateIBModel || list[position] is CryptoModel || list[position] is ResourcesModel -> 1
            list[position] is ExchangersModel -> 2
            else -> -1000
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Code 0 only comes from a String item, which always got a TitleViewHolder, so both
            // casts line up.
            0 -> (holder as TitleViewHolder).binding.txtTitle.text = list[position] as String
            1 -> {
                val myHolder = holder as HomeRatesViewHolder
                // This when has no else branch, so an item outside the four types listed for code
                // 1 leaves the row unbound.
                when (val model = list[position]) {
                    is ExchangerateModel -> {
                        val url = Const.imageUrlByCode(model.code)
                        update(myHolder, url, model.change, model.code, model.date, model.value)
                    }
                    is ExchangerateIBModel -> {
                        val url = Const.imageUrlByCode(model.code)
                        update(myHolder, url, model.change, model.code, model.date, model.value)
                    }
                    is CryptoModel -> {
                        // Crypto items carry their own image URL instead of building one from the
                        // code through Const.
                        update(myHolder, model.urlImage, model.change, model.code, model.date, model.value)
                    }
                    is ResourcesModel -> {
                        val url = Const.imageUrlByCode(model.code)
                        update(myHolder, url, model.change, model.code, model.date, model.value)
                    }
                }

            }
            2 -> {
                val model = list[position] as ExchangersModel
                val binding = (holder as HomeExchangersViewHolder).binding

                Glide.with(holder.itemView.context).load(model.urlImage).into(binding.imgExchanger)

                binding.txtExchangerName.text = model.name
                // Up to three currencies fill fixed USD, EUR and RUB slots by list position,
                // whatever their codes are. For example, two entries show the first two slots and
                // hide the RUB one. Visibility is set on every bind because recycled holders keep
                // the previous card's state.
                binding.usdView.visibility = if (model.currency.isNotEmpty()) View.VISIBLE else View.GONE
                if (model.currency.isNotEmpty()) {
                    binding.txtBuyUSD.text = "${model.currency[0].buy} $currency"
                    binding.txtSellUSD.text = "${model.currency[0].sell} $currency"
                    binding.rateUSDimageView.loadImage(model.currency[0].code)
                }

                binding.eurView.visibility = if (model.currency.size > 1) View.VISIBLE else View.GONE
                if (model.currency.size > 1) {
                    binding.txtBuyEUR.text = "${model.currency[1].buy} $currency"
                    binding.txtSellEUR.text = "${model.currency[1].sell} $currency"
                    binding.rateEURimageView.loadImage(model.currency[1].code)
                }

                binding.rubView.visibility = if (model.currency.size > 2) View.VISIBLE else View.GONE
                if (model.currency.size > 2) {
                    binding.txtBuyRUB.text = "${model.currency[2].buy} $currency"
                    binding.txtSellRUB.text = "${model.currency[2].sell} $currency"
                    binding.rateRUBimageView.loadImage(model.currency[2].code)
                }
            }
        }
    }

    class TitleViewHolder(val binding: FragmentHomeRateTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class HomeRatesViewHolder(val binding: FragmentHomeRateItemBinding) : RecyclerView.ViewHolder(binding.root)

    class HomeExchangersViewHolder(val binding: FragmentExchangersItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun update(
        holder: HomeRatesViewHolder,
        url: String?,
        change: String?,
        code: String?,
        date: String?,
        value: String?
    ) {
        val context = holder.itemView.context
        val color: Int
        val imgDrawId: Int

        /**
         * Only a change that starts with '+' counts as a rise. For example, "+0.4" gives green
         * with an up arrow, while "-0.1", an empty string or null gives red with a down arrow.
         */
        if (change?.firstOrNull() == '+') {
            color = R.color.colorGreen
            imgDrawId = R.drawable.ic_up
        } else {
            color = R.color.colorRed
            imgDrawId = R.drawable.ic_down
        }

        /**
         * A null URL is passed on as an empty string.
         */
        holder.binding.imgCurrency.loadImageWithUrl(url.orEmpty())
        holder.binding.txtChange.text = change
        holder.binding.txtCode.text = code
        holder.binding.txtDate.text = date
        /**
         * trim drops the trailing space when currency is empty, so "1.5 " becomes "1.5". A null
         * value still prints as "null".
         */
        holder.binding.txtValue.text = "$value $currency".trim()
        holder.binding.txtChange.setTextColor(ContextCompat.getColor(context, color))
        /**
         * The arrow is hidden only for a null change. An empty change still shows the down arrow.
         */
        holder.binding.imgIndex.visibility = if (change != null) View.VISIBLE else View.GONE
        holder.binding.imgIndex.setImageDrawable(ContextCompat.getDrawable(context, imgDrawId))
    }
}
