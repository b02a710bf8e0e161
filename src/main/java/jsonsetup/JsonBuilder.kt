package jsonsetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Collects the app's JSON adapters in order; [JsonConverter] is built from it. */
class JsonBuilder(val version: Int) {
    val builder: Moshi.Builder = Moshi.Builder()

    fun addFactory(factory: JsonAdapter.Factory): JsonBuilder = apply { builder.add(factory) }

    /** An object with @ToJson / @FromJson methods. */
    fun addAdapter(adapter: Any): JsonBuilder = apply { builder.add(adapter) }

    fun <T> addTypeAdapter(type: Type, adapter: JsonAdapter<T>): JsonBuilder = apply { builder.add(type, adapter) }
}
