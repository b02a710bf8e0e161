package replaydata

import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import nu.veldezo.event_core.data.model.Race
import replayentries.ReplayParticipant

/** What a race replay plays: the race, the compared participants with their passings, and how long it runs. */
data class ReplayData(
    val race: ReplayRace?,
    val participants: List<ReplayParticipant>,
    val duration: Duration,
)

/** The race a replay plays on, with its course as map points. */
data class ReplayRace(
    val race: Race,
    val route: List<LatLng>,
)

/** A participant's id as the replay's markers and animations are keyed by it. */
@JvmInline
value class ParticipantId(val id: Long)
