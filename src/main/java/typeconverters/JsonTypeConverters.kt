package typeconverters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Types
import json.JsonConverter
import java.lang.reflect.Type

/** Stores values of the event database as JSON text, with the app's adapters. */
@ProvidedTypeConverter
class JsonTypeConverters(@JvmField val jsonConverter: JsonConverter) {
    fun <T> toJson(type: Type, value: T?): String? =
        value?.let { jsonConverter.adapter<T>(type, emptySet(), null).toJson(it) }

    fun <T> fromJson(type: Type, json: String?): T? =
        json?.let { jsonConverter.adapter<T>(type, emptySet(), null).fromJson(it) }

    fun listOf(element: Type): Type = Types.newParameterizedType(List::class.java, element)
}
