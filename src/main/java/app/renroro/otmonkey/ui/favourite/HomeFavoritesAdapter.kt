/*
 * Renders a flat list of FavoritesModel entries as three kinds of row: a filter header, a title,
 * and an item with a star. Each entry's type decides its row kind. Tapping an item stores or
 * removes it as a favourite through Const, keyed by country and code, and then updates the
 * in-memory list. The header buttons do no filtering themselves; they report the chosen mode
 * through HeaderClick so the host can rebuild the list. The adapter changes the list it is given,
 * so HomeFavoriteFragment passes it a copy.
 */
package app.renroro.otmonkey.ui.favourite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentFavoriteItemBinding
import app.renroro.otmonkey.databinding.FragmentFavoriteItemTitleBinding
import app.renroro.otmonkey.databinding.FragmentFavoritesFilterHeaderBinding
import app.renroro.otmonkey.models.FavoritesModel
import app.renroro.otmonkey.models.FavouriteType

/**
 * The converter flag picks the converter or the plain Const storage calls. The onlyFavourite flag
 * decides both how a tap updates the list and which header button is highlighted.
 */
class HomeFavoritesAdapter(
    private val converter: Boolean,
    private val list: MutableList<FavoritesModel>,
    private val country: String,
    private val callback: HeaderClick,
    private val onlyFavourite: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType sets these codes from FavouriteType, and onCreateViewHolder reads them back
     * to choose a layout.
     */
    companion object {
        private const val CONTENT_TYPE = 0
        private const val TITLE_TYPE = 1
        private const val HEADER_TYPE = 2
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CONTENT_TYPE -> {
                val binding = FragmentFavoriteItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context)
                )
                FavoritesViewHolder(binding)
            }
            HEADER_TYPE -> {
                val binding = FragmentFavoritesFilterHeaderBinding.inflate(
                    LayoutInflater.from(viewGroup.context)
                )
                FavoritesHeaderViewHolder(binding)
            }
            else -> {
                val binding = FragmentFavoriteItemTitleBinding.inflate(
                    LayoutInflater.from(viewGroup.context)
                )
                TitleViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The model is read before the type check because all three row kinds use it.
        val model = list[position]
        if (getItemViewType(position) == CONTENT_TYPE) {
            val holder = viewHolder as FavoritesViewHolder
            holder.binding.apply {
                txtName.text = model.name

                val iconRes = if (model.isFav) R.drawable.ic_star_filled else R.drawable.ic_star
                imgStar.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        iconRes
                    )
                )
            }

            // The listener keeps the model and position as they were when the row was bound.
            viewHolder.itemView.setOnClickListener {
                // The current isFav flag decides the direction: false saves the entry and true
                // removes it.
                if (!model.isFav) {
                    if (!converter) {
                        Const.saveFavoriteCurrency(
                            holder.itemView.context,
                            country, model.code)
                    } else {
                        Const.saveFavoriteConverterCurrency(
                            holder.itemView.context,
                            country, model.code)
                    }
                } else {
                    if (!converter) {
                        Const.removeFavoriteCurrency(
                            holder.itemView.context,
                            country, model.code)
                    } else {
                        Const.removeFavoriteConverterCurrency(
                            holder.itemView.context,
                            country, model.code)
                    }
                }

                // In all-entries mode the flag is flipped in place and only this row is redrawn.
                // For example, tapping an entry whose isFav is false saves it, sets isFav to true
                // and shows the filled star.
                if (!onlyFavourite) {
                    list[position].isFav = !model.isFav
                    notifyItemChanged(position)
                } else if (model.isFav){
                    list.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        } else if (getItemViewType(position) == HEADER_TYPE) {
            val holder = viewHolder as FavoritesHeaderViewHolder
            // The highlighted button shows the current mode: btnOpened for favourites only and
            // btnClosed for all entries.
            if (onlyFavourite) {
                holder.binding.btnOpened.background = ContextCompat.getDrawable(
                    holder.itemView.context, R.drawable.round_button_switch)
                holder.binding.btnClosed.background = ContextCompat.getDrawable(
                    holder.itemView.context, android.R.color.transparent)
            } else {
                holder.binding.btnClosed.background = ContextCompat.getDrawable(
                    holder.itemView.context, R.drawable.round_button_switch)
                holder.binding.btnOpened.background = ContextCompat.getDrawable(
                    holder.itemView.context, android.R.color.transparent)
            }
            holder.binding.apply {
                // Header taps only report to the callback, and this adapter's list and mode stay
                // the same.
                btnClosed.setOnClickListener {
                    callback.onHeaderClick(false)
                }

                btnOpened.setOnClickListener {
                    callback.onHeaderClick(true)
                }
            }
        } else if (getItemViewType(position) == TITLE_TYPE) {
            val holder = viewHolder as TitleViewHolder
            holder.binding.txtTitle.text = model.name
        }
    }

    override fun getItemCount() = list.size

    /**
     * The when expression covers every FavouriteType, so each entry maps to a row kind. The
     * position must be a valid list index.
     */
    override fun getItemViewType(position: Int): Int {
        return when(list[position].type) {
            FavouriteType.TITLE -> TITLE_TYPE
            FavouriteType.ITEM -> CONTENT_TYPE
            FavouriteType.HEADER -> HEADER_TYPE
        }
    }


    class FavoritesViewHolder(val binding: FragmentFavoriteItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: FragmentFavoriteItemTitleBinding)
        : RecyclerView.ViewHolder(binding.root)

    class FavoritesHeaderViewHolder(val binding: FragmentFavoritesFilterHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * HomeFavoriteFragment implements this interface. True asks for favourites only and false asks
     * for all entries.
     */
    interface HeaderClick {
        fun onHeaderClick(onlyFavourite: Boolean)
    }

}
