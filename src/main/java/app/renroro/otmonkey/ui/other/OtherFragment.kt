/*
 * Builds the Other tab's menu as two parallel lists, one of labels and one of icon resources, and
 * hands both to a RecyclerView adapter. The adapter binds each row from both lists at the same
 * position. On a tap, it picks a navigation action by comparing the row's label with the localized
 * strings the list was built from, or with the literal KASE. The two lists and the label checks in
 * the click handler must be kept in step.
 */
package app.renroro.otmonkey.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentOtherBinding
import app.renroro.otmonkey.databinding.FragmentOtherMenuItemBinding
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class OtherFragment : BaseFragment(R.layout.fragment_other) {

    private val binding by viewBinding(FragmentOtherBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The KASE entry is only offered when the current country is Kazakhstan
        val rows = mutableListOf<String>()
        rows.add(getString(R.string.s_all_currencies))
        rows.add(getString(R.string.s_trading_chart))
        rows.add(getString(R.string.s_cryptocurrency))
        if (storage.currentCountry == "KZT") rows.add("KASE")
        rows.add(getString(R.string.s_settings))

        // Icons must be added under the same conditions and in the same order as rows, since
        // onBindViewHolder reads both lists at one position.
        val icons = mutableListOf<Int>()
        icons.add(R.drawable.ic_all_currencies)
        icons.add(R.drawable.ic_trading_chart)
        icons.add(R.drawable.ic_crypto)
        if (storage.currentCountry == "KZT") icons.add(R.drawable.ic_kase)
        icons.add(R.drawable.ic_settings)

        binding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.adapter = OtherMenuAdapter(rows, icons)
    }

    /**
     * getItemCount uses only the label list, so an icon list shorter than the labels would fail
     * when those rows are bound.
     */
    class OtherMenuAdapter(
        private val list: List<String>,
        private val listDrawable: List<Int>
    ) : RecyclerView.Adapter<OtherMenuViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = OtherMenuViewHolder(
            FragmentOtherMenuItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: OtherMenuViewHolder, position: Int) {
            holder.binding.txtField.text = list[position]
            holder.binding.imgMenu.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    listDrawable[position]
                )
            )
            holder.itemView.setOnClickListener {
                // Dispatch is by label text, not by position, so each branch must match exactly
                // what onViewCreated put in the list; a label with no matching branch does nothing
                // on tap.
                when (list[position]) {
                    it.context.getString(R.string.s_all_currencies) -> try {
                        // A failed navigate, for example when this action does not start from the
                        // current destination, is only logged and the tap is ignored.
                        it.findNavController()
                            .navigate(R.id.action_navigation_other_to_allCurrenciesFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.context.getString(R.string.s_trading_chart) -> try {
                        it.findNavController()
                            .navigate(R.id.action_navigation_other_to_tradingChartFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.context.getString(R.string.s_cryptocurrency) -> try {
                        it.findNavController().navigate(R.id.action_navigation_other_to_cryptoFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.context.getString(R.string.s_settings) -> try {
                        it.findNavController()
                            .navigate(R.id.action_navigation_other_to_settingsFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    "KASE" -> try {
                        it.findNavController()
                            .navigate(R.id.action_navigation_other_to_kaseFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    class OtherMenuViewHolder(val binding: FragmentOtherMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
