package views

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.global.Feature

/** Shows the view only when [feature] is on and [condition] holds. */
fun View.show(feature: Feature, condition: () -> Boolean) {
    isVisible = feature.isEnabled() && condition()
}
