/*
 * Converts between JSON values and java.time types or the onboarding enum; each class pairs a
 * @ToJson and a @FromJson method that Moshi uses once the adapter object is registered. Date-times
 * are written with their offset, dates as plain ISO dates, durations as whole seconds and
 * onboarding parts as lower-case names.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.OnboardingPart

/** ISO-8601 date-times with offset, e.g. 2024-05-01T09:30:00+02:00. */
class ZonedDateTimeAdapter {
    @ToJson
    fun toJson(value: ZonedDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    /**
     * ISO_DATE_TIME also accepts a bracketed zone id after the offset, but a text with neither,
     * such as 2024-05-01T09:30:00, gives no zone and ZonedDateTime.parse throws
     * DateTimeParseException.
     */
    @FromJson
    fun fromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
}

/** ISO-8601 dates, e.g. 2024-05-01. */
class LocalDateAdapter {
    @ToJson
    fun toJson(value: LocalDate): String = value.toString()

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value)
}

/** Durations as whole seconds. */
class DurationAdapter {
    /**
     * getSeconds drops the nano part, so a duration of 90.7 s is written as 90.
     */
    @ToJson
    fun toJson(value: Duration): Long = value.seconds

    @FromJson
    fun fromJson(value: Long): Duration = Duration.ofSeconds(value)
}

/** Onboarding parts as their lower-case names. */
class OnboardingPartAdapter {
    @ToJson
    fun toJson(value: OnboardingPart): String = value.name.lowercase()

    /**
     * Matching ignores case, so "INTRO" and "intro" both give INTRO; a name that matches no
     * constant makes first throw NoSuchElementException.
     */
    @FromJson
    fun fromJson(value: String): OnboardingPart = OnboardingPart.values().first { it.name.equals(value, ignoreCase = true) }
}
