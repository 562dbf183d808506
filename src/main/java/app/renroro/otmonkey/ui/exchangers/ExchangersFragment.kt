/*
 * Shows a list of exchangers from ExchangersViewModel, refreshes it on swipe and opens the detail
 * screen when a row is tapped. Sorting takes two bottom sheets in turn. The sort menu item opens
 * the first sheet with the buy and sell options, and that choice sets viewModel.buy. The second
 * sheet then lists currency names, and picking one swaps in the list that viewModel.selectedCode
 * returns. Both sheets report back through the Listener methods, because they are shown on
 * childFragmentManager.
 */
package app.renroro.otmonkey.ui.exchangers

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentExchangersBinding
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExchangersFragment : BaseFragment(R.layout.fragment_exchangers),
    ExchangersSortDialogFragment.Listener {
    private val binding by viewBinding<FragmentExchangersBinding>()
    private val viewModel: ExchangersViewModel by viewModel()
    /**
     * Passes the tapped model under the key "data" to the detail destination; bundleOf throws
     * IllegalArgumentException if ExchangersModel is not a type a Bundle can hold.
     */
    private val callback: (ExchangersModel) -> Unit = { data ->
        findNavController().navigate(
            R.id.action_navigation_exchangers_to_detailExchangersFragment,
            bundleOf("data" to data)
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_exchangers, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_sort) {
            val list: MutableList<String> = ArrayList()

            list.add(getString(R.string.s_profitable_buy))
            list.add(getString(R.string.s_profitable_sell))

            // An exception from showing the sheet is only printed, so the menu tap then does
            // nothing visible.
            try {
                ExchangersSortDialogFragment.newInstance(
                    list, "ex_type"
                ).show(childFragmentManager, "dialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        // Asks the activity to rebuild its options menu once this fragment, which added the sort
        // item, is gone.
        requireActivity().invalidateOptionsMenu()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including returning from the detail screen, so the list is
        // reloaded each time.
        viewModel.getData(requireContext())
        viewModel.data.observe(viewLifecycleOwner) { list ->
            rvExchangers.layoutManager = LinearLayoutManager(requireContext())
            rvExchangers.setHasFixedSize(true)
            rvExchangers.adapter = ExchangersAdapter(list.orEmpty(), storage.currentCountry, callback)
        }
        // The value of loaded drives the spinner directly, so true shows it and false hides it.
        viewModel.loaded.observe(viewLifecycleOwner) { b ->
            swipeExchangersRefreshLayout.isRefreshing = b
        }
        swipeExchangersRefreshLayout.setOnRefreshListener(OnRefreshListener {
            viewModel.getData(requireContext())
        })
    }

    /**
     * position is the row tapped in the currency list that onSortTypeClicked opens, so it indexes
     * viewModel.currencyNames.
     */
    override fun onItemClicked(position: Int) = with(binding) {
        val list = viewModel.selectedCode(position)

        // A null result from selectedCode shows an empty list rather than keeping the old rows.
        rvExchangers.adapter = ExchangersAdapter(list.orEmpty(), storage.currentCountry, callback)
    }

    override fun onSortTypeClicked(position: Int) {
        // Position 0 is the first option added in onOptionsItemSelected (buy); any other position
        // means sell.
        viewModel.buy = position == 0

        ExchangersSortDialogFragment.newInstance(
            viewModel.currencyNames(requireContext()),
            "ex_currency_type"
        ).show(childFragmentManager, "dialog")
    }
}
