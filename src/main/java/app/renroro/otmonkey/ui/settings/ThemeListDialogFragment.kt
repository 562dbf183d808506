/*
 * A bottom-sheet dialog that lists theme names passed in through newInstance and reports the
 * tapped row's position to a Listener. onAttach takes the listener from the parent fragment if
 * there is one, and otherwise from the host context; onDetach drops it. The position itself is the
 * theme index, so the order of the names must match what the listener expects, as in
 * SettingsFragment, where 0, 1 and 2 mean default, light and dark.
 */
package app.renroro.otmonkey.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentSettingsListDialogBinding
import app.renroro.otmonkey.databinding.FragmentSettingsListsDialogItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ThemeListDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * The names are stored in the arguments bundle under "list", the key that onViewCreated
         * reads back.
         */
        fun newInstance(arrayList: ArrayList<String>): ThemeListDialogFragment {
            val fragment = ThemeListDialogFragment()
            val args = Bundle()
            args.putStringArrayList("list", arrayList)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(FragmentSettingsListDialogBinding::bind)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtCaption.text = getString(R.string.s_theme)
        binding.list.layoutManager = LinearLayoutManager(context)
        // Without that argument the list gets no adapter and stays empty.
        binding.list.adapter = arguments?.getStringArrayList("list")?.let { ItemAdapter(it) }
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the chosen parent fragment or context does not
        // implement Listener.
        listener = if (parentFragment != null) {
            parentFragment as Listener
        } else {
            context as Listener
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    inner class ViewHolder(val binding: FragmentSettingsListsDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.text.setOnClickListener {
                listener?.apply {
                    // The callback runs before dismiss, and nothing happens if the dialog has been
                    // detached and the listener is null.
                    onThemeClicked(adapterPosition)
                    dismiss()
                }
            }
        }

    }

    private inner class ItemAdapter(val list: ArrayList<String>) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(FragmentSettingsListsDialogItemBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.text.text = list[position]
            // Both branches set visibility because holders are reused, and only the last row hides
            // its divider line.
            if (position == itemCount - 1)
                holder.binding.viewLine.isVisible = false
            else
                holder.binding.viewLine.isVisible = true
        }
    }
    interface Listener {
        fun onThemeClicked(theme: Int)
    }
}
