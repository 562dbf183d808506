/*
 * Runs the crypto list screen. When the view is created it asks the view model for data and builds
 * a new adapter each time the list LiveData emits. It also mirrors the view model's loading flag
 * onto the swipe-refresh spinner, and a pull-to-refresh starts another fetch.
 */
package app.renroro.otmonkey.ui.crypto

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentCryptoBinding
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject

class CryptoFragment : BaseFragment(R.layout.fragment_crypto) {

    private val binding by viewBinding(FragmentCryptoBinding::bind)
    private val viewModel: CryptoViewModel by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCrypto.layoutManager = LinearLayoutManager(requireContext())


        // This runs on every view creation, for example when coming back from the back stack, so
        // the list is fetched again each time.
        viewModel.getData()

        // Each emission replaces the whole adapter instead of updating the existing one.
        viewModel.data.observe(viewLifecycleOwner) { list ->

            binding.rvCrypto.adapter = CryptoAdapter(list)

        }
        viewModel.loaded.observe(viewLifecycleOwner) {
            binding.swipeCryptoRefreshLayout.isRefreshing = it
        }

        binding.swipeCryptoRefreshLayout.setOnRefreshListener {
            viewModel.getData()
        }
    }
}
