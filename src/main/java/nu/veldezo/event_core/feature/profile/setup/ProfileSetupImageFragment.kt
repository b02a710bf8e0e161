/*
 * Lets the user pick a profile photo, crop it to a square and show it as one step of profile
 * setup. Two paths lead to the cropper: the system photo picker, or a storage permission request
 * followed by a generic content picker. Both end in launchCrop, and its result is written into the
 * view model's imageUriInput. Observers on the view model's derived LiveData then swap placeholder
 * and avatar, retitle the screen with the profile's first name and relabel the action button. The
 * status bar is black while the screen is resumed and switches to a scrim colour on pause.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.extensions.internal.sessionprocessor.observeOnce
import androidx.camera.extensions.internal.sessionprocessor.viewBinding
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions

import app.flags.AppFlags

import databinding.FragmentProfileSetupImageBinding

import events.tracx.courseduduc.R

class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {
    val binding by viewBinding(FragmentProfileSetupImageBinding::bind)
    private val viewModel: ProfileSetupImageViewModel by viewModels()
    /**
     * This view model is scoped to the profileSetup navigation graph, not to this fragment, so
     * every screen in that graph shares one instance.
     */
    private val profileSetupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The colour is set here as well as in onResume so it applies as soon as the view exists.
        requireActivity().window.statusBarColor = Color.BLACK

        // Pads the root's bottom by the system bar height so the action button clears the
        // navigation bar; the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // Sets the title once from current values, and the observers below keep it in sync. With
        // no image it is the plain title; otherwise it is the selected title with the first name,
        // or an empty name if the profile has not loaded yet.
        binding.titleText.text = if (viewModel.imageUri.value.isNullOrEmpty()) {
            getString(R.string.profile_setup_avatar_title)
        } else {
            getString(
                R.string.profile_setup_avatar_title_selected,
                viewModel.profileSource.value?.firstName ?: "",
            )
        }

        binding.actionButton.setOnClickListener {
            // The same button opens the photo picker while no image is chosen and leaves the
            // screen once one is.
            if (viewModel.imageUri.value.isNullOrEmpty()) {
                galleryLauncher.launch(galleryRequest)
            } else {
                requireView().findNavController().navigateUp()
            }
        }

        binding.customView.apply {
            setTextColor(AppFlags.getColorBrand())
            setOnClickListener {
                // A denied permission does nothing; only a grant opens the content picker through
                // permissionLauncher.
                permissionLauncher.launch(readImagesPermission)
            }
        }

        // Covers a profile that loads after an image was chosen, so the name still reaches the
        // title; with no image the plain title stays.
        viewModel.profileSource.observe(viewLifecycleOwner) { profile ->
            if (!viewModel.imageUri.value.isNullOrEmpty()) {
                binding.titleText.text = getString(
                    R.string.profile_setup_avatar_title_selected,
                    profile?.firstName ?: "",
                )
            }
        }

        viewModel.uploadState.observeOnce(viewLifecycleOwner) {
            requireView().findNavController().navigateUp()
        }

        viewModel.error.observeOnce(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Reacts to each new crop result: shows the image (null clears it) and retitles the screen
        // by the same rule as the initial title.
        viewModel.imageUri.observe(viewLifecycleOwner) { uri ->
            binding.avatarImage.setImageURI(uri?.toUri())
            binding.titleText.text = if (uri.isNullOrEmpty()) {
                getString(R.string.profile_setup_avatar_title)
            } else {
                getString(
                    R.string.profile_setup_avatar_title_selected,
                    viewModel.profileSource.value?.firstName ?: "",
                )
            }
        }

        // hasImage and isUploadEnabled are opposites, so exactly one of avatar and placeholder is
        // visible.
        viewModel.hasImage.observe(viewLifecycleOwner) { binding.avatarImage.isVisible = it }
        viewModel.isUploadEnabled.observe(viewLifecycleOwner) { binding.avatarPlaceholder.isVisible = it }
        // uploadStatus holds a string resource id, which setText resolves.
        viewModel.uploadStatus.observe(viewLifecycleOwner) { binding.actionButton.setText(it) }
        viewModel.canContinue.observe(viewLifecycleOwner) { binding.customView.isVisible = it }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color.BLACK
    }

    /**
     * Sets the scrim status bar colour while this screen is paused; onResume restores black on
     * return.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.status_bar_color_scrim)
    }

    /**
     * The launchers are registered through property initializers at construction, because the
     * Activity Result API needs registration before the fragment starts. A null uri means the
     * picker was cancelled and is ignored.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri ?: return@registerForActivityResult

            launchCrop(uri)
        }

    private val contentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult

            launchCrop(uri)
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) contentLauncher.launch(imageMimeType)
        }

    /**
     * Any non-OK result, such as backing out of the cropper, leaves the current image unchanged.
     * On success the cropped content uri is stored as a string; if the result extra is missing,
     * null is stored and the screen falls back to its no-image state.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            val cropResult = result.data
                ?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
            viewModel.imageUriInput.value = cropResult?.uriContent?.toString()
        }

    private val galleryRequest by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    private val imageMimeType by lazy { "image/*" }

    /**
     * From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private val readImagesPermission by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    /**
     * Crops to a fixed 1:1 square with rotation, counter-rotation and flipping turned off, and
     * compresses the output at quality 90 of 100.
     */
    private fun launchCrop(uri: Uri) {
        val options = CropImageOptions().apply {
            allowCounterRotation = false
            allowRotation = false
            allowFlipping = false
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
            outputCompressQuality = 90
        }
        val context = requireContext()
        // The cropper library checks the options itself (its served version has no separate validate()).

        // Starts the cropper activity directly with the extras it reads
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        // The source uri and options are nested in one bundle, which goes on the intent under
        // CROP_IMAGE_EXTRA_BUNDLE.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    companion object
}
