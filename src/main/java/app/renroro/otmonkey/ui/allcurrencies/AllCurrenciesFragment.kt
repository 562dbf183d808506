/*
 * Shows the exchange rates for the stored country in a pull-to-refresh list. A fetch starts when
 * the view is created, and the view model's LiveData drives the screen. loaded toggles the refresh
 * spinner, and each data emission replaces the adapter with one built from the new list. Pulling
 * down repeats the same fetch.
 */
package app.renroro.otmonkey.ui.allcurrencies

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentAllCurrenciesBinding
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject

class AllCurrenciesFragment : BaseFragment(R.layout.fragment_all_currencies) {
    /**
     * Binds to the view BaseFragment already inflated instead of inflating again, so it is usable
     * only after onCreateView returns.
     */
    private val binding by viewBinding { _: AllCurrenciesFragment ->
        FragmentAllCurrenciesBinding.bind(requireView())
    }
    private val viewModel: AllCurrenciesViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getData()
        with(binding) {
            rvAllCurrencies.layoutManager = LinearLayoutManager(requireContext())
            // Observers are tied to viewLifecycleOwner so they stop with the view and are not
            // stacked up when the view is recreated.
            viewModel.loaded.observe(viewLifecycleOwner) {
                swipeAllCurrenciesRefreshLayout.isRefreshing = it
            }
            viewModel.data.observe(viewLifecycleOwner) {
                // A new adapter is built on every emission, and the symbol and name maps are
                // reloaded from Const each time.
                rvAllCurrencies.adapter = AllCurrenciesAdapter(
                    it,
                    Const.getSymbols(requireContext()),
                    Const.getNames(requireContext()),
                    storage
                )
            }
            swipeAllCurrenciesRefreshLayout.setOnRefreshListener { viewModel.getData() }
        }
    }
}
