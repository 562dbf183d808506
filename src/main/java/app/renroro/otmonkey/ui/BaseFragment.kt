/*
 * Provides a common fragment base that inflates the layout passed to the constructor and gives
 * subclasses the hosting activity and an injected Storage.
 */
package app.renroro.otmonkey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.storage.Storage
import org.koin.android.ext.android.inject

abstract class BaseFragment(@LayoutRes private val contentLayoutId: Int) : Fragment() {
    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException. Subclasses must call super.onViewCreated first.
     */
    lateinit var main: MainActivity
    val storage: Storage by inject()
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(contentLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if any other activity hosts the fragment.
        main = requireActivity() as MainActivity
    }
}
