/*
 * Shows the profile settings list and runs the profile photo flow. A source dialog yields a Uri
 * from the camera or the gallery, startCrop hands it to the cropper with square crop options, and
 * a successful crop refreshes the list. The loading flag comes from the view model shared across
 * the editProfile graph. The activity's MainViewModel supplies the user, and a completed profile
 * turns the action button into an enabled save icon. The status bar is black while the screen is
 * resumed and goes back to the scrim color on pause.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.util.lazyDependencies
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.tracx.courseduduc.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.flags.AppFlags
import l.b_2
import settings.SettingsAdapter
import databinding.FragmentSettingsEditProfileBinding
import nu.veldezo.event_core.data.model.hasCompletedProfile
import nu.veldezo.event_core.feature.main.MainViewModel

class SettingsEditProfileFragment : Hilt_SettingsEditProfileFragment() {
    /**
     * Set in onViewCreated and nulled by the binding's release callback, so the crop result's safe
     * call does nothing when no view exists.
     */
    private var adapter: SettingsAdapter? = null

    // The adapter is released together with the binding
    val binding: FragmentSettingsEditProfileBinding by d_2.f0(this, FragmentSettingsEditProfileBinding::bind) {
        adapter = null
    }

    /**
     * Scoped to the editProfile navigation graph, so every screen of that graph, such as the
     * country screen, shares one instance and its form state.
     */
    private val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()

    val dependencies by lazyDependencies(this)

    /**
     * A null Uri starts no crop; any other Uri goes straight to startCrop.
     */
    private val pickImage =
        registerForActivityResult(b_2(1)) { uri ->
            if (uri != null) startCrop(uri)
        }

    private val takePhoto =
        registerForActivityResult(b_2(2)) { uri ->
            if (uri != null) startCrop(uri)
        }

    /**
     * The source dialog is shown only after a grant, so its camera item can launch the photo
     * capture.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) photoSourceDialog.show()
        }

    private val cropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Refresh the list once a cropped photo is available
            if (result.resultCode == Activity.RESULT_OK) adapter?.notifyDataSetChanged()
        }

    // Dialog for choosing where the new profile photo comes from
    private val photoSourceDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setItems(R.array.photo_source_options) { _, which ->
                if (which == 0) takePhoto.launch(null) else pickImage.launch("image/*")
            }
            .create()
    }

    /**
     * Sets up a fixed 1:1 square crop with rotation and flipping off and output quality 90 of 100,
     * then starts the cropper; its result comes back to cropImage.
     */
    fun startCrop(uri: Uri) {
        val options = CropImageOptions()
        options.allowCounterRotation = false
        options.allowRotation = false
        options.allowFlipping = false
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.fixAspectRatio = true
        options.outputCompressQuality = 90
        val context = requireContext()
        // The cropper library checks the options itself (its served version has no separate validate()).
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        // The source Uri and the options travel in a nested Bundle under CROP_IMAGE_EXTRA_BUNDLE,
        // so these key strings must match the ones CropImageActivity reads.
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropImage.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Black status bar again whenever this screen returns to the foreground
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onPause() {
        super.onPause()
        // Restore the regular status bar color
        val window = requireActivity().window
        // Resets the black status bar set in onViewCreated; black returns in onResume.
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.status_bar_color_scrim)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Black status bar while this screen is shown
        requireActivity().window.statusBarColor = Color.BLACK

        // Tracked on every view creation, so coming back to this screen from the back stack logs
        // another view.
        viewModel.analytics.tracker.track(AnalyticsEvent("profile_settings_view", AnalyticsParams()))

        // Handle system window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootFrame) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.progressBar.indeterminateTintList = AppFlags.progressTint()

        // Prepare recyclerview
        adapter = SettingsAdapter({ item -> findNavController().navigate(item.destinationId) }, null)
        // Each item's click navigates to that item's destinationId.
        binding.recyclerList.adapter = adapter

        // Set initial app bar value
        mainViewModel.user.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe

            // A user without a completed profile leaves the button as the layout defines it;
            // nothing here disables it again.
            if (user.hasCompletedProfile) {
                binding.actionButton.setImageResource(R.drawable.ic_save)
                binding.actionButton.isEnabled = true
            }
        }

        // Listen for loading updates
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
        }
    }
}
