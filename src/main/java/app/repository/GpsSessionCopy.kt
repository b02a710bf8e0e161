package app.repository

import app.dispatch2.GpsLiveTrackingSession
import nu.veldezo.event_core.data.model.GpsSessionState

/** The session with another state; every other field is kept. */
fun GpsLiveTrackingSession.copy(state: GpsSessionState): GpsLiveTrackingSession =
    GpsLiveTrackingSession.copy(this, null, state, 0x1F)
