/*
 * Room type converter that stores a ZonedDateTime as text using the JSON converter's adapter.
 */
package storage

import androidx.room.ProvidedTypeConverter
import json.JsonConverter
import java.time.ZonedDateTime

/** Date-times of the event database as ISO-8601 text. */
@ProvidedTypeConverter
class StorageTypeConverters(val jsonConverter: JsonConverter) {
    /**
     * Null passes through both ways; a non-null value must serialise to a String, or the cast
     * fails.
     */
    fun fromDateTime(value: ZonedDateTime?): String? =
        value?.let { jsonConverter.adapter(ZonedDateTime::class.java).toJsonValue(it) as String }

    fun toDateTime(value: String?): ZonedDateTime? =
        value?.let { jsonConverter.adapter(ZonedDateTime::class.java).fromJsonValue(it) }
}
