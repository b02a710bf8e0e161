package jsonenums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/** Enum adapters with a fallback constant for values the app does not know. */
class EnumAdapter<T : Enum<T>> private constructor(private val type: Class<T>) {
    fun withFallback(fallback: T?): JsonAdapter<T> = EnumJsonAdapter.create(type).withUnknownFallback(fallback)

    companion object {
        @JvmStatic
        fun <T : Enum<T>> create(type: Class<T>): EnumAdapter<T> = EnumAdapter(type)
    }
}
