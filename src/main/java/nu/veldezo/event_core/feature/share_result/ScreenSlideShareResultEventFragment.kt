/*
 * Renders the event card page of the share-result pager with Compose and turns each ShareEvent
 * action into a JPEG of that card, which it hands to DispatchLambda(11). Actions reach it through
 * the channel of the activity-scoped ShareResultViewModel. The channel is fed either by a fragment
 * result under "shareEventOverlay" or by the event button of the parent pager screen. For the
 * image, the view is drawn into a bitmap, the bitmap is compressed into a file, and the file's
 * content Uri is returned.
 */
package nu.veldezo.event_core.feature.share_result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dispatch.DispatchLambda
import fileutils.createImageFile
import fileutils.uriForFile
import kotlinx.coroutines.launch

class ScreenSlideShareResultEventFragment : Fragment() {

    private val viewModel: ShareResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposing with the view tree lifecycle ties the composition to this fragment's view, so
        // it is torn down when that view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ShareEventOverlay(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "shareEventOverlay",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.actionChannel.send(ShareAction.ShareEvent)
            }
        }

        // An event share sends this page's card, as an image, to the app picked in the share chooser (DispatchLambda 11).
        viewLifecycleOwner.lifecycleScope.launch {
            // The channel is read as a flow, so each action goes to one collector only. Collection
            // stops when this view is destroyed, and actions sent meanwhile wait in the buffer.
            viewModel.actionFlowHolder.collect { action ->
                if (action == ShareAction.ShareEvent) DispatchLambda(11, this@ScreenSlideShareResultEventFragment).invoke(cardImage())
            }
        }
    }

    /** The page's card drawn into a JPEG file, its content Uri. */
    private fun cardImage(): Uri {
        val card = requireView()
        // Bitmap.createBitmap throws on a zero width or height, so a view that has not been laid
        // out yet (0×0) gives a 1×1 bitmap instead of an exception.
        val bitmap = Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        val file = requireContext().createImageFile()
        // use closes the stream even if compression throws; the quality of 95 is on the 0–100 JPEG
        // scale.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return requireContext().uriForFile(file)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
