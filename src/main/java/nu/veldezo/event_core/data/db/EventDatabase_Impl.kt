/*
 * Serves every DAO accessor of EventDatabase, most of them with SQL written here over tables that
 * keep each object as JSON text beside the few columns that queries filter or key on. Reads go
 * through readAll on a pooled RoomSQLiteQuery. The read helper wraps it as one suspend call, and
 * the observe helper wraps it as a Flow that reruns whenever its table is invalidated. Writes go
 * through write, and the end of its transaction is what wakes those flows. Several DAOs are built
 * lazily from other classes given this database, and a few accessors return empty objects. The
 * tables array and CREATE_STATEMENTS define the schema together and must name the same tables.
 */
package nu.veldezo.event_core.data.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.GpsSessionDao as GpsLiveTrackingSessionDao
import app.database.AccountDao
import app.database.ActivityDao
import app.database.AthleteDao
import app.database.CacheDao
import app.database.CategoryDao
import app.database.CollectionDao
import app.database.CollectionItemDao
import app.database.CollectionSettingsDao
import app.database.ContactDao
import app.database.FavouritesDao
import app.database.FollowersDao
import app.database.ParticipantSplitsDao
import app.database.LivePassingDao
import app.database.NotificationDao
import app.database.ParticipantDao
import app.database.FavouriteEventsDao
import app.database.FavouriteEventsDaoContract
import app.database.ParticipantMellaRelStatsDao
import app.database.PoiCacheDao
import app.database.ProfileDao
import app.database.RankingDao
import app.database.RankingFilterDao
import app.database.RankingsCacheDao
import app.database.RankingsDao
import app.database.SettingsDao
import app.database.SponsorDao
import app.database.TimelineDao
import app.dispatch2.AnonymousSettings
import app.dispatch2.FavouriteEventsCache
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.EventSettings
import app.entity.RankingCollectionEntity
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.dispatch2.GpsLiveTrackingSession
import app.dispatch2.ParticipantSplits
import app.repository.RaceDao
import java.lang.reflect.Type
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.asLiveData
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.OverviewSection
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import app.dispatch2.NotificationsCache
import app.dispatch2.ParticipantsCache
import app.dispatch2.TimetableCache
import app.database.TimetableDao
import app.database.ShortcutDao
import app.database.SponsorCategoryDeleter
import app.database.UserDao
import app.database.UserDaoContract
import app.dispatch2.ShortcutList
import nu.veldezo.event_core.data.model.Shortcut
import app.entity.ParticipantSplitsEntity
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.TimingLoop
import storage.StorageTypeConverters
import json.JsonConverters

/** Hand-kept Room implementation of [EventDatabase] (what room-compiler would generate). */
class EventDatabase_Impl : EventDatabase() {

    /**
     * Builds the open helper that Room uses for this file. On a new file, RoomOpenHelper creates
     * the tables. When VERSION differs from the file's version, it runs the configured migrations,
     * or drops and recreates the tables if the configuration allows that.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // VERSION goes to the delegate, and RoomOpenHelper uses it as the schema version for
        // create and upgrade.
        val delegate = object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs every statement of CREATE_STATEMENTS in list order; IF NOT EXISTS makes a
                // rerun over existing tables a no-op that keeps their rows.
                CREATE_STATEMENTS.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops only the tables named in the tables array, so a table created by
                // CREATE_STATEMENTS but missing from that array would outlive a destructive
                // migration.
                tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            // No seed rows: a new file starts with every table empty.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            // As room-compiler's onOpen: the tracker syncs its triggers and refreshes only while mDatabase is open.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // Validation always succeeds here, so only IDENTITY_HASH and VERSION decide whether an
            // existing file is accepted.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        // IDENTITY_HASH is passed as both the identity hash and the legacy hash. A file at the
        // same version whose stored hash differs fails to open with an IllegalStateException.
        val helper = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        // The file name and context come from the builder's configuration, and the RoomOpenHelper
        // above is installed as the SQLite callback.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build()
        )
    }

    /**
     * The tracker knows only the tables in this array, so every table passed to observe must be
     * one of them; the tracker rejects an unknown table when a flow registers its observer.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, *tables)

    /**
     * Empties every table and keeps the schema as it is.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // All deletes share one transaction, so observers get a single invalidation instead of one
        // per table.
        runInTransaction { tables.forEach { db.execSQL("DELETE FROM `$it`") } }
    }

    /**
     * Declares both converter classes as required by EventDatabase, so Room's init fails if the
     * builder was not given instances of them.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(EventDatabase::class.java to listOf(JsonConverters::class.java, StorageTypeConverters::class.java))

    /**
     * Looked up on first use from the converter instances Room registered at init; every toJson
     * and fromJson below goes through this one object, and the !! throws if the lookup gives null.
     */
    private val json by lazy { getTypeConverter(JsonConverters::class.java)!! }

    // Helpers in the shape of room-compiler's DAO code: a pooled query, run as a suspend call or as a Flow.
    private fun <T> readAll(sql: String, args: Array<Any?>, row: (Cursor) -> T): List<T> {
        // The query comes from Room's pool and goes back there through release in the finally
        // below, even when row throws.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        // Parameters bind by 1-based index, so the first element of args fills the first ? of sql.
        args.forEachIndexed { i, arg ->
            when (arg) {
                // Null binds SQL NULL and Long and Int bind as integers. Any other value binds as
                // the text of its toString, so it matches only columns that hold that same string.
                null -> query.bindNull(i + 1)
                is Long -> query.bindLong(i + 1, arg)
                is Int -> query.bindLong(i + 1, arg.toLong())
                else -> query.bindString(i + 1, arg.toString())
            }
        }
        // RoomDatabase.query runs the statement on the open database with no cancellation signal.
        val cursor = query(query, null)
        // Every path out of this block, including an exception from row, closes the cursor and
        // releases the query.
        try {
            // The list is sized from the cursor's row count, so no rows gives an empty list, never
            // null.
            val result = ArrayList<T>(cursor.count)
            // Each row goes through row once, in cursor order; if row throws, the whole read fails
            // and no partial list is returned.
            while (cursor.moveToNext()) result += row(cursor)
            return result
        } finally {
            cursor.close()
            // Released after the cursor is closed, because the pooled query object may be handed
            // to another caller right after release.
            query.release()
        }
    }

    /**
     * Runs readAll once, outside a transaction, on Room's query executor, and suspends until it
     * returns.
     */
    private suspend fun <T> read(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
        CoroutinesRoom.execute(this, false, null, Callable { readAll(sql, arrayOf(*args), row) })

    /**
     * Emits a result on collection and again after each write transaction that touches table. Only
     * that one table is watched, so a query that also read another table would not rerun when that
     * other table changes.
     */
    private fun <T> observe(table: String, sql: String, vararg args: Any?, row: (Cursor) -> T): Flow<List<T>> =
        CoroutinesRoom.createFlow(this, false, arrayOf(table), Callable { readAll(sql, arrayOf(*args), row) })

    // Run in Room's transaction: its end is what tells the invalidation tracker, and so the observing flows.
    private suspend fun write(block: (SupportSQLiteDatabase) -> Unit) {
        // With inTransaction true, Room runs the call on its transaction executor, and the block's
        // statements commit together or roll back together on an exception.
        CoroutinesRoom.execute(this, true, Callable { runInTransaction { block(openHelper.writableDatabase) } })
    }

    /**
     * Both helpers use the one JsonConverters instance; type is a Class for a single object, or a
     * built list or map type for collections.
     */
    private fun <T> toJson(type: Type, value: T?): String? = json.toJson(type, value)
    private fun <T> fromJson(type: Type, text: String?): T? = json.fromJson(type, text)
    /**
     * Reads a text column by name and gives null for SQL NULL; a name absent from the result set
     * throws IllegalArgumentException.
     */
    private fun string(cursor: Cursor, column: String): String? =
        cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }

    /**
     * Serves collectionDao(): each event is kept as one JSON row keyed by its id.
     */
    private val eventDao = object : CollectionDao {
        // Gives null when no row has this id, or when the stored JSON parses to null.
        override suspend fun getEvent(eventId: Long): Event? =
            read("SELECT json FROM event WHERE id = ?", eventId) { fromJson<Event>(Event::class.java, it.getString(0)) }.firstOrNull()

        // Turns the list flow into a flow of the single event, emitting null while no row has this
        // id; a write to any event row reruns the query.
        override fun observeEvent(eventId: Long): Flow<Event?> =
            kotlinx.coroutines.flow.flow {
                observe("event", "SELECT json FROM event WHERE id = ?", eventId) { fromJson<Event>(Event::class.java, it.getString(0)) }
                    .collect { emit(it.firstOrNull()) }
            }

        // insert, insertEvent and insertEvents share one path. A list is written in one
        // transaction, and an id that is already stored has its JSON replaced.
        override suspend fun insert(event: Event) = insertEvents(listOf(event))
        override suspend fun insertEvent(event: Event) = insertEvents(listOf(event))
        override suspend fun insertEvents(events: List<Event>) = write { db ->
            events.forEach { db.execSQL("INSERT OR REPLACE INTO event (id, json) VALUES (?, ?)", arrayOf(it.id, toJson(Event::class.java, it))) }
        }

        // Deletes every event row except keepEventId, and the table ends empty if that id is not
        // stored. Example: rows 1, 2 and 3 with keepEventId 2 leave only row 2.
        override suspend fun deleteAllExcept(keepEventId: Long) = write { it.execSQL("DELETE FROM event WHERE id != ?", arrayOf(keepEventId)) }
    }

    /**
     * Serves collectionItemDao(): the overview's sections and lists are stored as separate JSON
     * columns of one row.
     */
    private val overviewDao = object : CollectionItemDao {
        // Both list types are rebuilt on each access; insert and observe must use the same type
        // for the stored JSON to parse back.
        private val sportsType get() = json.listOf(SportCount::class.java)
        private val countriesType get() = json.listOf(CountryCount::class.java)

        // primarySection goes to today, secondarySection to upcoming and tertiarySection to
        // finished, and observeOverview reads them back from those same columns. An overview with
        // a new id adds a second row rather than replacing the first.
        override suspend fun insert(overview: MireRia) = write { db ->
            db.execSQL(
                "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)",
                arrayOf(
                    overview.id, toJson(sportsType, overview.sports), toJson(OverviewSection::class.java, overview.primarySection),
                    toJson(OverviewSection::class.java, overview.secondarySection), toJson(OverviewSection::class.java, overview.tertiarySection),
                    toJson(countriesType, overview.countries),
                ),
            )
        }

        override fun observeOverview(): Flow<MireRia?> = kotlinx.coroutines.flow.flow {
            // LIMIT 1 with no ORDER BY, so when rows of several ids exist, SQLite decides which
            // one is read. A null section column becomes an empty OverviewSection, while null
            // sports or countries stay null.
            observe("events_overview", "SELECT * FROM events_overview LIMIT 1") { c ->
                MireRia(
                    id = c.getInt(c.getColumnIndexOrThrow("id")),
                    sports = fromJson(sportsType, string(c, "sports")),
                    primarySection = fromJson(OverviewSection::class.java, string(c, "today")) ?: OverviewSection(),
                    secondarySection = fromJson(OverviewSection::class.java, string(c, "upcoming")) ?: OverviewSection(),
                    tertiarySection = fromJson(OverviewSection::class.java, string(c, "finished")) ?: OverviewSection(),
                    countries = fromJson(countriesType, string(c, "countries")),
                )
            }.collect { emit(it.firstOrNull()) }
        }
    }

    /** The first commit's DAO of the favourite events cache. */
    private val favouriteEventsDao: FavouriteEventsDaoContract by lazy { FavouriteEventsDao(this) }

    /**
     * Serves collectionSettingsDao(). Reads and saves of the favourite events cache go to
     * favouriteEventsDao, built on first use, while firstFavouriteEvent reads the same table
     * directly here.
     */
    private val favouritesCacheDao = object : CollectionSettingsDao {
        private val eventsType get() = json.listOf(Event::class.java)

        override suspend fun getFavouriteEventsCache(): FavouriteEventsCache? = favouriteEventsDao.getFavouriteEventsCache()

        override suspend fun saveFavouriteEvents(cache: FavouriteEventsCache) = favouriteEventsDao.saveFavouriteEvents(cache)

        // A LiveData of the first event in the first row's list. It holds null when there is no
        // row, when the JSON parses to null or when the list is empty.
        override fun firstFavouriteEvent() =
            observe("favourite_events_cache", "SELECT events FROM favourite_events_cache LIMIT 1") { c ->
                fromJson<List<Event>>(eventsType, c.getString(0))?.firstOrNull()
            }.map { it.firstOrNull() }.asLiveData()
    }

    /**
     * Participants are stored as JSON, with id, race_id and is_following copied into their own
     * columns so the queries below can filter without parsing.
     */
    private val participantDao = object : ParticipantDao {
        private val select = "SELECT json FROM participant"
        // The stored JSON must parse to a participant; a null result throws and ends the whole
        // read.
        private fun row(c: Cursor): Participant = fromJson<Participant>(Participant::class.java, c.getString(0))!!
        // isFollowing true is stored as 1, false as 0 and null as NULL, and the followed queries
        // test is_following = 1, so false and null both count as not followed. A row whose id is
        // already stored is replaced whole.
        private fun insertAll(db: SupportSQLiteDatabase, participants: List<Participant>) = participants.forEach {
            db.execSQL(
                "INSERT OR REPLACE INTO participant (id, race_id, is_following, json) VALUES (?, ?, ?, ?)",
                arrayOf(it.id, it.raceId, it.isFollowing?.let { f -> if (f) 1 else 0 }, toJson(Participant::class.java, it)),
            )
        }

        // The delete and the inserts share one transaction, so observers see either the old set or
        // the new one, never an empty table in between; an empty list leaves the table empty.
        override suspend fun replaceAll(participants: List<Participant>) = write { db ->
            db.execSQL("DELETE FROM participant")
            insertAll(db, participants)
        }

        // saveParticipants, insertAll, insert, update and updateParticipant all upsert, so an
        // update of an id that is not yet stored inserts it.
        override suspend fun saveParticipants(participants: List<Participant>) = write { insertAll(it, participants) }
        override suspend fun insertAll(participants: List<Participant>) = saveParticipants(participants)
        // Empties the participant table; the race rows stay.
        override suspend fun deleteAllParticipants() = write { it.execSQL("DELETE FROM participant") }
        // Emits null while no row has this id, and the stored participant after each participant
        // write.
        override fun observeParticipantById(participantId: Long): Flow<Participant?> = kotlinx.coroutines.flow.flow {
            observe("participant", "$select WHERE id = ?", participantId, row = ::row).collect { emit(it.firstOrNull()) }
        }

        // Followed participants of every race, with the query rerun after each participant write.
        override fun observeFollowedParticipants() = observe("participant", "$select WHERE is_following = 1", row = ::row)
        override fun observeFollowedParticipantsByRace(raceId: Long) =
            observe("participant", "$select WHERE is_following = 1 AND race_id = ?", raceId, row = ::row)

        // One read of the followed participants of one race, in no set order.
        override suspend fun getFollowedParticipantsByRace(raceId: Long) =
            read("$select WHERE is_following = 1 AND race_id = ?", raceId, row = ::row)

        override suspend fun getParticipantById(participantId: Long) = read("$select WHERE id = ?", participantId, row = ::row).firstOrNull()
        override suspend fun insert(participant: Participant) = saveParticipants(listOf(participant))
        override suspend fun update(participant: Participant) = saveParticipants(listOf(participant))
        override suspend fun updateParticipant(participant: Participant) = saveParticipants(listOf(participant))
        // Every item of the cache must be a Participant; any other item throws ClassCastException
        // before anything is written.
        override suspend fun saveParticipants(cache: ParticipantsCache) = saveParticipants(cache.participants.map { it as Participant })
        // Rewrites every stored participant with isFollowing set from the list, all in one
        // transaction. Example: stored ids 1, 2 and 3 with participantIds [2, 5] leave 2 followed
        // and 1 and 3 not, and 5 is ignored because no row has it.
        override suspend fun setFollowing(participantIds: List<Long>) = write { db ->
            db.query("$select").use { c ->
                val stored = ArrayList<Participant>()
                while (c.moveToNext()) stored += row(c)
                // All rows are collected before any is rewritten, so the upserts never change rows
                // the cursor has yet to reach.
                insertAll(db, stored.map { it.copy(isFollowing = it.id in participantIds) })
            }
        }
    }

    /**
     * Anonymous settings are kept as one JSON row per event id, and a second insert for the same
     * event replaces the first.
     */
    private val settingsDao = object : SettingsDao {
        override suspend fun insert(settings: AnonymousSettings) = write { db ->
            db.execSQL(
                "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)",
                arrayOf(settings.eventId, toJson(EventSettings::class.java, settings.settings)),
            )
        }

        // A LiveData holding the event's settings, or null when no row exists or its JSON parses
        // to null; the eventId argument is set on the result rather than read from the row.
        override fun observe(eventId: Long) =
            observe("anonymous_settings", "SELECT settings FROM anonymous_settings WHERE eventId = ?", eventId) {
                fromJson<EventSettings>(EventSettings::class.java, it.getString(0))?.let { settings -> AnonymousSettings(eventId, settings) }
            }.map { it.firstOrNull() }.asLiveData()

        // Removes the settings of every event.
        override suspend fun clear() = write { it.execSQL("DELETE FROM anonymous_settings") }
    }

    /**
     * Each participant's splits are one JSON list keyed by participantId, and insert replaces the
     * whole list.
     */
    private val splitsDao = object : ParticipantSplitsDao {
        // Emits null while the participant has no row, and a holder with an empty list when the
        // stored splits parse to null.
        override fun getParticipantSplitsFlow(participantId: Long): Flow<ParticipantSplits?> = kotlinx.coroutines.flow.flow {
            observe("participant_splits", "SELECT splits FROM participant_splits WHERE participantId = ?", participantId) {
                ParticipantSplits(participantId, fromJson<List<Split>>(json.listOf(Split::class.java), it.getString(0)) ?: emptyList<Split>())
            }.collect { emit(it.firstOrNull()) }
        }

        override suspend fun insert(entity: ParticipantSplitsEntity) = write { db ->
            db.execSQL(
                "INSERT OR REPLACE INTO `participant_splits` (`participantId`,`splits`) VALUES (?,?)",
                arrayOf(entity.participantId, toJson(json.listOf(Split::class.java), entity.splits)),
            )
        }
    }

    /**
     * Live passings are stored as JSON plus the participant, race, timeline, time and chip columns
     * that the deletes filter on; the key is participant, timeline and passing time.
     */
    private val livePassingDao = object : LivePassingDao {
        private fun insertAll(db: SupportSQLiteDatabase, passings: List<LivePassing>) = passings.forEach {
            // passingTime is stored as the text of its toString, and the timeline is stored by its
            // id.
            db.execSQL(
                "INSERT OR REPLACE INTO live_passing (participant, race_id, timeline, passing_time, chip_code, json) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf(it.participantId, it.raceId, it.timeline.id, it.passingTime?.toString(), it.chipCode, toJson(LivePassing::class.java, it)),
            )
        }

        // Replaces one race's passings in a single transaction and leaves other races' rows
        // untouched; an empty list clears that race.
        override suspend fun deleteAndInsert(raceId: Long, passings: List<LivePassing>) = write { db ->
            db.execSQL("DELETE FROM live_passing WHERE race_id = ?", arrayOf(raceId))
            insertAll(db, passings)
        }

        override suspend fun insert(passing: LivePassing) = write { insertAll(it, listOf(passing)) }
        override suspend fun saveLivePassing(passings: List<LivePassing>) = write { insertAll(it, passings) }
        // Deletes the passings stored without a chip code, across every race.
        override suspend fun deleteByGpsDeviceUsage() = write { it.execSQL("DELETE FROM live_passing WHERE chip_code IS NULL") }
    }

    /**
     * Holds at most one profile row, because saveProfile clears the table before inserting.
     */
    private val profileDao = object : ProfileDao {
        private fun row(c: Cursor): Profile = fromJson<Profile>(Profile::class.java, c.getString(0))!!
        // Emits null while no profile is stored, and the stored profile after each save or clear.
        override fun loadProfileFlow(): Flow<Profile?> = kotlinx.coroutines.flow.flow {
            observe("profile", "SELECT json FROM profile LIMIT 1", row = ::row).collect { emit(it.firstOrNull()) }
        }

        override suspend fun loadProfileOnce() = read("SELECT json FROM profile LIMIT 1", row = ::row).firstOrNull()
        // The delete and the insert commit together, so a failed insert keeps the previous profile
        // and LIMIT 1 never has two rows to choose from.
        override suspend fun saveProfile(profile: Profile) = write { db ->
            db.execSQL("DELETE FROM profile")
            db.execSQL("INSERT INTO profile (id, json) VALUES (?, ?)", arrayOf(profile.id, toJson(Profile::class.java, profile)))
        }

        override suspend fun clearProfile() = write { it.execSQL("DELETE FROM profile") }
        // Contact info is written here but read through contactDao, which looks it up by event id,
        // so the row is found only when contactInfo.id equals that event id.
        override suspend fun insertContactInfo(contactInfo: ContactInfo) = write { db ->
            db.execSQL("INSERT OR REPLACE INTO contact_info (id, json) VALUES (?, ?)", arrayOf(contactInfo.id, toJson(ContactInfo::class.java, contactInfo)))
        }
    }

    /**
     * Built on first use from this database.
     */
    private val rankingsDao by lazy { RankingDao(this) }

    /**
     * Paged ranking collections keyed by event id and offset; offset is backquoted because OFFSET
     * is an SQL keyword, and inserting the same pair replaces that page.
     */
    private val rankingsCacheDao = object : RankingsCacheDao {
        override suspend fun clear() = write { it.execSQL("DELETE FROM rankings_cache") }
        override suspend fun insert(entity: RankingCollectionEntity) = write { db ->
            db.execSQL(
                "INSERT OR REPLACE INTO rankings_cache (eventId, `offset`, json) VALUES (?, ?, ?)",
                arrayOf(entity.eventId, entity.offset, toJson(RankingPagedCollection::class.java, entity.collection)),
            )
        }
    }

    private val rankingFilterDao = object : RankingFilterDao {
        // Emits null while the ranking has no filter. The name may be null, and the parameters
        // fall back to an empty map.
        override fun getRankingFilterFlow(rankingId: Long): Flow<RankingFilter?> = kotlinx.coroutines.flow.flow {
            observe("ranking_filter", "SELECT * FROM ranking_filter WHERE rankingId = ?", rankingId) { c ->
                RankingFilter(
                    rankingId, c.getLong(c.getColumnIndexOrThrow("eventId")), string(c, "name"),
                    fromJson<Map<String, String?>>(com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), string(c, "parameters")) ?: emptyMap(),
                )
            }.collect { emit(it.firstOrNull()) }
        }

        // The parameters are stored as a JSON map of strings, the same type the flow parses back;
        // a second save for one ranking id replaces the first.
        override suspend fun saveRankingFilter(filter: RankingFilter) = write { db ->
            db.execSQL(
                "INSERT OR REPLACE INTO ranking_filter (rankingId, eventId, name, parameters) VALUES (?, ?, ?, ?)",
                arrayOf(filter.rankingId, filter.eventId, filter.name, toJson(com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), filter.parameters)),
            )
        }
    }

    /**
     * Races are stored as JSON keyed by id, and row throws if the JSON parses to null.
     */
    private val raceDao = object : RaceDao {
        private fun row(c: Cursor): Race = fromJson<Race>(Race::class.java, c.getString(0))!!
        override fun observeAllRaces() = observe("race", "SELECT json FROM race", row = ::row)
        override fun observeRace(raceId: Long): Flow<Race?> = kotlinx.coroutines.flow.flow {
            observe("race", "SELECT json FROM race WHERE id = ?", raceId, row = ::row).collect { emit(it.firstOrNull()) }
        }

        // Deletes, in one transaction, every stored race whose id is not in raceIds. Example:
        // stored 1, 2 and 3 with raceIds [1, 3, 4] delete race 2, and race 4 is not added. An
        // empty list deletes every race.
        override suspend fun syncRaceIds(raceIds: List<Long>) = write { db ->
            db.query("SELECT id FROM race").use { c ->
                val stale = ArrayList<Long>()
                while (c.moveToNext()) if (c.getLong(0) !in raceIds) stale += c.getLong(0)
                stale.forEach { db.execSQL("DELETE FROM race WHERE id = ?", arrayOf(it)) }
            }
        }

        // Upserts each race in one transaction; saveRace takes the same path with a one-item list.
        override suspend fun insertRaces(races: List<Race>) = write { db ->
            races.forEach { db.execSQL("INSERT OR REPLACE INTO race (id, json) VALUES (?, ?)", arrayOf(it.id, toJson(Race::class.java, it))) }
        }

        override suspend fun saveRace(race: Race) = insertRaces(listOf(race))

        override suspend fun replaceParticipants(
            availableRaces: List<Race>,
            clearExistingParticipants: Boolean,
            retainOngoingParticipantRaces: Boolean,
        ) {
            // The races are saved in their own transaction before the participant cleanup runs in
            // a second one, so observers may see the new races before the participants change.
            insertRaces(availableRaces)
            // Without clearExistingParticipants, only the races are saved.
            if (!clearExistingParticipants) return
            // The race ids whose participants are kept: the available races in state DURING when
            // retainOngoingParticipantRaces is set, and none otherwise.
            val kept = if (retainOngoingParticipantRaces) availableRaces.filter { it.state == RaceState.DURING }.map { it.id } else emptyList()
            write { db ->
                db.query("SELECT DISTINCT race_id FROM participant").use { c ->
                    val gone = ArrayList<Long>()
                    // Example: participants in races 1, 2 and 3, with only race 2 available and
                    // DURING, keep race 2's participants and lose those of races 1 and 3. With
                    // retain off, every participant is deleted.
                    while (c.moveToNext()) if (c.getLong(0) !in kept) gone += c.getLong(0)
                    gone.forEach { db.execSQL("DELETE FROM participant WHERE race_id = ?", arrayOf(it)) }
                }
            }
        }

        // Deletes only the races; their participants stay in the participant table.
        override suspend fun deleteAll() = write { it.execSQL("DELETE FROM race") }
    }

    /** The first commit's DAO of the points of interest (its insert adapter is of `poi_cache`). */
    private val poiCacheDao: PoiCacheDao by lazy { app.database.RaceDao(this) }

    /**
     * Built on first use from this database, like the other DAOs made outside this class.
     */
    private val gpsLiveTrackingSessionDao by lazy { app.database.GpsLiveTrackingSessionDao(this) }

    /** The first commit's DAO the timeline repository gets (it also holds the `participant_cyrato` insert adapter). */
    private val timelineDao: TimelineDao by lazy { app.database.SponsorCategoryDao(this) }

    /**
     * Built on first use and served by sponsorDao().
     */
    private val sponsorDao by lazy { SponsorCategoryDeleter(this) }

    /**
     * Notifications are cached as one JSON list per event id, and a save replaces that event's
     * whole list.
     */
    private val notificationDao = object : NotificationDao {
        private val listType get() = json.listOf(Notification::class.java)
        override suspend fun saveNotifications(cache: NotificationsCache) = write { db ->
            db.execSQL("INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)", arrayOf(cache.eventId, toJson(listType, cache.notifications)))
        }

        // The eventId argument is set on the cache, and a null JSON result becomes an empty list.
        private fun row(eventId: Long, c: Cursor) =
            NotificationsCache(eventId, fromJson<List<Notification>>(listType, c.getString(0)) ?: emptyList<Notification>())

        // Emits null while the event has no cached row.
        override fun observeNotifications(eventId: Long) =
            observe("notifications_cache", "SELECT notifications FROM notifications_cache WHERE eventId = ?", eventId) { row(eventId, it) }
                .map { it.firstOrNull() }

        override suspend fun getNotifications(eventId: Long) =
            read("SELECT notifications FROM notifications_cache WHERE eventId = ?", eventId) { row(eventId, it) }.firstOrNull()
    }

    /**
     * Reads contact info by event id; its rows are written through profileDao.insertContactInfo.
     */
    private val contactDao = object : ContactDao {
        override suspend fun getContactInfo(eventId: Long) =
            read("SELECT json FROM contact_info WHERE id = ?", eventId) { fromJson<ContactInfo>(ContactInfo::class.java, it.getString(0)) }.firstOrNull()

        // Deletes every contact row and inserts none.
        override suspend fun replaceContacts() = write { it.execSQL("DELETE FROM contact_info") }
    }

    /** The first commit's DAO of the participants' timing stats (its insert adapter is of `participant_mellarel_stats`). */
    private val mellaRelStatsDao: ParticipantMellaRelStatsDao by lazy { app.database.TimingDao(this) }

    /**
     * Timing loops are cached as one JSON list per race id; reads give null while the race has no
     * row, and a null JSON result becomes an empty list.
     */
    private val timetableDao = object : TimetableDao {
        private val listType get() = json.listOf(TimingLoop::class.java)
        override suspend fun saveTimetable(cache: TimetableCache) = write { db ->
            db.execSQL("INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)", arrayOf(cache.raceId, toJson(listType, cache.items)))
        }

        private fun row(raceId: Long, c: Cursor) =
            TimetableCache(raceId, fromJson<List<TimingLoop>>(listType, c.getString(0)) ?: emptyList<TimingLoop>())

        override fun observeTimetable(raceId: Long) =
            observe("timetable_cache", "SELECT items FROM timetable_cache WHERE raceId = ?", raceId) { row(raceId, it) }
                .map { it.firstOrNull() }

        override suspend fun getTimetable(raceId: Long) =
            read("SELECT items FROM timetable_cache WHERE raceId = ?", raceId) { row(raceId, it) }.firstOrNull()
    }

    /**
     * Serves shortcutListDao(): shortcut lists are cached per event id in list_shortcuts_cache,
     * and saveProfiles replaces an event's whole list.
     */
    private val shortcutListDao = object : ShortcutDao {
        private val listType get() = json.listOf(Shortcut::class.java)
        override suspend fun saveProfiles(list: ShortcutList) = write { db ->
            db.execSQL("INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)", arrayOf(list.eventId, toJson(listType, list.items)))
        }

        // Gives null when the event has no row, and an empty list when the JSON parses to null.
        override suspend fun getShortcuts(eventId: Long) =
            read("SELECT items FROM list_shortcuts_cache WHERE eventId = ?", eventId) {
                ShortcutList(eventId, fromJson<List<Shortcut>>(listType, it.getString(0)) ?: emptyList<Shortcut>())
            }.firstOrNull()
    }

    /**
     * Built on first use and served by userDao(); no query in this class touches the shortcuts
     * table.
     */
    private val shortcutDao by lazy { UserDao(this) }

    /**
     * Each accessor returns the same field every time, so callers share one DAO object. The
     * exceptions are accountDao, activityDao, cacheDao, followersDao, favouritesDao, athleteDao
     * and categoryDao, which build a new empty object on each call.
     */
    override fun shortcutListDao(): ShortcutDao = shortcutListDao
    override fun userDao(): UserDaoContract = shortcutDao
    override fun timetableDao(): TimetableDao = timetableDao
    override fun contactDao(): ContactDao = contactDao
    override fun accountDao() = object : AccountDao {}
    override fun profileDao(): ProfileDao = profileDao
    override fun participantDao(): ParticipantDao = participantDao
    override fun settingsDao(): SettingsDao = settingsDao
    override fun participantSplitsDao(): ParticipantSplitsDao = splitsDao
    override fun participantMellaRelStatsDao(): ParticipantMellaRelStatsDao = mellaRelStatsDao
    override fun livePassingDao(): LivePassingDao = livePassingDao
    override fun raceDao(): RaceDao = raceDao
    override fun poiCacheDao(): PoiCacheDao = poiCacheDao
    override fun activityDao() = object : ActivityDao {}
    override fun collectionDao(): CollectionDao = eventDao
    override fun collectionItemDao(): CollectionItemDao = overviewDao
    override fun collectionSettingsDao(): CollectionSettingsDao = favouritesCacheDao
    override fun cacheDao() = object : CacheDao {}
    override fun followersDao() = object : FollowersDao {}
    override fun favouritesDao() = object : FavouritesDao {}
    override fun athleteDao() = object : AthleteDao {}
    override fun gpsLiveTrackingSessionDao(): GpsLiveTrackingSessionDao = gpsLiveTrackingSessionDao
    override fun timelineDao(): TimelineDao = timelineDao
    override fun notificationDao(): NotificationDao = notificationDao
    override fun rankingsDao(): RankingsDao = rankingsDao
    override fun rankingsCacheDao(): RankingsCacheDao = rankingsCacheDao
    override fun rankingFilterDao(): RankingFilterDao = rankingFilterDao
    override fun sponsorDao(): SponsorDao = sponsorDao
    override fun categoryDao() = object : CategoryDao {}

    companion object {
        /**
         * Every table the database owns. Drop, clear and the invalidation tracker all use this
         * list, so it must name the same tables as CREATE_STATEMENTS.
         */
        private val tables = arrayOf(
            "event", "events_overview", "favourite_events_cache", "participant", "participant_splits",
            "live_passing", "profile", "rankings", "rankings_cache", "ranking_filter", "race", "poi_cache",
            "gps_live_tracking_session", "contact_info", "anonymous_settings", "timeline", "participant_cyrato", "sponsor_category", "notifications_cache", "participant_mellarel_stats", "timetable_cache", "list_shortcuts_cache", "shortcuts",
        )
        /**
         * Room compares this with the version stored in the file, and raising it sends existing
         * files through the configured migrations.
         */
        const val VERSION = 4
        /**
         * Written into the file when it is created and checked on every open, so changing it
         * without changing VERSION makes existing files fail to open.
         */
        const val IDENTITY_HASH = "event-database-4"
        /**
         * Run in this order on a new file; the column names here must match the ones the DAOs
         * above write and read by name.
         */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT, `today` TEXT, `upcoming` TEXT, `finished` TEXT, `countries` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `race_id` INTEGER NOT NULL, `is_following` INTEGER, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `participant_splits` (`participantId` INTEGER NOT NULL, `splits` TEXT, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `live_passing` (`participant` INTEGER NOT NULL, `race_id` INTEGER NOT NULL, `timeline` INTEGER NOT NULL, `passing_time` TEXT, `chip_code` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`participant`, `timeline`, `passing_time`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `rankings` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`eventId`, `offset`))",
            "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT, `parameters` TEXT, PRIMARY KEY(`rankingId`))",
            "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT, PRIMARY KEY(`eventId`, `raceId`))",
            "CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `race` TEXT, `lastPassing` TEXT, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `timeline` (`eventId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, UNIQUE(`id`))",
            "CREATE TABLE IF NOT EXISTS `participant_cyrato` (`participantId` INTEGER NOT NULL, `cyrato` TEXT, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `participant_mellarel_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT, PRIMARY KEY(`raceId`))",
            "CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT, PRIMARY KEY(`eventId`))",
        )
    }
}
