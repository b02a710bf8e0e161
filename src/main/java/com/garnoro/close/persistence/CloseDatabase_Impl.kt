/*
 * Supplies the concrete database behind CloseDatabase. Each DAO is made on first request and
 * reused afterwards. createOpenHelper wires a RoomOpenHelper delegate that creates tables from the
 * TABLES statements, drops them by TABLE_NAMES and accepts whatever schema it finds. The
 * invalidation tracker watches every name in TABLE_NAMES, and clearAllTables empties the same
 * thirteen tables in one transaction. TABLES and TABLE_NAMES must stay in step: a table created
 * but left out of the names would never be dropped, cleared or observed.
 */
package com.garnoro.close.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.dao.AppUserDao
import app.chat.dao.ChatDao
import app.chat.dao.ChatMessageDao
import app.chat.dao.ImageDao
import app.chat.dao.ImageFileDao
import app.chat.dao.LocalChatStateDao
import app.chat.dao.PaymentDao
import app.chat.dao.ProfileDao
import app.chat.dao.PurchasedItemDao
import app.chat.dao.QueueItemDao
import app.chat.dao.ReactionDao
import app.chat.dao.ShopProductDao
import app.chat.dao.ShowDao
import app.chat.dao.SmartAccessDao
import app.chat.dao.SurveyDao
import app.chat.dao.UserDaoFactory
import app.chat.dao.UserWriter
import persistence.SurveyDaoImpl

/** CloseDatabase as Room builds it: the chat tables and their DAOs. */
class CloseDatabase_Impl : CloseDatabase() {
    /**
     * lazy is synchronised by default, so two threads asking at once still get one DAO; most DAOs
     * receive this database to run their queries.
     */
    private val surveyDao by lazy { SurveyDaoImpl(this) }

    private val shopProductDao by lazy { ShopProductDao(this) }

    override fun surveyDao(): SurveyDao = surveyDao

    override fun shopProductDao(): ShopProductDao = shopProductDao

    private val chatMessageDao by lazy { ChatMessageDao(this) }

    override fun chatMessageDao(): ChatMessageDao = chatMessageDao

    private val queueItemDao by lazy { QueueItemDao(this) }

    override fun queueItemDao(): QueueItemDao = queueItemDao

    private val localChatStateDao by lazy { LocalChatStateDao(this) }

    override fun localChatStateDao(): LocalChatStateDao = localChatStateDao

    private val imageDao by lazy { ImageDao(this) }

    override fun imageDao(): ImageDao = imageDao

    private val imageFileDao by lazy { ImageFileDao(this) }

    override fun imageFileDao(): ImageFileDao = imageFileDao

    private val purchasedItemDao by lazy { PurchasedItemDao(this) }

    override fun purchasedItemDao(): PurchasedItemDao = purchasedItemDao

    private val timetableDao by lazy { app.chat.dao.TimetableDao(this) }

    override fun timetableDao(): app.chat.dao.TimetableDao = timetableDao

    private val appUserDao by lazy { AppUserDao(this) }

    override fun appUserDao(): AppUserDao = appUserDao

    /**
     * ChatDao and ShowDao are built without this database, unlike the other DAOs.
     */
    private val chatDao by lazy { ChatDao() }

    override fun chatDao(): ChatDao = chatDao

    private val showDao by lazy { ShowDao() }

    override fun showDao(): ShowDao = showDao

    private val photoFilterDao by lazy { UserDaoFactory(this) }

    override fun photoFilterDao(): UserDaoFactory = photoFilterDao

    private val smartAccessDao by lazy { SmartAccessDao(this) }

    override fun smartAccessDao(): SmartAccessDao = smartAccessDao

    private val paymentDao by lazy { PaymentDao(this) }

    override fun paymentDao(): PaymentDao = paymentDao

    private val profileDao by lazy { ProfileDao(this) }

    override fun profileDao(): ProfileDao = profileDao

    private val reactionDao by lazy { ReactionDao(this) }

    override fun reactionDao(): ReactionDao = reactionDao

    private val userWriter by lazy { UserWriter(this) }

    override fun userWriter(): UserWriter = userWriter

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The identity hash is stored with the database, and Room checks the stored one against it
        // on open, so it has to change whenever the schema does.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            // Runs on a new file; IF NOT EXISTS makes the statements harmless if a table is
            // already there.
            override fun createAllTables(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL(it) }
            // The destructive fallback calls this before createAllTables. The backticks let a name
            // such as user be used as a table name.
            override fun dropAllTables(db: SupportSQLiteDatabase) = TABLE_NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            // Nothing is seeded, so a new database starts empty.
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db // the invalidation tracker works only while mDatabase is open
                // Starts change tracking on this connection so that observers of the listed tables
                // are told of writes.
                internalInitInvalidationTracker(db)
            }
            override fun onPreMigrate(db: SupportSQLiteDatabase) {}
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
            // Validation always passes, so a stored table that differs from TABLES under the same
            // version is opened as is; a mismatch shows up only when a query hits a missing
            // column.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The config's factory builds the helper for the file named in config.name, which
        // CloseDatabase.get sets to close_channel.db.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build(),
        )
    }

    /**
     * Spreads TABLE_NAMES into the vararg; writes to a table missing from it would notify no
     * observer.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLE_NAMES)

    override fun clearAllTables() {
        // Opening the writable database creates or migrates the file first if needed.
        val db = openHelper.writableDatabase
        // One transaction, so observers see all tables emptied together, or none if a DELETE
        // fails; DELETE leaves the AUTOINCREMENT counters of survey_answer, queue_item and
        // local_chat_state where they were.
        runInTransaction { TABLE_NAMES.forEach { db.execSQL("DELETE FROM `$it`") } }
    }

    private companion object {
        /**
         * Raising this without a migration triggers the destructive fallback: every table is
         * dropped and recreated empty.
         */
        const val VERSION = 7
        const val IDENTITY_HASH = "close_channel_7"
        /**
         * No table declares a foreign key, so the order of these names does not matter for
         * dropping or clearing.
         */
        val TABLE_NAMES = arrayOf("survey", "survey_question", "survey_answer", "shop_product", "chat_message", "queue_item", "local_chat_state", "image_meta", "public_image", "timetable", "timetable_time_slot", "user", "app_user")
        /**
         * Booleans are stored as INTEGER NOT NULL and nullable times as INTEGER. survey is keyed
         * by chatMessageUuid rather than its id, so there is one row per survey message; the
         * app_user row is keyed by internalAppUserId, not by the backend's userId.
         */
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `survey` (`chatMessageUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, " +
                "`hasHeaderImage` INTEGER NOT NULL, `name` TEXT, `body` TEXT, `sendButtonText` TEXT, `cancelButtonText` TEXT, " +
                "`editButtonText` TEXT, `recoverButtonText` TEXT, `thankYouMessage` TEXT, `showSubmitButton` INTEGER NOT NULL, " +
                "`canEdit` INTEGER NOT NULL, `status` TEXT, `saveDate` INTEGER, `sendDate` INTEGER, PRIMARY KEY(`chatMessageUuid`))",
            "CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `type` TEXT, `text` TEXT, " +
                "`options` TEXT, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, " +
                "`chatId` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT)",
            "CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, " +
                "`numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, " +
                "`maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, " +
                "`price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `paymentOptions` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, " +
                "`fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER, `type` TEXT, `body` TEXT, " +
                "`buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, " +
                "`origin` TEXT, `backgroundColor` TEXT, `textColor` TEXT, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, " +
                "`description` TEXT, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER, `localStateFlags` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `queue_item` (`uuid` TEXT, `type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`executeAt` INTEGER, `createdAt` INTEGER, `pickUpToken` TEXT, `status` TEXT, `chatId` INTEGER, `message` TEXT, " +
                "`userId` INTEGER, `geofenceId` INTEGER, `chatMessageUuid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, " +
                "`unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, `chatPresenceState` TEXT)",
            "CREATE TABLE IF NOT EXISTS `image_meta` (`imageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, " +
                "`format` TEXT, `imagePath` TEXT, `updatedAt` INTEGER, PRIMARY KEY(`imageKey`))",
            "CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT, `width` INTEGER NOT NULL, " +
                "`height` INTEGER NOT NULL, `format` TEXT, PRIMARY KEY(`imageKey`))",
            "CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT, `endTimeColor` TEXT, `nameColor` TEXT, " +
                "`backgroundColor` TEXT, `separatorColor` TEXT, `arrowColor` TEXT, `countdownTimeColor` TEXT, `countdownNameColor` TEXT, " +
                "`displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT, `beginTime` INTEGER, " +
                "`endTime` INTEGER, `name` TEXT, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, " +
                "PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `nickname` TEXT, `phoneNumberCountryCode` TEXT, " +
                "`phoneNumber` TEXT, `userProfileImageUpdatedAt` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `app_user` (`internalAppUserId` INTEGER NOT NULL, `userId` INTEGER, `nickname` TEXT, " +
                "`dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, " +
                "`apiToken` TEXT, `publicId` TEXT, `deviceDescription` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, " +
                "`askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, " +
                "`canReceivePushNotifications` TEXT, `canUseLocationServicesAlways` TEXT, `canUseLocationServicesWhenInUse` TEXT, " +
                "`canAccessContacts` TEXT, `canAccessCamera` TEXT, `canAccessMedia` TEXT, `hasLocationServicesEnabled` TEXT, " +
                "`appVersion` TEXT, `appUserDataChanged` INTEGER NOT NULL, `deviceParametersChanged` INTEGER NOT NULL, " +
                "PRIMARY KEY(`internalAppUserId`))",
        )
    }
}
