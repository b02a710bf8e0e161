package api

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Participant
import retrofit2.http.Path
import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Query

/** The passings (cyrato) of an event's participants. */
interface PassingApi {
    /** Every passing of the participants of [eventId]. */
    @GET("passings")
    suspend fun getPassings(@Query("event_id") eventId: Long): List<LivePassing>

    /** The passings of the participants of [eventId] still on the course. */
    @GET("passings/live")
    suspend fun fetchLiveCyrato(@Query("event_id") eventId: Long): List<LivePassing>

    /** The participant with its passings, as the replay fetches them. */
    @GET("participants/{id}")
    suspend fun getParticipantCyrato(@Path("id") participantId: Long): Participant

    /** The race with its loops and route, as the replay plays it. */
    @GET("races/{id}")
    suspend fun getReplayRace(@Path("id") raceId: Long): Race
}
