package explore

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.ExploreHeaderComponent

/** The explore screen's header: the selected event with its time frame. */
class ExploreHeaderAdapter(onClick: (ExploreHeaderComponent) -> Unit) :
    ExploreRowAdapter<ExploreHeaderComponent>({ it.title to timeFrame(it) }, onClick) {

    fun update(header: ExploreHeaderComponent) = update(listOf(header))

    companion object {
        private val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

        /** "start – end", or the one day the event has. */
        fun timeFrame(header: ExploreHeaderComponent): String? {
            val start = header.start?.format(format)
            val end = header.end?.format(format)
            return if (start == null || end == null || start == end) start ?: end else "$start – $end"
        }
    }
}
