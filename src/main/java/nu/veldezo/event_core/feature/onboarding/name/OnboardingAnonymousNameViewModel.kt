package nu.veldezo.event_core.feature.onboarding.name

import androidx.lifecycle.asLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.UserSettingsRepository as SettingsRepository
import app.preferences.PreferenceHolder
import javax.inject.Inject

@HiltViewModel
class OnboardingAnonymousNameViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val settingsRepository: SettingsRepository
) : BaseViewModel() {

    // Saved state wins; otherwise starts from the stored anonymous name
    val nameStore = handle.getStateFlow(
        "name",
        PreferenceHolder.defaultPreferences.getString("anonymous_name", "") ?: ""
    )

    /**
     * Trimmed before observers see it. For example, "  Sam " becomes "Sam", and "   " becomes
     * empty.
     */
    val nameLiveData = nameStore.map { it.trim() }.asLiveData()

    /** Whether the name is being saved (the field is locked meanwhile). */
    val loading = MutableLiveData(false)

    init {
        // The typed (trimmed) name is stored as the anonymous name, where nameStore starts from; an empty one is not.
        viewModelScope.launch {
            nameStore.map { it.trim() }.filter { it.isNotEmpty() }.collect { name ->
                PreferenceHolder.defaultPreferences.edit().putString("anonymous_name", name).apply()
            }
        }
    }
}
