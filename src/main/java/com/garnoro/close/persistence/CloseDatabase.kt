/*
 * Declares the Room database for the chat SDK's tables, with one accessor per DAO and a
 * process-wide instance built on first use. get uses double-checked locking: it reads the volatile
 * field without a lock, and only when that is null does it synchronise on the companion and check
 * again. Concurrent first callers therefore share a single built database.
 */
package com.garnoro.close.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.DatabaseFactory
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

/** The chat SDK's database (one per process). */
abstract class CloseDatabase : RoomDatabase() {
    abstract fun surveyDao(): SurveyDao

    abstract fun shopProductDao(): ShopProductDao

    abstract fun chatMessageDao(): ChatMessageDao

    abstract fun queueItemDao(): QueueItemDao

    abstract fun localChatStateDao(): LocalChatStateDao

    abstract fun imageDao(): ImageDao

    abstract fun imageFileDao(): ImageFileDao

    abstract fun purchasedItemDao(): PurchasedItemDao

    abstract fun timetableDao(): app.chat.dao.TimetableDao

    abstract fun appUserDao(): AppUserDao

    abstract fun chatDao(): ChatDao

    abstract fun showDao(): ShowDao

    abstract fun photoFilterDao(): UserDaoFactory

    abstract fun smartAccessDao(): SmartAccessDao

    abstract fun paymentDao(): PaymentDao

    abstract fun profileDao(): ProfileDao

    abstract fun reactionDao(): ReactionDao

    abstract fun userWriter(): UserWriter

    companion object : DatabaseFactory() {
        /**
         * Volatile, so a thread reading outside the lock sees the instance another thread
         * published only once it was fully built.
         */
        @JvmField
        @Volatile
        var instance: CloseDatabase? = null

        /** The process's database, built on first use. */
        @JvmStatic
        fun get(context: Context): CloseDatabase = instance ?: synchronized(this) {
            // The application context keeps no activity alive. With the destructive fallback, a
            // version change with no migration drops and recreates every table, losing stored chat
            // data.
            instance ?: Room.databaseBuilder(context.applicationContext, CloseDatabase::class.java, "close_channel.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }
}
