/*
 * Shows the details of one exchanger: its name, a local time for its timestamp, and a list of its
 * currencies built with DetailExchangerAdapter. The menu can open the exchanger's site, place a
 * call once CALL_PHONE is granted, or share a plain-text summary. The model arrives as the
 * serialized "data" argument and is stored in data during onViewCreated. The menu handlers read
 * that field, so they depend on the view having been created first.
 */
package app.renroro.otmonkey.ui.exchangers

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentDetailExchangersBinding
import app.renroro.otmonkey.models.ExchangersModel
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DetailExchangersFragment : BaseFragment(R.layout.fragment_detail_exchangers) {

    /**
     * This is lateinit and set only in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ExchangersModel

    /**
     * BaseFragment already inflates the layout from its id, so the binding attaches to the
     * existing view rather than inflating a new one.
     */
    private val binding by viewBinding { it: DetailExchangersFragment ->
        FragmentDetailExchangersBinding.bind(it.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws if the "data" argument is missing or holds a different type.
        data = requireArguments().getSerializable("data") as ExchangersModel
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd.MM.yyyy', 'HH:mm", Locale.getDefault())
        // The timestamp is read as GMT and shown in the device's zone. For example, an input of
        // 10:00 appears as 13:00 on a device set to UTC+3.
        inputFormat.timeZone = TimeZone.getTimeZone("Etc/GMT")
        outputFormat.timeZone = TimeZone.getDefault()
        binding.apply {
            txtName.text = data.name
            // parse throws ParseException when time does not match the input pattern. The ?.let
            // only guards the nullable return type.
            txtDate.text = inputFormat.parse(data.time)?.let { outputFormat.format(it) }
            rvDetailExchanger.layoutManager = LinearLayoutManager(requireContext())
            // The unit symbol is looked up by storage.currentCountry. If the country has no entry,
            // an empty string is used and rows show no suffix.
            rvDetailExchanger.adapter = DetailExchangerAdapter(
                data.currency, Const.getSymbols(requireContext())[storage.currentCountry] ?: ""
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call is needed for onCreateOptionsMenu and onOptionsItemSelected to be invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_detail_exchangers, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_web -> {
                // Any failure, such as ActivityNotFoundException when no app can open the URL, is
                // printed and swallowed, and the item still counts as handled.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            R.id.action_call -> {
                // ACTION_CALL starts the call directly, so it requires CALL_PHONE. The intent is
                // started only from onPermissionGranted.
                val dialIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.contacts))
                Dexter.withContext(requireContext()).withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            startActivity(dialIntent)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest, token: PermissionToken?
                        ) {

                        }

                    }).check()
                // This returns at once. The permission result arrives later, through the listener.
                true
            }

            R.id.action_share -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The summary is the name line followed by one line per currency. For example,
                // code C with buy 10, sell 11 and symbol S gives "C: 10 S - 11 S".
                val stringBuilder = StringBuilder().apply {
                    val symbol = Const.getSymbols(requireContext())[storage.currentCountry] ?: ""
                    append("${data.name}:\n")
                    for (currency in data.currency) {
                        append(currency.code).append(": ").append(currency.buy + " " + symbol).append(" - ")
                            .append(currency.sell + " " + symbol).append("\n")
                    }
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title")
                intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
                // The chooser lets the user pick the receiving app each time instead of falling
                // back to a default.
                startActivity(Intent.createChooser(intent, ""))
                true
            }
            else -> {
                super.onOptionsItemSelected(menuItem)
            }
        }
    }

    override fun onDestroy() {
        // This asks the activity to rebuild its options menu once this fragment is gone, so that
        // its items are dropped.
        requireActivity().invalidateOptionsMenu()
        super.onDestroy()
    }
}
