/*
 * Supplies every Feature value except UNKNOWN, built once when the view model is created and
 * exposed read-only.
 */
package nu.veldezo.event_core.feature.settings.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import nu.veldezo.event_core.global.Feature

class SettingsFeaturesViewModel : BaseViewModel() {
    private val _features = MutableLiveData(Feature.values().filterNot { it == Feature.UNKNOWN }.toList())
    val features: LiveData<List<Feature>>
        get() = _features
}
