package modeladapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Adapters for the app's Kotlin model classes (constructor defaults and @Json names). */
class ModelAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
