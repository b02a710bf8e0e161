package jsonfactory

import json.JsonConverter
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/** Query and path values of enum and date types are sent as their JSON text. */
class CustomConverterFactory(private val jsonConverter: JsonConverter) : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        val raw = type as? Class<*> ?: return null
        if (!raw.isEnum && raw != java.time.ZonedDateTime::class.java) return null
        val adapter = jsonConverter.moshi.adapter<Any>(type)
        return Converter<Any, String> { value -> adapter.toJsonValue(value).toString() }
    }
}
