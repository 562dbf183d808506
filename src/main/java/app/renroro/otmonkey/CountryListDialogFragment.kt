/*
 * Shows the supported countries in a bottom sheet, marks the code passed to newInstance with a
 * checkmark, and reports the tapped country's code to a Listener before closing. The listener is
 * resolved in onAttach, from the parent fragment or, when there is none, from the hosting context,
 * and is cleared in onDetach. onViewCreated loads the countries and the selected code, then hands
 * the list to ItemAdapter. Its rows read currentCountry when bound and listener when clicked.
 */
package app.renroro.otmonkey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.databinding.FragmentCountryListDialogBinding
import app.renroro.otmonkey.databinding.FragmentCountryListDialogItemBinding
import app.renroro.otmonkey.models.CountryModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CountryListDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentCountryListDialogBinding::bind)
    private var countries: List<CountryModel> = ArrayList()
    private var adapter: ItemAdapter? = null
    private var listener: Listener? = null
    /**
     * Compared with each row's code; stays "" only if no arguments are set, and becomes null if
     * the arguments lack the key.
     */
    private var currentCountry: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_country_list_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        countries = Const.getCountries(requireContext())
        arguments?.let {
            currentCountry = it.getString(ARG_COUNTRY)
        }
        with(binding.list) {
            layoutManager = LinearLayoutManager(this@CountryListDialogFragment.context)
            // The adapter is kept in the fragment field as well as set on the RecyclerView; inside
            // with(binding.list), the bare name adapter refers to the RecyclerView's property.
            adapter = ItemAdapter(countries).also {
                this@CountryListDialogFragment.adapter = it
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The parent fragment, if present, must implement Listener, otherwise the hosting context
        // must; a host that doesn't makes the cast throw ClassCastException.
        listener = if (parent != null) parent as Listener else context as Listener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    class ViewHolder(
        val binding: FragmentCountryListDialogItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ItemAdapter(
        val list: List<CountryModel>
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder = ViewHolder(
            FragmentCountryListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) = with(holder.binding) {
            txtName.text = list[position].name
            // The divider is hidden only on the last row. Both branches set visibility because
            // recycled holders keep their previous state; the checkmark below follows the same
            // pattern.
            if (position == itemCount - 1) viewLine.visibility = View.GONE
            else viewLine.visibility = View.VISIBLE
            if (list[position].code == currentCountry) {
                imgCheckmark.visibility = View.VISIBLE
            } else imgCheckmark.visibility = View.GONE
            imgCountry.loadImage(list[position].code)
            holder.itemView.setOnClickListener {
                // position is captured at bind time; the list is fixed after onViewCreated, so it
                // still indexes the tapped row.
                val code = list[position].code
                listener?.onCountryItemClicked(code)
                // The sheet closes after the listener runs; with no listener attached, a tap only
                // closes it.
                this@CountryListDialogFragment.dismiss()
            }
        }

        override fun getItemCount(): Int = list.size

    }

    interface Listener {
        fun onCountryItemClicked(code: String)
    }

    companion object {
        private const val ARG_COUNTRY = "country"

        /**
         * code is the currently selected currency code, which gets the checkmark.
         */
        fun newInstance(code: String): CountryListDialogFragment {
            val fragment = CountryListDialogFragment()
            val args = Bundle()
            args.putString(ARG_COUNTRY, code)
            fragment.arguments = args
            return fragment
        }
    }
}
