package nu.veldezo.shared.data.model

import com.squareup.moshi.Json

data class Pagination(
    @JvmField @Json(name = "current_page") val currentPage: Int,
    @JvmField @Json(name = "last_page") val lastPage: Int,
    @JvmField @Json(name = "per_page") val perPage: Int,
    @JvmField val total: Int,
) {
    /** The page after this one. */
    fun getNextPage(): Int = currentPage + 1

    /** The next page's number as its link; null on the last page. */
    val links: PaginationLinks get() = PaginationLinks(if (currentPage < lastPage) (currentPage + 1).toString() else null)
}

/** The links of a page: the next one's, as getEventsPage takes it. */
data class PaginationLinks(@JvmField val next: String?)

/** One page of a list the API serves page by page. */
data class PagedCollection<out T>(
    @JvmField val items: List<T> = emptyList(),
    @JvmField val pagination: Pagination? = null,
) {
    val data: List<T> get() = items
}

/** An error answer of the API: the HTTP code and the server's message, or a string resource saying what failed. */
data class NetworkError(
    @JvmField val code: Int,
    @JvmField val message: String? = null,
    @JvmField val messageRes: Int? = null,
) {
    /** The message an activity's error banner shows for this error; null shows none. */
    fun toMessage(context: android.content.Context): Int? = messageRes
}
