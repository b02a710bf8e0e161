/*
 * Launches the camera for a preview-size photo, has the view model save it, shows the saved file
 * and then opens the next sheet. Two view model streams drive the screen: the kept selfie file,
 * shown whenever it changes, and an event for each newly saved file, which triggers navigation.
 */
package nu.veldezo.event_core.feature.selfie

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R

/**
 * The selfie screen: the camera takes the photo, which is kept through the selfie repository and
 * shown; then the selfie actions open.
 */
@AndroidEntryPoint
class SelfieFragment : Hilt_SelfieFragment() {

    private val viewModel: SelfieViewModel by viewModels()

    /**
     * A cancelled capture gives null and saves nothing; a photo is saved under the app's private
     * files directory.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
        if (photo != null) viewModel.saveSelfie(requireContext().filesDir, photo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<ImageView>(R.id.selfie_image)
        // TakePicturePreview takes no input, hence null.
        view.findViewById<View>(R.id.take_selfie_button).setOnClickListener { takePicture.launch(null) }

        // A null file leaves the current image unchanged.
        viewModel.selfie.observe(viewLifecycleOwner) { file ->
            if (file != null) image.setImageBitmap(BitmapFactory.decodeFile(file.path))
        }
        // Navigates each time a save completes, whatever the file.
        viewModel.selfieSaved.observe(viewLifecycleOwner) { findNavController().navigate(R.id.zenmeVexBottomSheetFragment) }
    }
}
