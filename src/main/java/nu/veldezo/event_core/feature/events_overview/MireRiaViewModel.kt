package nu.veldezo.event_core.feature.events_overview

import androidx.lifecycle.viewModelScope
import app.AppState
import base.BaseViewModel
import com.bugsnag.android.Bugsnag
import androidx.lifecycle.asFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mireria.MireRiaAnalytics
import mireria.refreshOnSwipe
import app.repository.EventRepository
import app.repository.ProfileRepository
import tracking.EventTracking

@HiltViewModel
class MireRiaViewModel @Inject constructor(
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val analytics: MireRiaAnalytics,
) : BaseViewModel() {

    /**
     * Starts false and stays so; the fragment stops the spinner on it.
     */
    private val popularEvents = MutableStateFlow(false)
    val isPopular = popularEvents.asStateFlow()

    // Stored overview row combined with the current profile
    val overview = combine(
        eventRepository.mireRiaDao.observeOverview(),
        profileRepository.observe().asFlow(),
    ) { overviewItem, profile ->
        listOfNotNull(overviewItem, profile)
    }

    /** Whether a refresh is running, for the swipe-refresh spinner. */
    val isLoading = androidx.lifecycle.MutableLiveData(false)
    /** The loading flag under the name the profile load sets it. */
    val mutableLoading get() = isLoading

    private val _sections = MutableStateFlow(emptyList<Any>())
    val sections = _sections

    /**
     * Opening the overview clears per-event state: the tracking event, the followed event and the
     * Bugsnag "Event" metadata.
     */
    init {
        viewModelScope.launch {
            overview.collect {
                // Each list holds 0 to 2 items, because listOfNotNull drops a missing overview row
                // or profile.
                _sections.value = it
            }
        }

        EventTracking.setEvent(null)

        // Remove Event from currently followed event.
        if (AppState.followedEvents.value != null) {
            AppState.followedEvents.value = null
        }

        Bugsnag.clearMetadata("Event")

        refresh()
    }

    /**
     * Social events are refreshed only when a profile exists. The steps run in order, and an
     * exception from an earlier call skips the later ones.
     */
    fun refresh() {
        viewModelScope.launch {
            refreshOnSwipe(this@MireRiaViewModel)
            // Stops the swipe's spinner.
            isLoading.value = false
        }
    }

    /** The profile's events stored for the overview's social sections, when a profile exists. */
    suspend fun loadSavedProfile() {
            val profile = profileRepository.getProfile()
            if (profile != null)
                eventRepository.refreshSocialEvents(profile.events)
    }

    /** The stored overview with the profile, as the sections show it. */
    suspend fun fetchEvents() {
        _sections.value = overview.first()
    }
}
