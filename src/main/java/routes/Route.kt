package routes

import com.squareup.moshi.Json

/** A race's course on the map: its points in order, each a latitude and a longitude. */
data class Route(
    @JvmField @Json(name = "points") val points: List<List<Double>> = emptyList(),
)
