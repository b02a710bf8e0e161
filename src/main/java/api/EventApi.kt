package api

import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantChange
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Participants of the selected event: sync, search, follow, pin code, GPS and passings. */
interface EventApi {
    @GET("participants/changes")
    suspend fun fetchParticipants(@Query("since") since: Long): List<ParticipantChange>

    @GET("participants/details")
    suspend fun fetchParticipantDetails(@Query("ids") ids: List<Long>, @Query("since") since: Long): List<Participant>

    @GET("participants/{id}")
    suspend fun fetchParticipant(@Path("id") participantId: Long): Participant

    /** A participant; with [appTypeFilter] (an event id) only when it takes part in that event. */
    @GET("participants/{id}")
    suspend fun fetchParticipant(@Path("id") participantId: Long, @Query("event_id") appTypeFilter: Long?): Participant

    @GET("participants/{id}")
    suspend fun fetchParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long?,
        @QueryMap filters: Map<String, String>,
    ): Participant

    @GET("participants/{id}")
    suspend fun getParticipant(@Path("id") participantId: Long, @Query("event_id") eventId: Long?): Participant

    // Retrofit refuses wildcard parameter types, so each key type the callers pass has its own
    // overload (a nullable event id where the keys are nullable, a plain one otherwise).
    @GET("participants/{id}")
    suspend fun getParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): Participant

    @GET("participants/{id}")
    suspend fun getParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long,
        @QueryMap params: Map<String?, String?>,
    ): Participant

    @GET("participants/{id}")
    suspend fun refreshParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long?,
        @QueryMap params: Map<String?, String?>,
    ): Participant

    @GET("participants/{id}")
    suspend fun refreshParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long,
        @QueryMap params: Map<String, String>,
    ): Participant

    /** Changes the participant's details (names, start number). */
    @PATCH("participants/{id}")
    suspend fun updateParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long?,
        @Body values: Map<String?, String?>,
    ): Participant

    /** Changes any of the participant's fields; a "passing_time" records a passing at its next timing loop. */
    @PATCH("participants/{id}")
    suspend fun patchParticipant(
        @Path("id") participantId: Long,
        @Query("event_id") eventId: Long?,
        @Body values: Map<String, @JvmSuppressWildcards Any?>,
    ): Participant

    /** The first page of the participants, of [eventId] when given, matching [query] when given. */
    @GET("participants")
    suspend fun fetchPaged(
        @Query("scope") appTypeFilter: Long?,
        @Query("query") query: String?,
        @Query("event_id") eventId: Long?,
    ): PagedCollection<Participant>

    /** A page of the participants of race [raceId]. */
    @GET("participants")
    suspend fun fetchRacePage(@Query("race_id") raceId: Long, @Query("page") page: Int): PagedCollection<Participant>

    @GET("participants/search")
    suspend fun searchParticipants(@Query("query") query: String?, @Query("page") page: Int? = null): PagedCollection<Participant>

    @GET("participants/search")
    suspend fun search(@Query("query") query: String): PagedCollection<Participant>

    @POST("participants/{id}/follow")
    suspend fun followParticipant(@Path("id") participantId: Long): Participant

    @DELETE("participants/{id}/follow")
    suspend fun unfollowParticipant(@Path("id") participantId: Long): Participant

    @POST("participants/{id}/pincode")
    suspend fun submitPincode(@Path("id") participantId: Long, @Body body: Map<String, String>): Participant

    @PATCH("participants/{id}/gps")
    suspend fun setParticipantGpsEnabled(@Path("id") participantId: Long, @Body body: Map<String, Boolean>): Participant

    @POST("participants/{id}/passings")
    suspend fun addPassing(@Path("id") participantId: Long, @Body body: Map<String, @JvmSuppressWildcards Any>): Participant

    /** The participants of [eventId], with the request [options]. */
    @GET("events/{id}/participants")
    suspend fun fetchEvent(@Path("id") eventId: Long, @QueryMap options: Map<String, String>): List<Participant>

    /** The participant's timing stats: the time since the start at each timing loop passed. */
    @GET("participants/{id}/stats")
    suspend fun fetchMellaRelStats(@Path("id") participantId: Long, @Query("event_id") eventId: Long): List<MellaRelStatsItem>

    /** The participant's split times, in the race's loop order. */
    @GET("participants/{id}/splits")
    suspend fun getSplits(@Path("id") participantId: Long, @Query("event_id") eventId: Long): List<Split>

    @GET("following")
    suspend fun getFollowing(): FollowingResponse

    @GET("events/{id}/following")
    suspend fun getFollowingEvent(@Path("id") eventId: Long, @Query("type") type: String?): FollowingResponse
}
