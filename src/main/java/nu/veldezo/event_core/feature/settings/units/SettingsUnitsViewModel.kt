/*
 * Supplies the fixed unit choices for the units settings screen: a single UnitSetting group
 * holding kilometers and miles, each paired with its label string.
 */
package nu.veldezo.event_core.feature.settings.units

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.UnitDistance
import app.dispatch2.EventUnit
import app.dispatch2.UnitSetting

class SettingsUnitsViewModel : BaseViewModel() {

    /**
     * Starts with its value already set, so an observer receives the list as soon as it becomes
     * active.
     */
    val units = MutableLiveData(
        listOf(
            UnitSetting(
                listOf(
                    EventUnit(UnitDistance.KILOMETERS, R.string.settings_unit_distance_kilometers),
                    EventUnit(UnitDistance.MILES, R.string.settings_unit_distance_miles)
                )
            )
        )
    )

}
