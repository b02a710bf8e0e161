/*
 * A Moshi adapter factory that reads and writes StartupState through a hand-written adapter and
 * hands every other type to Moshi's reflection-based Kotlin factory. The StartupState adapter
 * delegates the nested event to Moshi's own Event adapter, so both directions of that value go
 * through the same Moshi instance.
 */
package modeladapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.StartupState

/** Adapters for the app's Kotlin model classes (constructor defaults and @Json names). */
class ModelAdapterFactory : JsonAdapter.Factory {
    private val kotlin = KotlinJsonAdapterFactory()

    /**
     * Only an unannotated StartupState gets the custom adapter, and nullSafe maps a JSON null to a
     * null state and back.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (type == StartupState::class.java && annotations.isEmpty()) StartupStateAdapter(moshi.adapter(Event::class.java)).nullSafe()
        else kotlin.create(type, annotations, moshi)
}

/**
 * The state the app started in, as the main screen keeps it: {"state": "event_app", "event": {...}},
 * {"state": "idle"} or {"state": "complete"}.
 */
private class StartupStateAdapter(private val events: JsonAdapter<Event>) : JsonAdapter<StartupState>() {
    override fun toJson(writer: JsonWriter, value: StartupState?) {
        writer.beginObject()
        // Any value other than EventApp and StartupIdle is written as complete.
        when (value) {
            is StartupState.EventApp -> {
                writer.name("state").value("event_app")
                writer.name("event")
                events.toJson(writer, value.event)
            }
            StartupState.StartupIdle -> writer.name("state").value("idle")
            else -> writer.name("state").value("complete")
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StartupState {
        var state: String? = null
        var event: Event? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; unknown keys are skipped, and a repeated key keeps its
            // last value.
            when (reader.nextName()) {
                "state" -> state = reader.nextString()
                "event" -> event = events.fromJson(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing or unknown state reads as StartupComplete, so {} gives complete; event_app
        // without an event throws instead.
        return when (state) {
            "event_app" -> StartupState.EventApp(event ?: throw IllegalArgumentException("event_app without its event"))
            "idle" -> StartupState.StartupIdle
            else -> StartupState.StartupComplete
        }
    }
}
