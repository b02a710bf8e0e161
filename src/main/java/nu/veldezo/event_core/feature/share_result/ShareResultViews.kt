package nu.veldezo.event_core.feature.share_result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import events.tracx.courseduduc.R
import kotlinx.coroutines.launch

/** The event card to share: the event's title and subtitle, and the linked participant's name and start number. */
@Composable
fun ShareEventOverlay(viewModel: ShareResultViewModel) {
    val title by viewModel.title.asState()
    val subtitle by viewModel.subtitle.asState()
    val participant by viewModel.shareState.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(title.orEmpty())
        Text(subtitle.orEmpty())
        participant?.let { Text("${it.firstName} ${it.lastName} #${it.startNumber.orEmpty()}") }
    }
}

/** The values of [this] as Compose state, observed while the composable is shown. */
@Composable
private fun <T> LiveData<T>.asState(): State<T?> {
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** The button that shares the event card. */
@Composable
fun ShareEventButton(viewModel: ShareResultViewModel) {
    Button(onClick = { viewModel.viewModelScope.launch { viewModel.actionChannel.send(ShareAction.ShareEvent) } }, Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.share_result_share))
    }
}

/** Leaves the screen, back to where it was opened. */
fun Fragment.popFragment() {
    findNavController().popBackStack()
}
