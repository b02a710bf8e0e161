package features

import android.view.View
import nu.veldezo.event_core.global.Feature

/** Shows this view only while [feature] is on (when [show]), and runs [onClick] when it is tapped. */
fun View.configure(feature: Feature, show: Boolean, onClick: () -> Unit) {
    ViewBindings.bindFeatures(this, arrayOf(feature), show) {}
    setOnClickListener { onClick() }
}
