package responseconversion

import json.JsonConverter
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Calls declared to return Unit accept any body, an empty one included. */
class ResponseConverterFactory(private val jsonConverter: JsonConverter) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type != Unit::class.java) return null
        return Converter<ResponseBody, Unit> { body -> body.close() }
    }
}
