package app.bridge

import app.dispatch2.StartupComplete
import app.dispatch2.StartupIdle
import app.flags.AppFlags
import nu.veldezo.event_core.data.model.StartupState

/** What the app starts with when no event can be shown. */
class EventConfigBridge {
    /** A white label app lists its events; the full app shows the events overview. */
    fun defaultStartupState(): StartupState =
        if (AppFlags.isWhiteLabel) StartupIdle.instance else StartupComplete.instance
}
