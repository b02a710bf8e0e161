package app.dispatch2

import android.content.Context
import events.tracx.courseduduc.R
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.Participant
import kotlin.reflect.jvm.internal.impl.types.c_2

/**
 * A participant's figures at one moment, as the tracking map's participant card refreshes them
 * (`Participant.stats()`): the participant and the seconds [duration] since its start.
 */
data class ParticipantStats @JvmOverloads constructor(
    @JvmField val participant: Participant,
    @JvmField val duration: Long,
    /** The metres covered in [duration], where known from elsewhere (the loop of the latest passing). */
    @JvmField val distance: Double? = null,
) {
    /** The metres covered: the race's whole distance once finished, else the distance of the latest passing. */
    private fun covered(): Double =
        if (participant.finishTime != null) participant.raceDistance else distance ?: participant.cyrato.maxOfOrNull { it.distanceFromStart } ?: 0.0

    /** The distance covered, [distance] metres when given, e.g. "5.0 km". */
    fun getDistanceText(context: Context, distance: Double?): String =
        context.getString(R.string.participant_detail_statistics_distance_km, (distance ?: covered()) / 1000)

    /** The time a kilometre took so far, e.g. "4:25 /km"; "-" before any distance. */
    fun getAveragePaceText(): String = covered().takeIf { it > 0 }
        ?.let { c_2.j(java.time.Duration.ofSeconds((duration * 1000 / it).toLong()), false, false) + " /km" } ?: "-"

    /** The finish time of day expected at the pace so far; "-" when unknown. */
    fun getExpectedFinishTimeText(): String = finishTime().ifEmpty { "-" }

    /** The share of the race covered, from 0 to 1 (0 for a race without a distance). */
    fun ratio(): Float = if (participant.raceDistance > 0) (covered() / participant.raceDistance).coerceIn(0.0, 1.0).toFloat() else 0f

    /** The finish time of day: the actual one once finished, else the one expected at the pace so far; empty when unknown. */
    fun finishTime(): String {
        val start = participant.start ?: return ""
        val finish = participant.finishTime ?: ratio().takeIf { it > 0f }?.let { start.plusSeconds((duration / it).toLong()) } ?: return ""
        return finish.withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /** The distance still to go, e.g. "12.3 km to go". */
    fun label(context: Context): String =
        context.getString(R.string.tracking_participant_to_go, (participant.raceDistance - covered()).coerceAtLeast(0.0) / 1000)

    /** Where a racing participant was last seen: the timing loop [distance] metres from the start ([unit] as the unit, km when null). */
    fun liveLabel(context: Context, unit: String?, distance: Double): String =
        context.getString(R.string.tracking_participant_at, distance / 1000, unit ?: "km")

    /** The timing loop the participant passed last, with its distance ([unit] as the unit, km when null); empty before the first. */
    fun staticLabel(context: Context, unit: String?): String {
        val passing = participant.cyrato.maxByOrNull { it.passingTime?.toInstant()?.toEpochMilli() ?: 0L } ?: return ""
        return context.getString(R.string.tracking_participant_passed, passing.value.orEmpty(), passing.distanceFromStart / 1000, unit ?: "km")
    }
}
