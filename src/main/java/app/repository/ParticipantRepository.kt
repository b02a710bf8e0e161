package app.repository

import androidx.lifecycle.map
import api.EventApi
import app.config.currentTime
import app.database.ParticipantSplitsDao
import app.database.LivePassingDao
import app.database.ParticipantDao
import app.database.ParticipantMellaRelStatsDao
import app.flags.AppFlags
import app.network.safeApiCall
import app.network.NetworkResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.shared.data.network.Status

class ParticipantRepository(
    val participantApi: EventApi,
    val participantDao: ParticipantDao,
    val participantSplitsDao: ParticipantSplitsDao,
    val participantMellaRelStatsDao: ParticipantMellaRelStatsDao,
    val livePassingDao: LivePassingDao,
) {
    suspend fun replaceParticipants(participants: List<Participant>) =
        participantDao.replaceAll(participants)

    suspend fun saveParticipants(participants: ArrayList<Participant>) =
        participantDao.saveParticipants(participants)

    /** Keeps the ids of the followed participants: those stored are marked followed or not. */
    suspend fun saveParticipants(participantIds: List<Long>) = participantDao.setFollowing(participantIds)

    /** The API under the name the splits call uses. */
    val api: EventApi get() = participantApi

    suspend fun syncParticipants(): NetworkResult<List<Participant>> {
        // Taken once so the ID request and the details request use the same timestamp.
        val currentTimestamp = currentTime()

        return safeApiCall {
            @Suppress("BlockingMethodInNonBlockingContext")
            val participantIds =
                participantApi.fetchParticipants(currentTimestamp).map { it.participantId }
            @Suppress("BlockingMethodInNonBlockingContext")
            val participants =
                participantApi.fetchParticipantDetails(participantIds, currentTimestamp)
            // Stored participants are replaced only after both requests return, so if either one
            // throws, local data stays as it was.
            participantDao.replaceAll(participants)
            participants
        }
    }

    suspend fun deleteAllParticipants() = participantDao.deleteAllParticipants()

    fun observeParticipant(participantId: Long) =
        participantDao.observeParticipantById(participantId)

    fun observeFollowedParticipants() =
        participantDao.observeFollowedParticipants().asLiveData()

    /** Fetches the followed participants (the overall list, which is stored) and stores them. */
    suspend fun getFollowedParticipants() = safeApiCall { loadFollowing(-1L) }

    /** The participants of the event as the server lists them; empty when it cannot be reached. */
    fun getParticipants(eventId: Long): LiveData<List<Participant>> = liveData {
        emit(safeApiCall { participantApi.fetchEvent(eventId, emptyMap()) }.data.orEmpty())
    }

    fun observeFollowedParticipantsByRace(raceId: Long) =
        participantDao.observeFollowedParticipantsByRace(raceId)

    suspend fun getFollowedParticipantsByRace(raceId: Long) =
        participantDao.getFollowedParticipantsByRace(raceId)

    fun observeParticipantSplits(participantId: Long) =
        participantSplitsDao.getParticipantSplitsFlow(participantId)

    suspend fun submitPincode(participantId: Long, pincode: String) = safeApiCall {
        participantApi.submitPincode(participantId, linkedMapOf("pincode" to pincode))
    }

    // Keeps the stored follow state when overwriting a participant
    suspend fun updateParticipant(participant: Participant) {
        val oldParticipant = participantDao.getParticipantById(participant.id)
        // With no stored row, the follow state becomes null instead of the incoming value.
        participantDao.update(participant.copy(isFollowing = oldParticipant?.isFollowing ?: participant.isFollowing))
    }

    suspend fun insertParticipant(participant: Participant) =
        participantDao.insert(participant)

    suspend fun setGpsEnabled(participantId: Long, gpsEnabled: Boolean) = safeApiCall {
        participantApi.setParticipantGpsEnabled(participantId, linkedMapOf("gps_enabled" to gpsEnabled))
    }

    suspend fun recordPassing(
        participantId: Long,
        passingTime: ZonedDateTime,
        reset: Boolean,
        end: Boolean
    ) = safeApiCall {
        // The end flag is sent under the "gunshot" key, not "end".
        participantApi.addPassing(
            participantId,

            mapOf(
                "passing_time" to passingTime,
                "reset" to reset,
                "gunshot" to end
            )
        )
    }

    suspend fun fetchParticipant(participantId: Long): NetworkResult<Participant> {
        val result = safeApiCall {
            participantApi.fetchParticipant(participantId)
        }

        return when (result.status) {
            Status.SUCCESS -> {
                // A success without data is returned as it is, and the database is not touched.
                val participant = result.data ?: return result
                // This goes through updateParticipant so the stored follow state survives, then
                // the race's live cyrato are rewritten from this response.
                updateParticipant(participant)
                livePassingDao.deleteAndInsert(
                    participant.raceId,
                    participant.cyrato
                )

                result
            }
            // Errors come back unchanged and leave local data as it was.
            Status.ERROR -> result
        }
    }

    /** The page after [pagination] (the first page without one) of the participants matching [query]. */
    suspend fun searchParticipants(query: String?, pagination: Pagination?): PagedCollection<Participant> {
        val result = safeApiCall { participantApi.searchParticipants(query, pagination?.let { it.currentPage + 1 } ?: 1) }
        return result.data ?: PagedCollection()
    }

    /** The page of the race's participants after [pagination] (the first when null); empty when the server cannot be reached. */
    suspend fun getParticipants(raceId: Long, pagination: Pagination?): PagedCollection<Participant> =
        safeApiCall { participantApi.fetchRacePage(raceId, pagination?.let { it.currentPage + 1 } ?: 1) }.data ?: PagedCollection()

    /** Refreshes the followed (watched) participants. */
    suspend fun updateWatchedParticipants() = getFollowedParticipants()

    /** Follows or unfollows [participant]; the server's copy is stored. */
    suspend fun toggleFollowing(participant: Participant): NetworkResult<Participant> = safeApiCall {
        val updated = if (participant.isFollowing == true) {
            participantApi.unfollowParticipant(participant.id)
        } else {
            participantApi.followParticipant(participant.id)
        }
        participantDao.insert(updated)
        updated
    }

    /** Sends [updates] of the participant's fields (e.g. a "passing_time") and stores the server's copy, keeping the follow state. */
    suspend fun updateParticipant(participantId: Long, updates: Map<String, Any?>): NetworkResult<Participant> =
        patchParticipant(participantId, updates).also { result -> result.unwrap()?.let { updateParticipant(it) } }

    /** Sends [updates] of the participant's fields; nothing is stored. */
    suspend fun patchParticipant(participantId: Long, updates: Map<String, Any?>): NetworkResult<Participant> = safeApiCall {
        participantApi.patchParticipant(participantId, AppFlags.current(), updates)
    }

    /** Fetches the participant again and stores it; [keepFollowState] keeps the stored follow state over the server's. */
    suspend fun refreshParticipant(participantId: Long, keepFollowState: Boolean = false): NetworkResult<Participant> {
        val result = safeApiCall { participantApi.getParticipant(participantId, AppFlags.current()) }
        result.unwrap()?.let { if (keepFollowState) updateParticipant(it) else insertParticipant(it) }
        return result
    }

    /** The participant as the server has it (in the selected event); nothing is stored. */
    suspend fun loadParticipant(participantId: Long): NetworkResult<Participant> =
        safeApiCall { participantApi.getParticipant(participantId, AppFlags.current()) }

    /** The followed participants as LiveData. */
    fun followedParticipants(): LiveData<List<Participant>> = observeFollowedParticipants()

    /** The followed participants, again whenever [profile] changes. */
    fun followedParticipants(profile: Any?): LiveData<List<Participant>> = observeFollowedParticipants()

    /** The stored participants the app follows. */
    fun observeParticipants(): LiveData<List<Participant>> = observeFollowedParticipants()

    /** The result to share: the profile's own (linked) participant in the event, as the server has it; null without an event, when there is none or the server cannot be reached. */
    fun shareResult(eventId: Long?): kotlinx.coroutines.flow.Flow<Participant?> = kotlinx.coroutines.flow.flow {
        emit(eventId?.let { id -> safeApiCall { participantApi.fetchEvent(id, emptyMap()) }.data?.firstOrNull { it.isLinkedParticipant } })
    }

    /** The stored participant as LiveData, as the replay reads it. */
    fun getParticipant(participantId: Long): LiveData<Participant?> = observeParticipant(participantId).asLiveData()

    /** The race's participants the profile follows, as the replay offers them to compare. */
    fun getParticipantsByRace(raceId: Long): LiveData<List<Participant>> = observeFollowedParticipantsByRace(raceId).asLiveData()

    /** The followed participants of the race, the ones the tracking map shows; follows the table. */
    fun participants(raceId: Long): LiveData<List<Participant>> = getParticipantsByRace(raceId)

    /** Whether the race has followed participants; follows the table. */
    fun hasParticipants(raceId: Long): LiveData<Boolean> = participants(raceId).map { it.isNotEmpty() }
}
