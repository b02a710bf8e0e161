/*
 * Exposes the event's cached notifications as a LiveData list and starts one fetch when created.
 * The repository stream is mapped to its notification list, which is empty when the cache or its
 * list is null. That list goes through mediateSource with viewModelScope and 200, then into a
 * MediatorLiveData that copies each value. The init fetch stores the returned pagination and then
 * clears isLoading.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.camera.extensions.internal.sessionprocessor.mediateSource
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.flags.AppFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.notifications.NotificationsAnalytics as NotificationsTracker
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.Pagination
import app.repository.NotificationRepository as NotificationsRepository
import base.BaseViewModel

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    val tracker: NotificationsTracker,
) : BaseViewModel() {

    val notificationsLiveData = notificationsRepository.getNotifications(AppFlags.eventId())
        .map { cache -> cache?.notifications.orEmpty() }
        .mediateSource(viewModelScope, 200L)
        .let { source ->
            MediatorLiveData<List<Notification>>().apply {
                addSource(source) { value = it }
            }
        }

    /**
     * headersLiveData is the same object as notificationsLiveData, so the fragment submits the
     * plain notification list.
     */
    val headersLiveData = notificationsLiveData

    var pagination: Pagination? = null

    /** True until the fetch in init has answered. */
    val isLoading = androidx.lifecycle.MutableLiveData(true)

    init {
        viewModelScope.launch {
            pagination = notificationsRepository.fetchNotifications(AppFlags.eventId())
            // This runs on the main dispatcher of viewModelScope, so setting value directly is
            // allowed here.
            isLoading.value = false
        }
    }
}
