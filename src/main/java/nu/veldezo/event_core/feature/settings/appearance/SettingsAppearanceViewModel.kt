package nu.veldezo.event_core.feature.settings.appearance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import nu.veldezo.event_core.data.model.AppAppearance
import app.preferences.PreferenceHolder

/**
 * Reads the stored appearance each time a view asks for it, so the screen recreated after a choice
 * (this view model is kept) shows the new one.
 */
class SettingsAppearanceViewModel : BaseViewModel() {
    private val _appearance = MutableLiveData(PreferenceHolder.appearance)
    val appearance: LiveData<AppAppearance> get() = _appearance.apply { value = PreferenceHolder.appearance }
}
