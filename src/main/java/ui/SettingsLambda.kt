/*
 * Appends a settings row to the shared list each time it is invoked; only kind 3 is handled, and
 * any other kind throws.
 */
package ui

import app.dispatch2.SettingsItem
import app.dispatch2.SwitchNotification
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** The settings list's lambdas, picked by [kind]: 3 adds the live tracking switch to [items]. */
class SettingsLambda(
    val items: MutableList<SettingsItem>,
    val kind: Int,
    val eventSettings: EventSettings?,
) : () -> Unit {

    override fun invoke() = when (kind) {
        3 -> {
            // The switch starts checked only when event settings exist with liveTrackingUpdates
            // on, so null settings give an unchecked switch. Invoking twice appends a second row.
            items += SwitchNotification(
                R.drawable.ic_tracking,
                "live_tracking",
                eventSettings?.liveTrackingUpdates ?: false,
                SettingsSwitchAction.LIVE_TRACKING_UPDATES
            )
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
