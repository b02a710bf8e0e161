package flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The share screen's state flows, picked by [id]: 3 is the result to share, the latest of [source]'s
 * flows (one for each event id), kept in [viewModel]'s scope; null until it is loaded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShareState<T>(source: Flow<Flow<T>>, id: Int, viewModel: ViewModel) : StateFlow<T?> by when (id) {
    3 -> source.flatMapLatest { it }.stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null)
    else -> throw IllegalArgumentException("unknown state $id")
}
