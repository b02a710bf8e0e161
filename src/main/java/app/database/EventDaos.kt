package app.database

import app.dispatch2.AnonymousSettings
import app.dispatch2.FavouriteEventsCache
import app.dispatch2.NotificationsCache
import app.dispatch2.ParticipantMellaRelStats
import app.dispatch2.ParticipantsCache
import app.dispatch2.TimetableCache
import app.entity.ParticipantSplitsEntity
import nu.veldezo.event_core.data.model.ContactInfo
import app.entity.RankingCollectionEntity
import app.dispatch2.ParticipantSplits
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter

/** The `event` table. */
interface CollectionDao {
    suspend fun getEvent(eventId: Long): Event?
    fun observeEvent(eventId: Long): Flow<Event?>
    suspend fun insert(event: Event)
    suspend fun insertEvent(event: Event)
    suspend fun insertEvents(events: List<Event>)
    suspend fun deleteAllExcept(keepEventId: Long)
}

/** The `events_overview` table: one row. */
interface CollectionItemDao {
    suspend fun insert(overview: MireRia)
    fun observeOverview(): Flow<MireRia?>
}

/** The `favourite_events_cache` table: one row. */
interface CollectionSettingsDao {
    suspend fun getFavouriteEventsCache(): FavouriteEventsCache?
    suspend fun saveFavouriteEvents(cache: FavouriteEventsCache)
    /** The first saved event, null while none is saved; follows the table. */
    fun firstFavouriteEvent(): androidx.lifecycle.LiveData<Event?>
}

/** The `participant` table. */
interface ParticipantDao {
    suspend fun replaceAll(participants: List<Participant>)
    suspend fun saveParticipants(participants: List<Participant>)
    suspend fun insertAll(participants: List<Participant>)
    suspend fun deleteAllParticipants()
    fun observeParticipantById(participantId: Long): Flow<Participant?>
    fun observeFollowedParticipants(): Flow<List<Participant>>
    fun observeFollowedParticipantsByRace(raceId: Long): Flow<List<Participant>>
    suspend fun getFollowedParticipantsByRace(raceId: Long): List<Participant>
    suspend fun getParticipantById(participantId: Long): Participant?
    suspend fun insert(participant: Participant)
    suspend fun update(participant: Participant)
    suspend fun updateParticipant(participant: Participant)

    /** Stores the participants fetched for an event. */
    suspend fun saveParticipants(cache: ParticipantsCache)

    /** Marks the stored participants with these ids followed, and the others not. */
    suspend fun setFollowing(participantIds: List<Long>)

    /** The stored participant, as the tracking map's race choice reads it. */
    suspend fun getParticipant(participantId: Long): Participant? = getParticipantById(participantId)
}

/** The `participant_splits` table. */
interface ParticipantSplitsDao {
    fun getParticipantSplitsFlow(participantId: Long): Flow<ParticipantSplits?>
    suspend fun insert(entity: ParticipantSplitsEntity)
}

/** The `live_passing` table. */
interface LivePassingDao {
    suspend fun deleteAndInsert(raceId: Long, passings: List<LivePassing>)
    suspend fun insert(passing: LivePassing)
    suspend fun saveLivePassing(passings: List<LivePassing>)

    /** Deletes the stored passings of GPS devices: those without a chip read (no chip code). */
    suspend fun deleteByGpsDeviceUsage()
}

/** The `profile` table: one row. */
interface ProfileDao {
    fun loadProfileFlow(): Flow<Profile?>
    suspend fun loadProfileOnce(): Profile?
    suspend fun saveProfile(profile: Profile)
    suspend fun clearProfile()
    suspend fun insertContactInfo(contactInfo: ContactInfo)
}

/** The `rankings` table: the rankings of the selected event. */
interface RankingsDao {
    suspend fun clear()

    /** Removes the stored rankings before those of [eventId] are saved. */
    suspend fun replaceAll(eventId: Long)
    suspend fun saveList(rankings: List<Ranking>)
    suspend fun getRankings(raceId: Long): List<Ranking>
}

/** The `rankings_cache` table: fetched ranking pages by event and offset. */
interface RankingsCacheDao {
    suspend fun clear()
    suspend fun insert(entity: RankingCollectionEntity)
}

/** The `ranking_filter` table. */
interface RankingFilterDao {
    fun getRankingFilterFlow(rankingId: Long): Flow<RankingFilter?>
    suspend fun saveRankingFilter(filter: RankingFilter)
}

/** The `poi_cache` table. */
interface PoiCacheDao {
    fun observePoiCache(raceId: Long, eventId: Long): Flow<PoiCache?>
    suspend fun deleteAll()
    suspend fun insertPoiCache(cache: PoiCache)
}

/** The `participant_mellarel_stats` table: a participant's timing stats (the first commit's [TimingDao]). */
interface ParticipantMellaRelStatsDao {
    suspend fun insert(stats: ParticipantMellaRelStats)
    suspend fun get(participantId: Long): ParticipantMellaRelStats?
}

/** The `timetable_cache` table: the timing loops of a race. */
interface TimetableDao {
    suspend fun saveTimetable(cache: TimetableCache)
    suspend fun getTimetable(raceId: Long): TimetableCache?
    fun observeTimetable(raceId: Long): Flow<TimetableCache?>
}
/** The `anonymous_settings` table: settings by event. */
interface SettingsDao {
    suspend fun insert(settings: AnonymousSettings)

    /** The settings stored for [eventId], null while none are; follows the table. */
    fun observe(eventId: Long): androidx.lifecycle.LiveData<AnonymousSettings?>

    suspend fun clear()
}
interface AccountDao
interface ActivityDao
interface AthleteDao
interface CacheDao
interface CategoryDao
interface FavouritesDao
interface FollowersDao
/** The `notifications_cache` table: the notifications of each event. */
interface NotificationDao {
    suspend fun saveNotifications(cache: NotificationsCache)
    suspend fun getNotifications(eventId: Long): NotificationsCache?
    fun observeNotifications(eventId: Long): Flow<NotificationsCache?>
}

/** The `contact_info` table. */
interface ContactDao {
    suspend fun getContactInfo(eventId: Long): ContactInfo?

    /** Drops the stored contact details, so that they are fetched anew. */
    suspend fun replaceContacts()
}
