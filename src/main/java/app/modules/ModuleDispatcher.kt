package app.modules

import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.dispatch.DispatchLambda
import app.dispatch2.EventUnit
import app.preferences.PreferenceHolder
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/** A settings choice, picked by [kind]: 0, a unit chosen on the units screen, stored under its setting's key. */
class ModuleDispatcher(private val kind: Int) : (EventUnit) -> Unit {
    override fun invoke(unit: EventUnit) {
        if (kind != 0) return
        val store = when (val type = unit.type) {
            is UnitDistance -> DispatchLambda(25, type)
            is UnitSpeed -> DispatchLambda(26, type)
            is UnitTemperature -> DispatchLambda(24, type)
            else -> return
        }
        d_2.C(PreferenceHolder.defaultPreferences, false, store)
    }
}
