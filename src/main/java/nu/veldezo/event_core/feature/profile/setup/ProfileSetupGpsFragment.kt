/*
 * Runs the GPS page of profile setup: each onResume reads whether device location is on and
 * whether fine location permission is granted and writes both into ProfileSetupGpsViewModel, whose
 * canContinue is true only when both are. Returning from an activity started through
 * permissionLauncher repeats that check by calling onResume.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.extensions.internal.sessionprocessor.g0
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding
import app.flags.AppFlags

@AndroidEntryPoint
class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    val binding by g0(this, FragmentProfileSetupGpsBinding::bind)
    private val gpsViewModel: ProfileSetupGpsViewModel by viewModels()
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    /**
     * A field initializer registers the launcher before the fragment is created, as result
     * launchers require; the result is ignored and the state re-read instead.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Trigger UI update
        onResume()
    }

    /**
     * Resolved on first use, once the fragment sits in a navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onResume() {
        super.onResume()

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
        // Written only on change, so a resume with nothing new does not re-emit through
        // canContinue; location off with permission granted gives false.
        if (gpsEnabled != gpsViewModel.gpsEnabled.value) {
            gpsViewModel.gpsEnabled.value = gpsEnabled
        }

        // Only fine location counts; a coarse-only grant leaves this false.
        val permissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (permissionGranted != gpsViewModel.permissionGranted.value) {
            gpsViewModel.permissionGranted.value = permissionGranted
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Bottom only; the parent setup fragment pads the other sides.
            v.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        continueButton.setTextColor(AppFlags.themeColor())
        continueButton.setOnClickListener {
        }

        gpsViewModel.canContinue.observe(viewLifecycleOwner) {
        }
    }

    companion object
}
