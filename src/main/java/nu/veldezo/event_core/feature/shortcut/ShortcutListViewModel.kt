/*
 * Supplies the shortcut list from ShortcutRepository, overrides load with a repository refresh and
 * exposes analytics for the fragment.
 */
package nu.veldezo.event_core.feature.shortcut

import androidx.lifecycle.viewModelScope
import base.PxDataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.ShortcutRepository
import app.shortcut.ShortcutListAnalytics as ShortcutAnalytics

@HiltViewModel
class ShortcutListViewModel @Inject constructor(
    private val shortcutRepository: ShortcutRepository,
    val analytics: ShortcutAnalytics
) : PxDataViewModel() {

    val shortcuts = shortcutRepository.getShortcuts()

    /**
     * Launched in viewModelScope, so the first reload is cancelled if the view model is cleared
     * before it finishes.
     */
    init {
        viewModelScope.launch { reload() }
    }

    override suspend fun load() = shortcutRepository.refreshShortcuts()
}
