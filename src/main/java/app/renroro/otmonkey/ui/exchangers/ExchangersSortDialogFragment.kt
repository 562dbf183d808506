/*
 * A bottom sheet that lists the strings passed to newInstance and reports the tapped row to a
 * Listener. The type argument picks the callback: "ex_type" calls onSortTypeClicked, and any other
 * value calls onItemClicked. The list and type travel in the fragment arguments, so both are read
 * back in onViewCreated. The listener is resolved in onAttach and cleared in onDetach, and each
 * tap reports the row and then dismisses the sheet.
 */
package app.renroro.otmonkey.ui.exchangers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentExchangersSortDialogBinding
import app.renroro.otmonkey.databinding.FragmentSettingsListsDialogItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExchangersSortDialogFragment : BottomSheetDialogFragment() {
    private val binding by viewBinding<FragmentExchangersSortDialogBinding>()
    private var listener: Listener? = null
    /**
     * Stays empty when no type argument is given, which routes taps to onItemClicked.
     */
    private var type: String = ""

    interface Listener {
        fun onItemClicked(position: Int)
        fun onSortTypeClicked(position: Int)
    }

    companion object {
        fun newInstance(
            arrayList: List<String>,
            type: String
        ): ExchangersSortDialogFragment {
            val fragment = ExchangersSortDialogFragment()
            val bundle = Bundle()

            // Copied into an ArrayList because putStringArrayList accepts only that type.
            bundle.putStringArrayList("list", ArrayList(arrayList))
            bundle.putString("type", type)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view binding delegate used in onViewCreated works on the root view returned here.
        return inflater.inflate(R.layout.fragment_exchangers_sort_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            list.layoutManager = LinearLayoutManager(context)
            arguments?.getStringArrayList("list")?.let { list ->
                this.list.adapter = ItemAdapter(list.toMutableList())
            }
            arguments?.getString("type")?.let { string -> type = string }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is preferred, so a sheet shown on a fragment's childFragmentManager
        // calls that fragment. If neither the parent nor the context implements Listener, the cast
        // throws ClassCastException.
        listener = (parentFragment ?: context) as Listener
    }

    override fun onDetach() {
        // Once this is null, the safe calls in bind make any late tap a no-op.
        listener = null

        super.onDetach()
    }

    private inner class ItemAdapter(private val list: List<String>) :
        RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                FragmentSettingsListsDialogItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
            // Hides the divider under the last row only.
            binding.viewLine.visibility =
                if (position != itemCount - 1) View.VISIBLE else View.GONE

            bind(list[position])
        }

        override fun getItemCount(): Int = list.size

        inner class ViewHolder(val binding: FragmentSettingsListsDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: String) = with(binding) {
                text.text = data
                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // matches the row's current place.
                text.setOnClickListener {
                    if (type == "ex_type") listener?.onSortTypeClicked(adapterPosition) else listener?.onItemClicked(
                        adapterPosition
                    )

                    // The sheet closes after the callback runs, so each sheet reports at most one
                    // choice.
                    dismiss()
                }
            }
        }
    }
}
