/*
 * Shows the app's features in a list. The view model publishes a fixed list, and each emission is
 * passed to a DispatchLambda built with this fragment. The adapter is attached to the recycler
 * before the observer is registered.
 */
package nu.veldezo.event_core.feature.settings.feature

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.dispatch.DispatchLambda
import dagger.hilt.android.AndroidEntryPoint
import features.SettingsFeaturesAdapter
import navigation.FragmentNavigation
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding

@AndroidEntryPoint
class SettingsFeaturesFragment : Hilt_SettingsFeaturesFragment() {
    private val binding by d_2.g0(this, FragmentSettingsFeaturesBinding::bind)
    private val viewModel by viewModels<SettingsFeaturesViewModel>()
    private val navigator by FragmentNavigation.navigator(this)

    /**
     * The adapter is built with an empty lambda, so nothing is done with what it reports through
     * that callback.
     */
    val adapter = SettingsFeaturesAdapter { }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Back button
        binding.back.setOnClickListener { navigator.popBackStack() }

        // Adapter
        binding.recyclerSettingsFeatures.adapter = adapter

        // The list never changes in the view model, so after the view is recreated the same value
        // is delivered again to the new observer.
        with(viewModel) {
            // Handle data
            features.observe(viewLifecycleOwner) { DispatchLambda(9, this@SettingsFeaturesFragment).invoke(it) }
        }
    }
}
