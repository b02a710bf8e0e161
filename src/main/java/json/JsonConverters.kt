package json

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
 * The event database's column converters: times as ISO-8601 text, lists as JSON with the app's
 * Moshi ([moshi], which the DAOs' binders also use directly).
 */
class JsonConverters(@JvmField val jsonConverter: JsonConverter) {
    @JvmField
    val moshi: Moshi = jsonConverter.moshi

    fun fromDateTime(value: ZonedDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun toDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    fun fromEvents(value: List<Event>?): String? = toJson(listOf(Event::class.java), value)

    fun fromSports(value: List<Sport>?): String? = toJson(listOf(Sport::class.java), value)

    fun fromShortcutItems(value: List<Shortcut>?): String? = toJson(listOf(Shortcut::class.java), value)

    fun fromTimelines(value: List<TimingLoop>?): String? = toJson(listOf(TimingLoop::class.java), value)

    private fun listOf(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    private fun toJson(type: Type, value: Any?): String? = value?.let { moshi.adapter<Any>(type).toJson(it) }
}
