/*
 * Loads the explore screen's data and exposes it to the fragment as LiveData and a StateFlow.
 * Creating the model runs refresh, which launches one coroutine that sets loading, runs six loads
 * in turn and clears loading. Header and event results are written into private MutableLiveData.
 * Races, contacts and shortcuts are observed from their repositories, and their fetch results are
 * dropped here. Shortcuts are sorted by ascending position, so positions 3, 1, 2 come out as 1, 2,
 * 3.
 */
package nu.veldezo.event_core.feature.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.flags.AppFlags as EventConfig
import app.explore.ExploreAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.dataOrNull
import notifications.NotificationBadge
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationRepository as NotificationsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import base.BaseViewModel

/**
 * All data is requested in init, when the view model is created, and again on each refresh.
 */
class ExploreViewModel(
    private val eventRepository: EventRepository,
    private val contactRepository: ContactRepository,
    private val raceRepository: RaceRepository,
    private val shortcutRepository: ShortcutRepository,
    private val notificationsRepository: NotificationsRepository,
    private val profileRepository: ProfileRepository,
    val analytics: ExploreAnalytics,
) : BaseViewModel() {

    /**
     * Profile
     */
    val profile = profileRepository.loadProfileFlow()

    /**
     * Header component
     */
    private val _headerComponentLive = MutableLiveData<ExploreHeaderComponent>()
    /**
     * Only loadHeaderComponent writes this, and only with a non-null result, so a failed load
     * leaves the previous header in place.
     */
    val headerComponentLive: LiveData<ExploreHeaderComponent> = _headerComponentLive

    /**
     * Race list
     */
    val races = raceRepository.observeRaces().asLiveData()

    /**
     * Shortcuts
     */
    val shortcuts = shortcutRepository.observeShortcuts()
        .map { shortcuts -> shortcuts.sortedBy { it.position } }

    /**
     * Event list
     */
    private val _eventListLive = MutableLiveData<List<BaseEvent>>()

    val eventListLive: LiveData<List<BaseEvent>> = _eventListLive

    /**
     * Contacts
     */
    val contacts = contactRepository.observeContacts()

    /**
     * Loading state
     */
    private val _loading = MutableStateFlow(false)

    /**
     * Starts false. The fragment collects it for both the swipe spinner and the compose indicator.
     */
    val loading = _loading.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so the LiveData and flows above already exist
     * when refresh touches them.
     */
    init {
        refresh()
    }

    /** The last failed load, as the screen observes it. */
    val error: LiveData<failure.Failure> get() = failure

    fun refresh() {
        // The loads are sequential suspend calls, so their times add up. Loading is cleared only
        // after the last one returns.
        viewModelScope.launch {
            // Start loading
            _loading.value = true

            loadHeaderComponent()
            loadEvents()
            loadRaces()
            loadShortcuts()
            loadNotifications()
            loadContacts()

            // Finished loading
            _loading.value = false
        }
    }

    private suspend fun loadContacts() {
        contactRepository.fetchContacts().dataOrNull()
    }

    private suspend fun loadHeaderComponent() {
        eventRepository.loadTimeFrame().dataOrNull()?.let {
            // Setting value directly is possible because viewModelScope runs on the main
            // dispatcher.
            _headerComponentLive.value = it
        }
    }

    private suspend fun loadEvents() {
        eventRepository.loadActiveSession().dataOrNull()?.let {
            _eventListLive.value = it
        }
    }

    private suspend fun loadRaces() {
        raceRepository.fetchRaces().dataOrNull()
    }

    private suspend fun loadNotifications() {
        notificationsRepository.loadNotifications().dataOrNull()?.let {
            // The unread count goes to the app-wide badge, and the fragment observes that badge to
            // activate its toolbar icon.
            NotificationBadge.update(it.unreadCount)
        }
    }

    private suspend fun loadShortcuts() {
        shortcutRepository.fetchShortcuts(EventConfig.eventId()).dataOrNull()
    }
}
