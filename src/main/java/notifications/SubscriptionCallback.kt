package notifications

import android.view.View
import app.dispatch2.NotificationSubscriptions
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/** Kind 1: binds the notifications page's live tracking row once its feature is on (a missing entry counts as subscribed). */
class SubscriptionCallback(
    private val kind: Int,
    private val fragment: ProfileSetupNotificationsFragment,
    private val rows: NotificationSubscriptions,
    private val subscriptions: Map<*, *>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.bindNotificationRow(rows.liveTrackingUpdates, R.string.live_tracking_title, false, subscriptions["live_tracking"] as Boolean? ?: true)
    }
}
