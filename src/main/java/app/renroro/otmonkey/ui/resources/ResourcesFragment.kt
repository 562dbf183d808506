/*
 * Lists resources from ResourcesViewModel in a RecyclerView and offers a share action in the
 * options menu. onViewCreated requests data, mirrors the model's loaded flag onto the
 * swipe-refresh spinner, and sets a new adapter each time the data list changes; a swipe asks the
 * model to fetch again. The share action turns the last received list into plain text, with one
 * name and value line per item under a heading string, and opens a chooser. The options menu is
 * enabled in onCreate, and the activity's menu is invalidated when the fragment is destroyed.
 */
package app.renroro.otmonkey.ui.resources

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentResourcesBinding
import app.renroro.otmonkey.ui.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.android.ext.android.inject

class ResourcesFragment : BaseFragment(R.layout.fragment_resources) {

    private val binding by viewBinding<FragmentResourcesBinding>()
    /**
     * Koin's inject is lazy, so the view model is resolved on first use in onViewCreated.
     */
    private val viewModel by inject<ResourcesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvResources.layoutManager = LinearLayoutManager(requireContext())

        // Calling this before observing loses nothing, because LiveData hands its latest value to
        // each new observer.
        viewModel.getData()
        viewModel.loaded.observe(viewLifecycleOwner) {
            binding.swipeResourcesRefreshLayout.isRefreshing = it
        }
        viewModel.data.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter, so every row is rebuilt from the new list.
            binding.rvResources.adapter = ResourcesAdapter(it)
        }
        binding.swipeResourcesRefreshLayout.setOnRefreshListener {
            viewModel.getData()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_resources, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_share) {

            // Before any successful load, data holds no value and the selection is passed on
            // unhandled.
            val list = viewModel.data.value ?: return super.onOptionsItemSelected(menuItem)

            val sb = StringBuilder()
            sb.append(getString(R.string.s_resources))
            sb.appendLine()
            for (resource in list) {
                // Each line reads like "Gold - 12.5 $", built from the name and value of the item.
                sb.append("${resource.name} - ${resource.value} $")
                sb.appendLine()
            }
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Subject/Title")
                putExtra(Intent.EXTRA_TEXT, sb.toString())
            }

            startActivity(Intent.createChooser(sendIntent, ""))
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onDestroy() {
        // This makes the activity rebuild its menu after this fragment has gone.
        requireActivity().invalidateOptionsMenu()
        super.onDestroy()
    }

}
