/*
 * Converts event database columns to text and back: list columns go through toJson and fromJson
 * with a List type built by listOf, so Moshi applies the element adapter, and date-times use the
 * ISO offset format. Among the list columns, only Event lists can be read back here.
 */
package json

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The event database's column converters, with the app's adapters: values as JSON text, times as
 * ISO-8601 text. The DAOs' binders also use its [moshi] directly.
 */
@ProvidedTypeConverter
class JsonConverters(@JvmField val jsonConverter: JsonConverter) {
    @JvmField
    val moshi: Moshi = jsonConverter.moshi

    /**
     * A null value stays a null column instead of becoming the JSON text null.
     */
    fun <T> toJson(type: Type, value: T?): String? =
        value?.let { jsonConverter.adapter<T>(type, emptySet(), null).toJson(it) }

    fun <T> fromJson(type: Type, json: String?): T? =
        json?.let { jsonConverter.adapter<T>(type, emptySet(), null).fromJson(it) }

    /**
     * For example, listOf(Sport::class.java) gives List<Sport>, the type Moshi needs to read or
     * write each element.
     */
    fun listOf(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    fun fromDateTime(value: ZonedDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * The text must carry an offset, as fromDateTime writes it; a string without one throws
     * DateTimeParseException.
     */
    fun toDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    fun fromEvents(value: List<Event>?): String? = toJson(listOf(Event::class.java), value)

    fun eventsFromJson(value: String?): List<Event>? = fromJson(listOf(Event::class.java), value)

    fun fromSports(value: List<Sport>?): String? = toJson(listOf(Sport::class.java), value)

    fun fromShortcutItems(value: List<Shortcut>?): String? = toJson(listOf(Shortcut::class.java), value)

    fun fromTimelines(value: List<TimingLoop>?): String? = toJson(listOf(TimingLoop::class.java), value)
}
