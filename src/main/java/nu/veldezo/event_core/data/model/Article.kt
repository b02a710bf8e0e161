package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.Duration
import java.time.ZonedDateTime

/** An article of an event's organiser (table article). */
data class Article(
    @JvmField val id: Long,
    @JvmField val type: ArticleType = ArticleType.GENERAL,
    @JvmField @Json(name = "image_url") val imageUrl: String? = null,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val contents: String? = null,
    @JvmField @Json(name = "btn_text") val btnText: String? = null,
    @JvmField @Json(name = "btn_url") val btnUrl: String? = null,
    @JvmField @Json(name = "published_from") val publishedFrom: ZonedDateTime? = null,
    @JvmField val featured: Boolean = false,
    @JvmField val sponsored: Boolean = false,
)

/** Whether an article is a plain one or a featured one. */
enum class ArticleType {
    @Json(name = "general") GENERAL,
    @Json(name = "featured") FEATURED,
}

/** A participant's times over the parts of a multi-sport race (a triathlon's swim, bike and run). */
data class SportSplits(
    @JvmField val sport: Sport? = null,
    @JvmField val splits: List<Split> = emptyList(),
)

/** A passing as the replay plays it back: which loop, when, and the time since the start. */
data class ReplayPassing(
    @JvmField val timeline: Long,
    @JvmField @Json(name = "passing_time") val passingTime: ZonedDateTime? = null,
    @JvmField @Json(name = "time") val timeMillis: Long? = null,
    /** The kind of loop passed. */
    @JvmField val type: TimingLoopType? = null,
    /** The speed from this passing on, in metres a second. */
    @JvmField val speed: Double = 0.0,
) {
    /** The loop passed, as the replay reads it. */
    val timingLoopId: Long get() = timeline

    /** The time since the start, as the replay reads it. */
    val time: Duration get() = Duration.ofMillis(timeMillis ?: 0)

    /** The kind of loop passed, as the replay's rows read it. */
    val timingLoopType: TimingLoopType? get() = type
}

/** One figure of a participant's race statistics. */
data class MellaRelStatsItem(
    @JvmField val key: String,
    @JvmField val value: String? = null,
    /** The split's length in metres, its kind and the passings it runs between (no end while it runs). */
    @JvmField val distance: Double = 0.0,
    @JvmField val type: TimingLoopType = TimingLoopType.SPLIT,
    @JvmField @Json(name = "start_time") val startTime: ZonedDateTime? = null,
    @JvmField @Json(name = "end_time") val endTime: ZonedDateTime? = null,
) {
    /** The split's time as shown, H:MM:SS: up to its end, or up to now while it runs. */
    fun label(): String = splitLabel(startTime, endTime)
}

/** The time from [start] to [end] (now without one) as H:MM:SS; empty without a start. */
fun splitLabel(start: ZonedDateTime?, end: ZonedDateTime?): String {
    start ?: return ""
    val seconds = Duration.between(start, end ?: ZonedDateTime.now()).seconds.coerceAtLeast(0)
    return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}
