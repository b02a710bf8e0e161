package features

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.global.Feature

/** Views that belong to features of the event. */
object ViewBindings {
    /**
     * Shows [view] when all of [features] are on (when [hideWhenOff]; otherwise it stays shown) and
     * reports the result to [onBound].
     */
    fun bindFeatures(view: View, features: Array<Feature>, hideWhenOff: Boolean, onBound: (Boolean) -> Unit) {
        val enabled = features.all { it.isEnabled() }
        if (hideWhenOff) view.isVisible = enabled
        onBound(enabled)
    }
}
