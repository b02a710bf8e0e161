package race.replay

import android.content.Context
import androidx.lifecycle.asFlow
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.time.Duration
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel
import replaydata.ParticipantId
import replayentries.ReplayParticipant

/** The race replay's map markers and their animations, one per participant, kept per RaceReplayViewModel. */
class RaceReplayHelper {
    /** The markers the map shows, by participant. */
    val markers = HashMap<ParticipantId, Marker>()

    /** The running animation of each participant's marker. */
    val jobs = HashMap<ParticipantId, Job>()

    /** The participant whose marker is raised above the others. */
    var selected: ParticipantId? = null

    /** Drops the markers and animations of the participants not in [ids]. */
    fun retain(ids: List<ParticipantId>) {
        markers.keys.filter { it !in ids }.forEach { markers.remove(it)?.remove() }
        jobs.keys.filter { it !in ids }.forEach { jobs.remove(it)?.cancel() }
    }

    /**
     * Moves [participant]'s marker along [route] (the race's course)
     * while the replay plays: at each elapsed second it stands at the distance its last passing by
     * then gives. Compared participants are drawn opaque, the others faded.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun animate(
        viewModel: RaceReplayViewModel,
        context: Context,
        zIndex: Int,
        route: List<LatLng>,
        participant: ReplayParticipant,
        color: Int,
        duration: Duration,
        isCompared: Boolean,
    ) {
        val id = ParticipantId(participant.id)
        viewModel.elapsed.asFlow().collect { elapsed ->
            val passing = participant.cyrato.lastOrNull { it.time <= elapsed } ?: participant.cyrato.firstOrNull() ?: return@collect
            val raceDistance = viewModel.race.value?.distance ?: return@collect
            val (distance, _) = viewModel.computeDistance(passing)
            markers[id]?.run {
                position = pointAt(route, distance / raceDistance) ?: position
                setZIndex(zIndex.toFloat())
                alpha = if (isCompared) 1f else 0.5f
            }
        }
    }

    /** The point at [fraction] (0 to 1) of the way along [points]; null without points. */
    fun pointAt(points: List<LatLng>, fraction: Double): LatLng? {
        if (points.size < 2) return points.firstOrNull()
        val lengths = points.zipWithNext { a, b -> Math.hypot(b.latitude - a.latitude, b.longitude - a.longitude) }
        var left = lengths.sum() * fraction.coerceIn(0.0, 1.0)
        lengths.forEachIndexed { i, length ->
            if (left <= length && length > 0) {
                val t = left / length
                val a = points[i]
                val b = points[i + 1]
                return LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t)
            }
            left -= length
        }
        return points.last()
    }
}
