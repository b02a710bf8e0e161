/*
 * Reads and writes dates by delegating to a single Rfc3339DateJsonAdapter, which also handles null
 * values.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/** java.util.Date as RFC 3339 text. */
class StandardAdapter(val kind: Int) : JsonAdapter<Date>() {
    /**
     * It is created once per adapter and reused for each call.
     */
    private val delegate = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Date?) = delegate.toJson(writer, value)
}
