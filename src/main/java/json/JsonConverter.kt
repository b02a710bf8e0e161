/*
 * Wraps one Moshi instance built from the builder's configured Moshi.Builder; each method asks
 * that instance for an adapter, and fromJson and toJson use the class adapter for one-shot text
 * conversion.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import jsonsetup.JsonBuilder
import java.lang.reflect.Type

/** The app's JSON converter: the Moshi instance built from a [JsonBuilder]. */
class JsonConverter(builder: JsonBuilder) {
    val moshi: Moshi = builder.builder.build()

    fun <T> adapter(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
        moshi.adapter(type, annotations, fieldName)

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Type, annotations: Set<Annotation>): JsonAdapter<T> = moshi.adapter(type, annotations)

    fun <T> adapterForField(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
        moshi.adapter(type, annotations, fieldName)

    /**
     * Returns null when the text is the JSON literal null; malformed text throws instead of
     * returning null.
     */
    fun <T> fromJson(type: Class<T>, json: String): T? = moshi.adapter(type).fromJson(json)

    fun <T> toJson(type: Class<T>, value: T): String = moshi.adapter(type).toJson(value)
}
