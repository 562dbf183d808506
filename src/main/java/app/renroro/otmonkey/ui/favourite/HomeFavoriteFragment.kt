/*
 * Shows a list of favourite entries from storage in a RecyclerView and adds a menu whose done
 * action goes back. When the view is created, it loads only the favourites and builds a
 * HomeFavoritesAdapter in that mode. When the adapter's header buttons are tapped, they call
 * onHeaderClick. That reloads the list for the chosen filter and swaps in a new adapter.
 */
package app.renroro.otmonkey.ui.favourite

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentHomeFavoritesBinding
import app.renroro.otmonkey.models.FavoritesModel
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Implements HeaderClick so taps on the adapter's header buttons come back to this fragment.
 */
class HomeFavoriteFragment : BaseFragment(R.layout.fragment_home_favorites),
    HomeFavoritesAdapter.HeaderClick {

    private val binding: FragmentHomeFavoritesBinding by viewBinding(FragmentHomeFavoritesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_favorite, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when(menuItem.itemId) {
            R.id.action_done -> {
                // The done action hands off to the activity's back handling, and returning true
                // marks the item as handled.
                requireActivity().onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(menuItem)
            }
        }
    }

    override fun onDestroy() {
        // Asks the activity to rebuild its menu once this fragment's menu_favorite entries no
        // longer apply.
        requireActivity().invalidateOptionsMenu()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The screen opens in favourites-only mode, which matches the true later passed as the
        // adapter's onlyFavourite.
        val list = getList(true)

        binding.rvFavorites.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Passing converter as false makes item taps use the non-converter save and remove
            // calls. The list is copied into a mutable list because the adapter removes rows from
            // it.
            adapter = HomeFavoritesAdapter(false, list.toMutableList(), storage.currentCountry,
                this@HomeFavoriteFragment, true)
        }
    }

    private fun getList(onlyFavourite: Boolean) : List<FavoritesModel> {
        return storage.favourites(requireContext(), onlyFavourite)
    }

    override fun onHeaderClick(onlyFavourite: Boolean) {
        val list = getList(onlyFavourite)
        binding.rvFavorites.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // A whole new adapter is built because the adapter's onlyFavourite mode is fixed when
            // it is constructed.
            adapter = HomeFavoritesAdapter(false, list.toMutableList(), storage.currentCountry,
                this@HomeFavoriteFragment, onlyFavourite)
        }
    }
}
