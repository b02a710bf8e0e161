package nu.veldezo.shared.data.model

import com.squareup.moshi.Json

data class Pagination(
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    @Json(name = "per_page") val perPage: Int,
    val total: Int,
)

/** One page of a list the API serves page by page. */
data class PagedCollection<out T>(
    val items: List<T> = emptyList(),
    val pagination: Pagination? = null,
) {
    val data: List<T> get() = items
}

/** An error answer of the API: the HTTP code and the server's message. */
data class NetworkError(
    val code: Int,
    val message: String? = null,
)
