package status

import android.widget.TextView
import app.flags.AppFlags
import nu.veldezo.event_core.global.Feature

/**
 * Themes this status title (the event's button text colour when [themed]) and reports to [onFeatures]
 * whether all of [features] are on.
 */
fun TextView.updateStatusTheme(features: Array<Feature>, themed: Boolean, onFeatures: (Boolean) -> Unit) {
    if (themed) setTextColor(AppFlags.buttonText())
    onFeatures(features.all { AppFlags.isEnabled(it) })
}
