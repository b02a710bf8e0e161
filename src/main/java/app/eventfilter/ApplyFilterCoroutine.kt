/*
 * Reads the view model's current filter value, returns early when it is null, otherwise applies it
 * through the model's repository and then passes the model's updates to d_2.c0.
 */
package app.eventfilter

import androidx.camera.extensions.internal.sessionprocessor.d_2
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel

class ApplyFilterCoroutine(private val model: EventFilterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var local = model

        val lv = model.filter

        val s = (lv.value ?: return)

        model.repository.applyFilter(s)

        d_2.c0(local.updates)
    }
}
