/*
 * Drives a currency converter screen. It asks the view model to load rates, and on each list that
 * the view model emits it fills the header for the active currency, wires up the main amount field
 * and builds a fresh ConverterAdapter. When the user types in the main field, the parsed amount is
 * stored in viewModel.active.sum and passed to adapter.recalculate. The adapter's update callback
 * writes values back into the field under the "11" tag, so the text watcher skips them. The
 * options menu either navigates to another destination or shares the current amounts as plain
 * text.
 */
package app.renroro.otmonkey.ui.converter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.convertActions
import app.renroro.otmonkey.databinding.FragmentConverterNewBinding
import app.renroro.otmonkey.loadImage
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import java.text.DecimalFormat

class ConverterFragment : BaseFragment(R.layout.fragment_converter_new) {

    private val viewModel by inject<ConverterViewModel>()
    private val binding by viewBinding<FragmentConverterNewBinding>()

    var adapter: ConverterAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs asynchronously, and the rest of the setup waits in the items observer
        // below.
        viewModel.getData(requireContext())
        val names = Const.getNames(requireContext())
        binding.rvConverter.layoutManager = LinearLayoutManager(requireContext())
        val manager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Runs again for every new list, re-registering the listeners and replacing the adapter,
        // and resets the main field to "0" without triggering a recalculation.
        viewModel.items.observe(viewLifecycleOwner) {
            // viewModel.active is lateinit, but getData assigns it before posting items, so it is
            // set by the time this observer runs.
            binding.imgCurrency.loadImage(viewModel.active.code)
            binding.txtCode.text = viewModel.active.code
            binding.txtName.text = names[viewModel.active.code] ?: ""
            // tag "11" marks programmatic text changes so the text watcher ignores them
            binding.etMainSum.tag = "11"
            binding.etMainSum.setText("0")
            binding.etMainSum.tag = null

            binding.viewToClick.setOnClickListener {
                // Focus is requested in a posted runnable after the field is made focusable, and
                // the list rows are reset to zero at once.
                binding.etMainSum.post {
                    binding.etMainSum.isFocusable = true
                    binding.etMainSum.isFocusableInTouchMode = true
                    binding.etMainSum.requestFocus()
                }
                adapter?.recalculate(0.0)
            }

            binding.etMainSum.doAfterTextChanged {
                // Skips changes made while the field is unfocused or tagged, so only typing by the
                // user recalculates, even though setText inside this listener re-enters it.
                if (it == null || !binding.etMainSum.hasFocus() || binding.etMainSum.tag == "11") {
                    return@doAfterTextChanged
                }

                val str = it.toString()
                // drop the leading zero when a second digit is typed after "0"
                if (str.length == 2 && str[0] == '0' && !str.contains(".") && !str.contains(",")) {
                    // For example, "05" becomes "5" and the cursor moves to the end; the
                    // re-entered watcher also parses "5" and recalculates.
                    val clear = str.substring(1, str.length)
                    binding.etMainSum.setText(clear)
                    binding.etMainSum.setSelection(clear.length)
                    val current = clear.toDouble()
                    viewModel.active.sum = current
                    adapter?.recalculate(current)
                    return@doAfterTextChanged
                }

                // Empty text counts as 0, a comma as the decimal point; a lone separator changes nothing.
                (if (str.isEmpty()) 0.0 else str.replace(',', '.').toDoubleOrNull())?.let { current ->
                    adapter?.recalculate(current)
                    viewModel.active.sum = current
                }
            }

            binding.etMainSum.convertActions(manager)

            // The adapter gets a mutable copy of the list. The update callback shows "0" for zero
            // or negative values and otherwise at most four decimals, so 12.34567 is shown as
            // "12.3457".
            val newAdapter = ConverterAdapter(
                    it.toMutableList(),
                    names,
                    manager,
                    binding.rvConverter,
                    binding.etMainSum,
                    update = {
                        binding.etMainSum.tag = "11"
                        binding.etMainSum.setText(if (it <= 0.0) "0" else DecimalFormat("#.####").format(it))
                        viewModel.active.sum = it
                        binding.etMainSum.tag = null
                    })
            adapter = newAdapter

            binding.rvConverter.adapter = newAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_converter, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        try {
            main.hideKeyboard()
            when (menuItem.itemId) {
                R.id.action_edit -> {
                    findNavController().navigate(R.id.action_navigation_converter_to_converterFavoriteFragment, bundleOf("to" to "to"))
                    return true
                }
                R.id.action_share -> {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                    }
                    val sb = StringBuilder()
                    sb.appendLine(getString(R.string.s_exchange_rates))

                    // When no rates are loaded, there is nothing to share, so the item falls back
                    // to the default handling.
                    val list = viewModel.items.value ?: return super.onOptionsItemSelected(menuItem)

                    if (list.isEmpty())
                        return super.onOptionsItemSelected(menuItem)

                    val mList = list.toMutableList()
                    // The active currency heads the text. For example, active 100 A and a row of
                    // 2.5 B produce the lines "100 A:" and "=2.5 B".
                    mList.add(0, viewModel.active)

                    mList.forEachIndexed { index, it ->
                        val l = if (index == 0) "" else "="
                        val r = if (index == 0) ":" else ""
                        sb.append("$l${DecimalFormat("#.####").format(it.sum)} ${it.code}$r").appendLine()
                    }
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title")
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
                    startActivity(Intent.createChooser(sendIntent, ""))
                }
                else -> {
                    return super.onOptionsItemSelected(menuItem)
                }
            }

        } catch (e: Exception) {
            // Any exception thrown while handling an item falls back to the default handling
            // instead of propagating.
            return super.onOptionsItemSelected(menuItem)
        }

        // Only the share branch reaches this line; the other branches have already returned.
        return true
    }

    override fun onDestroy() {
        // Asks the activity to recreate its options menu as this fragment is destroyed.
        requireActivity().invalidateOptionsMenu()
        super.onDestroy()
    }
}
