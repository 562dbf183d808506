/*
 * Adapter for the settings screen that renders a mixed list of section titles, main settings rows
 * and additional rows, choosing each row's kind from the element's runtime type. Main rows open a
 * country, theme or language dialog on the owning fragment's child fragment manager, or navigate
 * to the favourites screen. Additional rows open the store page, a share chooser or the policy
 * screen. Click listeners are attached again on every bind, so a recycled holder always acts for
 * its current item.
 */
package app.renroro.otmonkey.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.renroro.otmonkey.CountryListDialogFragment
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentSettingsAdditionalItemBinding
import app.renroro.otmonkey.databinding.FragmentHomeRateTitleBinding
import app.renroro.otmonkey.databinding.FragmentSettingsMainItemBinding
import app.renroro.otmonkey.ui.BaseFragment

class SettingsAdapter(
    private val list: List<Any>,
    private val fragment: BaseFragment
) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val MAIN_TYPE = 0
        private const val TITLE_TYPE = 1
        private const val ADDITIONAL_TYPE = 2
    }

    /**
     * TITLE_TYPE is handled by the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        MAIN_TYPE -> SAMain(FragmentSettingsMainItemBinding.inflate(LayoutInflater.from(parent.context)))
        ADDITIONAL_TYPE -> SAAdditional(
            FragmentSettingsAdditionalItemBinding.inflate(LayoutInflater.from(parent.context))
        )
        else -> SATitle(FragmentHomeRateTitleBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MAIN_TYPE -> {
                val model = list[position] as SettingsMainModel
                with((holder as SAMain).binding) {
                    txtTitle.text = model.title
                    txtValue.text = model.value
                }
                // Captures this position's model and replaces any listener left over from an
                // earlier binding of the recycled holder.
                holder.itemView.setOnClickListener {
                    when (model.type) {
                        SettingsClickType.CHANGE_COUNTRY -> {
                            // Shown on the child fragment manager so that the dialog's parent
                            // fragment is the settings fragment; any exception is only printed and
                            // the click has no effect.
                            try {
                                CountryListDialogFragment
                                    .newInstance(fragment.storage.currentCountry)
                                    .show(fragment.childFragmentManager, "dialog")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SettingsClickType.CHANGE_THEME -> {
                            // Labels are passed to the theme dialog in this order: default, light,
                            // dark.
                            val labels = arrayListOf<String>().apply {
                                add(it.context.getString(R.string.s_by_default))
                                add(it.context.getString(R.string.s_light))
                                add(it.context.getString(R.string.s_dark))
                            }
                            try {
                                ThemeListDialogFragment.newInstance(labels)
                                    .show(fragment.childFragmentManager, "dialog")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SettingsClickType.CHANGE_FAVOURITES -> {
                            try {
                                it.findNavController()
                                    .navigate(
                                        R.id.action_settingsFragment_to_homeFavoriteFragment
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SettingsClickType.CHANGE_LANG -> {
                            try {
                                // LanguageListDialogFragment casts its parent fragment to its
                                // Listener on attach, so the settings fragment passed to this
                                // adapter must implement that interface.
                                LanguageListDialogFragment.newInstance()
                                    .show(fragment.childFragmentManager, "dialog")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            ADDITIONAL_TYPE -> {
                val model = list[position] as SettingsAdditionalModel
                with((holder as SAAdditional).binding) {
                    txtName.text = model.title
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            model.image
                        )
                    )
                }
                holder.itemView.setOnClickListener {
                    val appPackageName = it.context.packageName // getPackageName() from Context or Activity object
                    // Dispatch compares the model title with localized strings, so titles must be
                    // built from these same resources; a title that matches none of them makes the
                    // click do nothing.
                    when (model.title) {
                            it.context.getString(R.string.s_rate_app) -> {
                                // Opens the store app through the market scheme and, if no
                                // activity can handle it, falls back to the web store page for the
                                // same package.
                                try {
                                    it.context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=$appPackageName")
                                        )
                                    )
                                } catch (anfe: ActivityNotFoundException) {
                                    it.context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                        )
                                    )
                                }
                            }
                            it.context.getString(R.string.s_share_app) -> {
                                // Shares the market link for this package as plain text through a
                                // chooser, so the user picks the target app.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title")
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "market://details?id=$appPackageName"
                                )
                                it.context.startActivity(Intent.createChooser(intent, ""))
                            }
                            it.context.getString(R.string.policy) -> {
                                try {
                                    it.findNavController()
                                        .navigate(
                                            R.id.action_settingsFragment_to_policyFragment
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                    }
                }
            }
            TITLE_TYPE -> {
                with((holder as SATitle).binding) {
                    txtTitle.text = list[position] as String
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * List elements must be String, SettingsMainModel or SettingsAdditionalModel; anything else is
     * typed ADDITIONAL_TYPE and then fails the cast in onBindViewHolder. For example, a list
     * holding a String, a SettingsMainModel and a SettingsAdditionalModel yields types 1, 0, 2.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is String -> TITLE_TYPE
        is SettingsMainModel -> MAIN_TYPE
        else -> ADDITIONAL_TYPE
    }

    /**
     * Each holder exposes its binding so that onBindViewHolder can fill the row after casting to
     * the matching holder class.
     */
    class SAMain(val binding: FragmentSettingsMainItemBinding) : ViewHolder(binding.root)
    class SAAdditional(val binding: FragmentSettingsAdditionalItemBinding) : ViewHolder(binding.root)
    class SATitle(val binding: FragmentHomeRateTitleBinding) : ViewHolder(binding.root)
}
