/*
 * Shows the distance-unit settings screen: when the view is created it applies insets through
 * ContentInsetsListener, makes the save button pop the screen, attaches the module adapter to the
 * list and passes each units list the view model emits to DispatchLambda(10, this). Observation is
 * bound to the view lifecycle, so it stops when the view is destroyed.
 */
package nu.veldezo.event_core.feature.settings.units

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.dispatch.DispatchLambda
import fragments.FragmentLazies
import settings.ContentInsetsListener
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding
import settingsunits.ModuleAdapter
import app.modules.ModuleDispatcher
import nu.veldezo.event_core.feature.share_result.popFragment

class SettingsUnitsFragment : Hilt_SettingsUnitsFragment() {

    private val binding by d_2.g0(this, FragmentSettingsUnitsBinding::bind)
    private val viewModel: SettingsUnitsViewModel by viewModels()
    private val fragmentLazy = FragmentLazies.of(this)

    /**
     * Built once per fragment instance rather than once per view, so the same adapter is attached
     * to each new RecyclerView after the view is recreated.
     */
    val adapter = ModuleAdapter(ModuleDispatcher(0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup window insets and save button
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ContentInsetsListener(this, 13))
        binding.saveButton.setOnClickListener {
            popFragment()
        }

        // Setup units list
        binding.recyclerView.adapter = adapter

        // Setup observers
        viewModel.units.observe(viewLifecycleOwner) { units ->
            DispatchLambda(10, this).invoke(units)
        }
    }

}
