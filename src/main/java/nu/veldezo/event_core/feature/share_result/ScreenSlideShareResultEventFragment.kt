package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ScreenSlideShareResultEventFragment : Fragment() {

    /**
     * Scoped to the activity, so this page sends to the same actionChannel as ShareResultFragment.
     */
    private val viewModel: ShareResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with this fragment's view, not with the window, so a
        // recreated page view starts a fresh composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ShareEventOverlay(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result contents are ignored; any result under this key triggers an event share.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "shareEventOverlay",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.actionChannel.send(ShareAction.ShareEvent)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
