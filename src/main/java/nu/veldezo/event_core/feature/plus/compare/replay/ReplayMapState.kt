package nu.veldezo.event_core.feature.plus.compare.replay

import com.google.android.gms.maps.model.LatLng

/** What the full-screen replay's map follows: the focused participant and where each compared one is. */
data class ReplayMapState(
    val focusedParticipantId: Long?,
    val mapItems: List<ReplayMapItem>,
)

/** A compared participant on the course: its point (null without a course), distance (m) and whether it has finished. */
data class ReplayMapItem(
    val participantId: Long,
    val latLng: LatLng?,
    val distance: Double,
    val finished: Boolean,
)
