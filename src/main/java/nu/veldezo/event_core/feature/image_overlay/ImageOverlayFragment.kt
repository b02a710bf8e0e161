/*
 * Shows an image with a close button that navigates up. Every AppFlags.current value seen while
 * the view lives goes to a CallbackDispatcher holding this fragment, and showImage loads a URL
 * with coil.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dispatch2.CallbackDispatcher
import app.flags.AppFlags
import coil.load
import imageoverlay.ImageOverlayArgs
import nu.veldezo.event_core.databinding.FragmentImageOverlayBinding

/** The event's promo image over the screen (timeline or live tracking variant), as CallbackDispatcher 14 fills it. */
class ImageOverlayFragment : Hilt_ImageOverlayFragment() {

    val args = navArgs<ImageOverlayArgs>()

    val binding by d_2.g0(this, FragmentImageOverlayBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
        val show = CallbackDispatcher(14, this)
        // Tied to viewLifecycleOwner, so observing stops when the view is destroyed.
        AppFlags.current.observe(viewLifecycleOwner) { show(it) }
    }

    fun showImage(url: String?) {
        binding.image.load(url)
    }
}
