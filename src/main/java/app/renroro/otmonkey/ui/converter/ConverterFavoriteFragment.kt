/*
 * Lists the converter's currencies with `HomeFavoritesAdapter` in converter mode and lets the user
 * switch between favourites only and the full list. The list starts with favourites only. Each
 * header click fetches a new list through `storage.converts` and installs a fresh adapter. The
 * done menu item leaves the screen by going back.
 */
package app.renroro.otmonkey.ui.converter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentHomeFavoritesBinding
import app.renroro.otmonkey.ui.BaseFragment
import app.renroro.otmonkey.ui.favourite.HomeFavoritesAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class ConverterFavoriteFragment : BaseFragment(R.layout.fragment_home_favorites),
    HomeFavoritesAdapter.HeaderClick {

    private val binding by viewBinding<FragmentHomeFavoritesBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_favorite, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_done -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onDestroy() {
        // Asks the activity to rebuild its options menu once this fragment, which added
        // `menu_favorite`, is going away.
        requireActivity().invalidateOptionsMenu()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val list = getList(true)
        binding.rvFavorites.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = HomeFavoritesAdapter(
                converter = true,
                list = list.toMutableList(),
                country = storage.currentCountry,
                callback = this@ConverterFavoriteFragment,
                onlyFavourite = true
            )
        }
    }

    /**
     * `onlyFavourite` decides whether `storage.converts` returns only the favourite entries.
     */
    private fun getList(onlyFavourite: Boolean) =
        storage.converts(requireContext(), onlyFavourite)

    /**
     * Replaces the layout manager and adapter rather than updating the old adapter, so the new
     * list starts from a fresh adapter state.
     */
    override fun onHeaderClick(onlyFavourite: Boolean) {
        val list = getList(onlyFavourite)
        binding.rvFavorites.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = HomeFavoritesAdapter(
                converter = true,
                list = list.toMutableList(),
                country = storage.currentCountry,
                callback = this@ConverterFavoriteFragment,
                onlyFavourite = onlyFavourite
            )
        }
    }

}
