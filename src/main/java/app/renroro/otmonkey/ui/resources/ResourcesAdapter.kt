/*
 * Binds a fixed list of ResourcesModel items into rows of the home-rate item layout for a
 * RecyclerView. Each row shows the item's code, change, date and value, loads an image keyed by
 * the code, and marks the change as up and green or down and red by its leading sign. The list is
 * kept as given, and the fragment builds a new adapter for each data update instead of changing
 * this one.
 */
package app.renroro.otmonkey.ui.resources

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentHomeRateItemBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.models.ResourcesModel

class ResourcesAdapter(private val list: List<ResourcesModel>) :
    RecyclerView.Adapter<ResourcesAdapter.RHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RHolder {
        return RHolder(
            FragmentHomeRateItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun onBindViewHolder(holder: RHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            imgCurrency.loadImage(item.code)
            txtChange.text = item.change
            txtCode.text = item.code
            txtDate.text = item.date
            // For example, a value of 12.5 gives "12.5 $"; trim only strips outer whitespace.
            txtValue.text =
                "${item.value} $".trim()



            // "+1.2" picks ic_up, while "-0.4", an empty string or null all pick ic_down.
            val resId = if (item.change?.firstOrNull() == '+') R.drawable.ic_up else R.drawable.ic_down
            // The icon is hidden for a null change, so the down fallback only shows for a non-null
            // change that lacks a leading '+'.
            imgIndex.isVisible = item.change != null
            imgIndex.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, resId))

            // This uses the same '+' test as the icon, so a null change colours its empty text
            // red.
            val colorRes = if (item.change?.firstOrNull() == '+') R.color.colorGreen else R.color.colorRed
            txtChange.setTextColor(ContextCompat.getColor(holder.itemView.context, colorRes))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class RHolder(val binding: FragmentHomeRateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
