/*
 * Shows the settings screen as a single RecyclerView list made of section header strings,
 * SettingsMainModel rows and SettingsAdditionalModel rows, and receives callbacks from the
 * country, theme and language pickers. init builds the list from the current country in storage
 * and the locale and theme saved in TinyDB, and it runs again whenever the country changes. A
 * theme change does not rebuild the list: it edits the theme row in place through the shared list
 * and refreshes only that item, so the row order built in init must stay fixed.
 */
package app.renroro.otmonkey.ui.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.CountryListDialogFragment
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentSettingsBinding
import app.renroro.otmonkey.storage.TinyDB
import app.renroro.otmonkey.ui.BaseFragment
import app.renroro.otmonkey.ui.home.HomeViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import java.util.Locale

class SettingsFragment :
    BaseFragment(R.layout.fragment_settings),
    CountryListDialogFragment.Listener,
    ThemeListDialogFragment.Listener,
    LanguageListDialogFragment.Listener {

    private val binding by viewBinding(FragmentSettingsBinding::bind)
    private val viewModel: HomeViewModel by inject()
    /**
     * Holds the same row objects the adapter shows, so changing a row's value here is seen by the
     * adapter.
     */
    private val list = mutableListOf<Any>()

    private fun init() {
        val mainList = arrayListOf<Any>()
        // Throws if no country's code equals the stored current country.
        val country = Const.getCountries(requireContext()).first { it.code == storage.currentCountry }
        mainList.add(SettingsMainModel(getString(R.string.s_country), country.name, SettingsClickType.CHANGE_COUNTRY))
        // The title lists the current country's saved currencies on a second line, e.g.
        // "Favourites\n[USD, EUR]".
        mainList.add(SettingsMainModel("${getString(R.string.s_favorite)}\n[${Const.getSavedCurrencies(requireContext(), storage.currentCountry).joinToString(", ")}]",
            getString(R.string.s_change), SettingsClickType.CHANGE_FAVOURITES))

        val tinyDB = TinyDB(requireContext())
        // A saved locale that is missing from the language map shows an empty value.
        mainList.add(SettingsMainModel(getString(R.string.s_language), Const.getLanguages()[tinyDB.getString(Const.CURRENT_LOCALE)] ?: "", SettingsClickType.CHANGE_LANG))
        // A stored 0 is treated as follow-system, and any value other than the three night modes
        // below shows an empty label.
        val theme = if (tinyDB.getInt(Const.CURRENT_THEME) == 0) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else tinyDB.getInt(Const.CURRENT_THEME)
        val themeValue = when (theme) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> getString(R.string.s_by_default)
            AppCompatDelegate.MODE_NIGHT_NO -> getString(R.string.s_light)
            AppCompatDelegate.MODE_NIGHT_YES -> getString(R.string.s_dark)
            else -> ""
        }
        mainList.add(SettingsMainModel(getString(R.string.s_theme), themeValue, SettingsClickType.CHANGE_THEME))

        val additionalList = arrayListOf<Any>()
        additionalList.add(SettingsAdditionalModel(getString(R.string.s_rate_app), R.drawable.ic_heart))
        additionalList.add(SettingsAdditionalModel(getString(R.string.policy), R.drawable.ic_policy))
        additionalList.add(SettingsAdditionalModel(getString(R.string.s_share_app), R.drawable.ic_share))

        val fullList = arrayListOf<Any>()
        fullList.add(getString(R.string.s_main_settings))
        fullList.addAll(mainList)
        fullList.add(getString(R.string.s_additional_settings))
        fullList.addAll(additionalList)
        // trailing empty item
        fullList.add("")

        // Cleared first so that a rebuild after a country change does not leave the old rows in
        // front of the new ones.
        list.clear()
        list.addAll(fullList)
        binding.rvSettings.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettings.adapter = SettingsAdapter(fullList, this)
    }

    /**
     * Saves the chosen country to both storage and TinyDB and reloads rates. It then rebuilds the
     * whole list, because the country row and the favourites title both depend on the country.
     */
    override fun onCountryItemClicked(code: String) {
        storage.currentCountry = code
        TinyDB(requireActivity()).putString(Const.CURRENT_COUNTRY, code)
        viewModel.getRates(requireContext())
        init()
    }

    /**
     * The chosen index maps 0 to follow-system, 1 to light and 2 to dark, and the mode is saved,
     * applied app-wide and written into the theme row. Any other index changes nothing but still
     * refreshes row 4.
     */
    override fun onThemeClicked(theme: Int) {
        // theme row: header, country, favourites, language, theme
        val data = list[4] as SettingsMainModel
        val tinyDB = TinyDB(requireContext())
        when (theme) {
            0 -> {
                tinyDB.putInt(Const.CURRENT_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                data.value = getString(R.string.s_by_default)
            }
            1 -> {
                tinyDB.putInt(Const.CURRENT_THEME, AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                data.value = getString(R.string.s_light)
            }
            2 -> {
                tinyDB.putInt(Const.CURRENT_THEME, AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                data.value = getString(R.string.s_dark)
            }
        }
        binding.rvSettings.adapter?.notifyItemChanged(4)
    }

    override fun onLanguageClicked(lang: String) {
        // The language code is saved before the locale is passed to the host's updateLocale.
        TinyDB(requireContext()).putString(Const.CURRENT_LOCALE, lang)
        val locale = Locale(lang)
        main.updateLocale(locale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is built only once the view exists, because init writes to the binding.
        init()
    }

}
