/*
 * Shows a list of exchange rates for the current country. The toolbar flag opens a country picker,
 * and a menu item navigates to another destination. Setup is posted to the root view. It restores
 * or seeds the country, locale and currency dictionary in TinyDB, requests rates, and then
 * observes the view model's rate and loading LiveData. Picking a country writes it to both the
 * shared storage and TinyDB, then reloads the rates and the flag.
 */
package app.renroro.otmonkey.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.CountryListDialogFragment
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentHomeBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.storage.TinyDB
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment(R.layout.fragment_home), CountryListDialogFragment.Listener {

    internal val binding by viewBinding(FragmentHomeBinding::bind)
    val viewModel by viewModel<HomeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs in a posted message rather than directly, so it executes after this call
        // returns, once the view is attached.
        binding.root.post {
            main.viewCustomToolbar.findViewById<ImageView>(R.id.imgCountry)
                .setOnClickListener {
                    // The picker is skipped while the activity is finishing, and any exception
                    // from show is only printed.
                    if (!requireActivity().isFinishing) {
                        try {
                            CountryListDialogFragment
                                .newInstance(storage.currentCountry)
                                .show(childFragmentManager, "dialog")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            // loadConfig fills storage.currentCountry before rates are requested and before the
            // adapter below reads it to look up its symbol.
            loadConfig()

            getRates()

            val symbols: Map<String, String> = Const.getSymbols(requireContext())

            viewModel.ratesLiveData.observe(viewLifecycleOwner) {
                // Each emission replaces the layout manager and adapter instead of updating the
                // existing ones. The symbol falls back to "" when the current country has no entry
                // in the map.
                binding.rvRates.layoutManager = LinearLayoutManager(requireContext())
                binding.rvRates.setHasFixedSize(true)
                binding.rvRates.adapter = HomeRatesAdapter(it, symbols[storage.currentCountry] ?: "")
            }
            viewModel.loaded.observe(viewLifecycleOwner) {
                // The loaded value drives the refresh spinner directly, so true keeps it spinning.
                binding.swipeHomeRefreshLayout.isRefreshing = it
            }
            binding.swipeHomeRefreshLayout.setOnRefreshListener {
                getRates()
            }
        }
    }

    private fun getRates() {
        viewModel.getRates(requireContext())
    }

    override fun onCountryItemClicked(code: String) {
        // The code is saved in memory and in TinyDB, so loadConfig restores it on the next start.
        storage.currentCountry = code
        TinyDB(requireActivity()).putString(Const.CURRENT_COUNTRY, code)
        getRates()
        loadFlagIcon()
    }

    private fun loadFlagIcon() {
        val imgFlag = main.viewCustomToolbar.findViewById<ImageView>(R.id.imgCountry)
        imgFlag.loadImage(storage.currentCountry)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and menu_home is not shown.
        setHasOptionsMenu(true)
    }

    private fun loadConfig() {
        val db = TinyDB(requireContext())
        // An empty stored value counts as unset. On a first run, the default country is both saved
        // and used.
        if (db.getString(Const.CURRENT_COUNTRY).isNotEmpty()) {
            storage.currentCountry = db.getString(Const.CURRENT_COUNTRY)
        } else {
            val code = Const.getDefaultCountry()
            db.putString(Const.CURRENT_COUNTRY, code)
            storage.currentCountry = code
        }

        if (db.getString(Const.CURRENT_LOCALE).isEmpty()) {
            db.putString(
                Const.CURRENT_LOCALE,
                if (Locale.getDefault().language != "ru") "en" else "ru"
            )
        }

        loadFlagIcon()

        // The dictionary is copied from assets only when absent, and later runs return here
        // without reading the file.
        if (db.getString(Const.CURRENCIES_DICTIONARY).isNotEmpty()) {
            return
        }
        val json = requireActivity().assets.open("currencies.json").bufferedReader()
            .use { it.readText() }
        db.putString(Const.CURRENCIES_DICTIONARY, json)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_home, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Both the success and failure branches return true, so the item counts as handled
            // even if navigation throws.
            R.id.action_change -> try {
                findNavController().navigate(R.id.action_navigation_home_to_homeFavoriteFragment)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onDestroy() {
        // Asks the activity to rebuild its options menu as this fragment is destroyed.
        requireActivity().invalidateOptionsMenu()
        super.onDestroy()
    }
}
