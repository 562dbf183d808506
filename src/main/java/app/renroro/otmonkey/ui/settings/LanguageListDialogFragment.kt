/*
 * Bottom sheet that lists the languages from Const.getLanguages(), shows each display name in a
 * RecyclerView, and reports the chosen language key to a Listener before dismissing itself. The
 * listener is looked up in onAttach from the parent fragment, or from the host context if there is
 * no parent, and cleared in onDetach, so clicks only reach it while the sheet is attached. Rows
 * are matched by position: the adapter shows the map values, and the holder's click reads the key
 * at the same position.
 */
package app.renroro.otmonkey.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentSettingsListDialogBinding
import app.renroro.otmonkey.databinding.FragmentSettingsListsDialogItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LanguageListDialogFragment : BottomSheetDialogFragment() {
    /**
     * Bound lazily from the view returned by onCreateView, so it can only be used from
     * onViewCreated onward.
     */
    private val binding: FragmentSettingsListDialogBinding by viewBinding { it: LanguageListDialogFragment -> it.requireView()
        .let { view -> FragmentSettingsListDialogBinding.bind(view) } }
    private var listener: Listener? = null

    interface Listener {
        fun onLanguageClicked(language: String)
    }

    companion object {
        fun newInstance(): LanguageListDialogFragment =
            LanguageListDialogFragment()
    }

    override fun onCreateView(
            layoutInflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            layoutInflater.inflate(R.layout.fragment_settings_list_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtCaption.text = getString(R.string.s_language)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = ItemAdapter(Const.getLanguages())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the parent fragment, or the context when there is no
        // parent, does not implement Listener.
        listener = (parentFragment ?: context) as Listener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private inner class ItemAdapter(val languages: Map<String, String>) :
            RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val binding = FragmentSettingsListsDialogItemBinding
                    .inflate(LayoutInflater.from(viewGroup.context))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.binding.text.text = languages.values.elementAt(position)

            // Hides the divider on the last row only; with three languages, position 2 gets GONE.
            // The VISIBLE branch resets recycled holders that last showed the final row.
            if(position == itemCount -1){
                viewHolder.binding.viewLine.visibility = View.GONE
            }else{
                viewHolder.binding.viewLine.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int = languages.size
    }

    inner class ViewHolder(val binding: FragmentSettingsListsDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {

            binding.root.setOnClickListener {
                // With no listener attached, the click does nothing and the sheet stays open.
                listener?.let {
                    // Relies on Const.getLanguages() returning its keys in the same order as the
                    // values the adapter displays.
                    it.onLanguageClicked(
                            Const.getLanguages().keys.elementAt(adapterPosition)
                    )
                    dismiss()
                }
            }
        }
    }
}
