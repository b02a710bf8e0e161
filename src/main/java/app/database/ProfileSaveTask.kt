package app.database

import androidx.room.RoomSQLiteQuery
import json.JsonConverters
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The queries the ViewModels observe through Room's invalidation tracker, picked by [id]:
 * 14 reads the row of `shortcuts` as the shortcut (null without one), 16 reads the rows of `sponsor_category` as categories.
 */
class ProfileSaveTask(private val dao: Any, private val id: Int, private val query: RoomSQLiteQuery) : Callable<Any?> {

    override fun call(): Any? = when (id) {
        14 -> {
            val shortcuts = dao as UserDao
            shortcuts.database.query(query, null).use { cursor ->
                if (!cursor.moveToFirst()) null
                else shortcuts.database.getTypeConverter(JsonConverters::class.java)!!
                    .fromJson<Shortcut>(Shortcut::class.java, cursor.getString(cursor.getColumnIndexOrThrow("json")))
            }
        }
        16 -> {
            val deleter = dao as SponsorCategoryDeleter
            val converter = deleter.converterLazy.value as JsonConverters
            deleter.database.query(query, null).use { cursor ->
                val json = cursor.getColumnIndexOrThrow("json")
                List<SponsorCategory?>(cursor.count) {
                    cursor.moveToNext()
                    converter.fromJson(SponsorCategory::class.java, cursor.getString(json))
                }
            }
        }
        else -> throw IllegalArgumentException("unknown query $id")
    }
}
