package nu.veldezo.event_core.feature.settings.appearance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import nu.veldezo.event_core.data.model.AppAppearance
import app.preferences.PreferenceHolder

/**
 * Reads the stored appearance once, at construction; later writes to PreferenceHolder do not
 * update this LiveData.
 */
class SettingsAppearanceViewModel : BaseViewModel() {
    private val _appearance = MutableLiveData(PreferenceHolder.appearance)
    val appearance: LiveData<AppAppearance> = _appearance
}
