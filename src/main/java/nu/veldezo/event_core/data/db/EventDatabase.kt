/*
 * Declares the DAO accessors of the app's database, and EventDatabase_Impl gives each one its
 * object, so an accessor added here must also be served there. Names and types do not always match
 * the tables behind them: collectionDao serves events, collectionItemDao the events overview and
 * collectionSettingsDao the favourite events cache.
 */
package nu.veldezo.event_core.data.db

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
import app.database.ParticipantMellaRelStatsDao
import app.database.PoiCacheDao
import app.database.ProfileDao
import app.database.RankingFilterDao
import app.database.RankingsCacheDao
import app.database.RankingsDao
import app.database.SettingsDao
import app.database.SponsorDao
import app.database.TimelineDao
import app.repository.RaceDao
import persistence.AppDatabase

/** The app's Room database, "database_event.db". */
abstract class EventDatabase : AppDatabase() {
    /**
     * EventDatabase_Impl builds a new object with no overridden members for this accessor on every
     * call, and likewise for activityDao, cacheDao, followersDao, favouritesDao, athleteDao and
     * categoryDao.
     */
    abstract fun accountDao(): AccountDao
    abstract fun profileDao(): ProfileDao
    abstract fun participantDao(): ParticipantDao
    abstract fun settingsDao(): SettingsDao
    abstract fun participantSplitsDao(): ParticipantSplitsDao
    abstract fun participantMellaRelStatsDao(): ParticipantMellaRelStatsDao
    abstract fun livePassingDao(): LivePassingDao
    /**
     * The returned type is app.repository.RaceDao; a class of the same simple name in app.database
     * serves poiCacheDao instead.
     */
    abstract fun raceDao(): RaceDao
    abstract fun poiCacheDao(): PoiCacheDao
    abstract fun activityDao(): ActivityDao
    abstract fun collectionDao(): CollectionDao
    abstract fun collectionItemDao(): CollectionItemDao
    abstract fun collectionSettingsDao(): CollectionSettingsDao
    abstract fun cacheDao(): CacheDao
    abstract fun followersDao(): FollowersDao
    abstract fun favouritesDao(): FavouritesDao
    abstract fun athleteDao(): AthleteDao
    /**
     * The return type is app.dao.GpsSessionDao under an import alias.
     */
    abstract fun gpsLiveTrackingSessionDao(): GpsLiveTrackingSessionDao
    abstract fun timelineDao(): TimelineDao
    abstract fun notificationDao(): NotificationDao
    abstract fun rankingsDao(): RankingsDao
    abstract fun rankingsCacheDao(): RankingsCacheDao
    abstract fun rankingFilterDao(): RankingFilterDao
    abstract fun sponsorDao(): SponsorDao
    abstract fun categoryDao(): CategoryDao
    abstract fun contactDao(): ContactDao
    /**
     * Served by a DAO over list_shortcuts_cache.
     */
    abstract fun shortcutListDao(): app.database.ShortcutDao
    /**
     * Served by a UserDao built on first use.
     */
    abstract fun userDao(): app.database.UserDaoContract
    abstract fun timetableDao(): app.database.TimetableDao
}
