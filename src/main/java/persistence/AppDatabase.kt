package persistence

import androidx.room.RoomDatabase

/** The base of the app's Room databases, as the DAO classes hold them. */
abstract class AppDatabase : RoomDatabase()
