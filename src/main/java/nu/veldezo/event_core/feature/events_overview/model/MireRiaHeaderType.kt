/*
 * Lists the section header kinds of the events overview; each one pairs a title string resource
 * with an arrow flag, and SPORTS is the only kind without an arrow.
 */
package nu.veldezo.event_core.feature.events_overview.model

import events.tracx.courseduduc.R

enum class MireRiaHeaderType(val titleRes: Int, val showArrow: Boolean) {
    SPORTS(R.string.events_overview_header_sports, false),
    TODAY(R.string.events_overview_header_today, true),
    UPCOMING(R.string.events_overview_header_upcoming, true),
    FINISHED(R.string.events_overview_header_finished, true),
}
