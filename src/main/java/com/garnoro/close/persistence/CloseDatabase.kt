package com.garnoro.close.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.DatabaseFactory
import app.chat.dao.ChatMessageDao
import app.chat.dao.ImageDao
import app.chat.dao.ImageFileDao
import app.chat.dao.LocalChatStateDao
import app.chat.dao.PurchasedItemDao
import app.chat.dao.QueueItemDao
import app.chat.dao.ShopProductDao
import app.chat.dao.SurveyDao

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

    companion object : DatabaseFactory() {
        @JvmField
        @Volatile
        var instance: CloseDatabase? = null

        /** The process's database, built on first use. */
        @JvmStatic
        fun get(context: Context): CloseDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, CloseDatabase::class.java, "close_channel.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }
}
