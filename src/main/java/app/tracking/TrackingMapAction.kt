package app.tracking

/** The name TrackingObserverSetup gives the tracking map's callbacks: the first commit's [TrackingMapCallback]. */
typealias TrackingMapAction = TrackingMapCallback
