/*
 * Holds the state of an event's timeline: it resolves which event to show, builds LiveData from
 * the repositories and runs refreshes. Timeline data feeds selectedEvent. Combined with the
 * race-updates preference, that yields timelineItems, and combined with the followed participants,
 * it decides showParticipants. refreshTrigger only carries events: the fragment observes it and
 * calls refresh(), which toggles the refreshing flag that status exposes.
 */
package nu.veldezo.event_core.feature.timeline

import androidx.lifecycle.asLiveData
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.EventUpdateParams
import app.flags.AppFlags
import app.bridge.EventConfigBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.ReadonlyState
import flow.StateFlows
import javax.inject.Inject
import kotlinx.coroutines.launch
import liveevent.MutableLiveEvent
import livedata.MathUtils
import nu.veldezo.shared.data.model.Pagination
import app.preferences.PreferenceHolder
import app.repository.EventRepository
import app.repository.NotificationRepository as NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.TimelineRepository
import app.repository.UserSettingsRepository
import app.timeline.TimelineAnalytics as AnalyticsRepository
import transform.LiveDataTransforms
import base.BaseViewModel

@HiltViewModel
class TimelineViewModel @Inject constructor(
    handle: SavedStateHandle,
    val eventConfigBridge: EventConfigBridge,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
    val participantsRepository: ParticipantRepository,
    val notificationsRepository: NotificationsRepository,
    val profileRepository: ProfileRepository,
    val settingsRepository: UserSettingsRepository,
    val analytics: AnalyticsRepository
) : BaseViewModel() {

    // Event pagination
    var pagination: Pagination? = null

    /**
     * The order is: a non-null "event_id" argument other than -1, then the stored selected id,
     * then -1. E.g. an argument of -1 with stored id 9 gives 9. An argument key that is present
     * but null throws.
     */
    val eventId: Long = run {
        val argument = if (handle.contains("event_id")) {
            handle.get<Long>("event_id")
                ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")
        } else {
            -1L
        }
        // Without an event argument the stored event is used
        argument.takeIf { it != -1L } ?: PreferenceHolder.selectedEventId ?: -1L
    }

    /**
     * This is read once at construction, so later changes to the preference are not seen.
     */
    private val _multiEvent = MutableLiveData(isMultiEvent())
    val multiEvent = _multiEvent

    val refreshTrigger = MutableLiveEvent<Boolean>()
    val refreshTriggerLive = refreshTrigger
    private val scrollTrigger = MutableLiveEvent<Boolean>()
    val scrollTriggerLive = scrollTrigger

    private val loading = StateFlows.mutable(false)
    val loadingFlow = ReadonlyState(loading)

    /**
     * It defaults to true when the preference was never written, so timeline items show by
     * default.
     */
    private val raceUpdatesEnabled = StateFlows.mutable(
        PreferenceHolder.defaultPreferences.getBoolean("event_race_updates", true)
    )
    val raceUpdates = raceUpdatesEnabled.asLiveData()

    // Refresh state
    private val refreshing = StateFlows.mutable(false)
    val refreshingFlow = ReadonlyState(refreshing)
    /** Whether the timeline is refreshing, for the swipe-refresh spinner. */
    val status = refreshingFlow.asLiveData()

    val selectedEventSource: MediatorLiveData<Any?>
    val selectedEvent: MediatorLiveData<Any?>
    val timelineItems: MediatorLiveData<*>
    val notifications: MediatorLiveData<*>
    val participants: MediatorLiveData<*>
    val showParticipants: MediatorLiveData<*>

    init {
        eventRepository.update(AppFlags.settings())

        val profile = profileRepository.profile()
        val timeline = timelineRepository.timeline()

        // The mediator re-emits every timeline value; selectedEvent is this same object.
        val source = MediatorLiveData<Any?>()
        source.addSource(timeline) { source.value = it }
        selectedEventSource = source
        selectedEvent = selectedEventSource

        // Items pass through only while race updates are enabled; e.g. a present event with
        // enabled false or null gives null.
        timelineItems = LiveDataTransforms.map(MathUtils.combine(selectedEvent, raceUpdates)) { (event, enabled) ->
            event.takeIf { enabled == true }
        }
        // Each selectedEvent value switches to a new notifications source, keyed by eventId rather
        // than by the emitted value.
        notifications = LiveDataTransforms.switchMap(selectedEvent) {
            notificationsRepository.notifications(eventId)
        }
        // The profile acts only as a second source: participants re-emit when it changes, but its
        // value is dropped.
        participants = LiveDataTransforms.map(
            MathUtils.combine(participantsRepository.followedParticipants(), profile)
        ) { (followed, _) ->
            followed
        }
        // The result is true only when both the event and the followed-participants value are
        // non-null.
        showParticipants = LiveDataTransforms.map(MathUtils.combine(selectedEvent, participants)) { (event, followed) ->
            event != null && followed != null
        }
    }

    /**
     * When the flag is unset, the app counts as multi-event.
     */
    fun isMultiEvent(): Boolean =
        !PreferenceHolder.defaultPreferences.getBoolean("is_single_event", false)

    /**
     * The stored ids are read first and then written back with eventId appended through d_2.C.
     * After that, loading is set to false.
     */
    fun persistRaceSelection() {
        val eventIds = PreferenceHolder.storedEventIds(PreferenceHolder.defaultPreferences)
        d_2.C(PreferenceHolder.defaultPreferences, false) {
            PreferenceHolder.writeEventIds(it, eventIds + eventId)
        }
        loading.value = false
    }

    /** Refreshes the event's timeline, [refreshing] while it runs. */
    fun refresh() = viewModelScope.launch {
        refreshing.value = true
        timelineRepository.refresh(eventId)
        // If timelineRepository.refresh throws, this line is skipped and refreshing stays true.
        refreshing.value = false
    }

    /**
     * The eventId parameter shadows the property, so the tracked id is the one the caller passes.
     */
    fun trackEventUpdate(title: String, eventId: Long) {
        analytics.tracker.track(AnalyticsEvent("timeline_click_event_update", EventUpdateParams(title, eventId)))
    }

}
