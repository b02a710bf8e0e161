/*
 * Moshi consults this factory for each requested type; it answers only for unannotated boolean
 * types and returns null otherwise, so Moshi's own adapters apply.
 */
package jsonfactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Booleans the API may also send as 0 / 1. */
class CustomAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || (type != Boolean::class.javaPrimitiveType && type != Boolean::class.javaObjectType)) return null
        val adapter = object : JsonAdapter<Boolean>() {
            // A number reads as true unless it is zero: 0 gives false and 2 gives true. nextInt
            // throws for a non-integral number such as 1.5.
            override fun fromJson(reader: JsonReader): Boolean =
                if (reader.peek() == JsonReader.Token.NUMBER) reader.nextInt() != 0 else reader.nextBoolean()

            override fun toJson(writer: JsonWriter, value: Boolean?) {
                writer.value(value)
            }
        }
        return if (type == Boolean::class.javaObjectType) adapter.nullSafe() else adapter
    }
}
