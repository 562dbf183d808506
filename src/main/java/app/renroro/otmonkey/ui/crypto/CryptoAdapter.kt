/*
 * Shows a fixed list of CryptoModel rows in a RecyclerView. Each row gets the coin image loaded by
 * Glide, its name, code and value, and a change text colored by its sign. Tapping a row navigates
 * to the charts destination with the coin's name and code. The list is passed in at construction
 * and the adapter never changes it, so showing new data means creating a new adapter.
 */
package app.renroro.otmonkey.ui.crypto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentCryptoItemBinding
import app.renroro.otmonkey.models.CryptoModel
import com.bumptech.glide.Glide

class CryptoAdapter(private val list: List<CryptoModel>) : RecyclerView.Adapter<CryptoAdapter.Holder>() {

    class Holder(val binding: FragmentCryptoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The row is inflated without a parent, so the layout_width and layout_height on the row
         * root in XML are not applied.
         */
        return Holder(FragmentCryptoItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val item = list[position]
        holder.binding.apply {

            Glide
                .with(holder.itemView.context)
                .load(item.urlImage)
                .into(imgCrypto)
            txtName.text = item.name
            txtCode.text = item.code

            txtValue.text = "${item.value} $"

            // Only a change string that starts with '+' is green. For example, "+2.5%" is green,
            // while "-1.2%", "0.0%", an empty string and null are all red.
            val color = if (item.change?.firstOrNull() == '+') {
                R.color.colorGreen
            } else {
                R.color.colorRed
            }

            txtChange.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, color
                )
            )

            // A null change shows as empty text, and the color step above has already made it red.
            txtChange.text = item.change ?: ""

            // Any exception from finding the NavController or navigating is printed instead of
            // crashing the app. One example is the action not existing from the current
            // destination.
            root.setOnClickListener { v ->

                try {                    v.findNavController()
                        .navigate(
                            R.id.action_cryptoFragment_to_chartsFragment,
                            bundleOf(
                                "coin_name" to item.name,
                                "coin_code" to item.code,

                                )
                        )
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
