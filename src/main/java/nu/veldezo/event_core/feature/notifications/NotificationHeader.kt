/*
 * Maps the two notification list sections, recent and earlier, to their heading string resources.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.annotation.StringRes
import events.tracx.courseduduc.R

enum class NotificationHeader(@StringRes val textRes: Int) {
    RECENT(R.string.notification_header_recent),
    EARLIER(R.string.notification_header_earlier)
}
