/*
 * Holds the state of a race-tracking map screen: the chosen race and participant, the event's
 * points of interest and a one-time intro. Race and participant ids come from the saved-state
 * arguments and are applied through selectRace and selectParticipant at the end of init, after
 * every switchMap chain keyed on selectedRaceId has been built. Setting selectedRaceId re-queries
 * race state, passings and participants, which feed the combined LiveData the screen observes.
 * selectParticipant also restyles map markers through markerManager, whose selectedId carries the
 * previous choice from one call to the next.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.flags.AppFlags as EventConfig
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.combinePair
import livedata.combineLatest as combineTriple
import app.trackingview.TrackingHelper as MarkerManager
import nu.veldezo.event_core.data.model.Poi
import app.preferences.PreferenceHolder.defaultPreferences
import app.repository.PassingRepository as LivePassingRepository
import app.repository.ParticipantRepository as ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.PoiCacheLambda
import app.tracking.PoiData
import app.tracking.SenderHolder as TrackingRepository

class TrackingViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingRepository,
    val markerManager: MarkerManager,
    @JvmField val trackingRepository: TrackingRepository
) : BaseViewModel() {
    var refreshJob: Job? = null
    var pollingJob: Job? = null

    /**
     * An absent key and a stored -1 both end as null, while a key that is present with a null
     * value throws. For example, no key gives -1, which becomes null, and 12 stays 12.
     */
    val participantId = (if (handle.contains("participantId")) {
        handle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
    } else {
        -1L
    }).let {
        if (it == -1L) null else it
    }

    /**
     * Read the same way as participantId: an absent key or -1 gives null.
     */
    val raceId = (if (handle.contains("raceId")) {
        handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
    } else {
        -1L
    }).let {
        if (it == -1L) null else it
    }

    private val scope = viewModelScope

    /**
     * Milliseconds since the epoch at the moment the view model was built.
     */
    val createdAt = Date().time

    private val profile = profileRepository.profile()

    private val showIntro = MutableLiveData(false)
    val showIntroState = d_2.r(showIntro)

    val eventChannel = ju.a(1)
    val events = eventChannel

    private val selectedParticipantIdLive = MutableLiveData<Long?>()
    val selectedParticipantId = selectedParticipantIdLive.distinctUntilChanged()
    /**
     * Mirrors every value set on selectedParticipantIdLive, repeats included, whereas
     * selectedParticipantId drops consecutive duplicates.
     */
    val selectedParticipantState = MediatorLiveData<Long?>().apply {
        addSource(selectedParticipantIdLive) { id ->
            value = id
        }
    }
    val selectedRaceId = MutableLiveData<Long>()
    /**
     * Each new race id switches to that race's state from the repository, and equal consecutive
     * states are dropped.
     */
    val selectedRaceState = selectedRaceId.switchMap { raceId ->
        raceRepository.race(raceId)
    }.distinctUntilChanged()
    val selectedRaceInfo = selectedRaceState.map { state ->
        state.data
    }
    /** The markers of the points of interest on the map (the first commit's name for them). */
    val introShownIds = ArrayList<com.google.android.gms.maps.model.Marker>()

    private val selectedPoi = MutableLiveData<Poi?>()

    private val poisVisible = MutableLiveData(true)
    private val pois = MutableLiveData<List<Poi>>(emptyList())

    /** The event's points of interest, whether the toggle shows them, and the selected one. */
    val poiData = MediatorLiveData<PoiData>().apply {
        // Rebuilds the whole PoiData from the current values of all three sources whenever any one
        // of them changes; a null visibility counts as hidden.
        val update = { _: Any? -> value = PoiData(poisVisible.value == true, pois.value.orEmpty(), selectedPoi.value) }
        addSource(poisVisible, update)
        addSource(pois, update)
        addSource(selectedPoi, update)
    }.distinctUntilChanged()

    fun togglePois() {
        // A null value counts as hidden, so the first toggle from null shows the points.
        poisVisible.value = poisVisible.value != true
    }

    /** The find-participants button shows while no followed participant runs in the selected race. */
    val showFindParticipants = selectedRaceId.switchMap { raceId ->
        participantsRepository.hasParticipants(raceId)
    }.map { !it }.distinctUntilChanged()

    @JvmField val isSheetVisible = MutableLiveData(true)
    /**
     * Only the first and third values decide the result: the sheet shows when isSheetVisible is
     * true and no point of interest is selected.
     */
    val isParticipantSheetVisible = combineTriple(
        isSheetVisible,
        combinePair(
            selectedRaceId.switchMap { raceId ->
                participantsRepository.hasParticipants(raceId)
            },
            selectedRaceState.map { it?.isOk ?: false }
        ).map { (raceSelected, raceReadyToShow) ->
            raceSelected && raceReadyToShow
        },
        selectedPoi
    ).map { (isVisible, _, poi) ->
        isVisible && poi == null
    }.distinctUntilChanged()

    /**
     * Filtering out repeated race ids first means that setting the same race again does not
     * resubscribe to its passings.
     */
    private val raceCyrato = selectedRaceId.distinctUntilChanged()
        .switchMap { raceId ->
            livePassingRepository.passing(raceId)
        }.distinctUntilChanged()

    private val debouncedLocation = d_2.A(
        raceCyrato.map { state -> state.data },
        viewModelScope,
        1000L
    )

    val raceStatus = raceRepository.raceStatus().distinctUntilChanged()

    private val selectedParticipants = selectedRaceId.switchMap { raceId ->
        participantsRepository.participants(raceId)
    }

    val participantLocations = LinkedHashMap<Long, LiveData<LatLng>>()

    /**
     * The race state only affects when this emits; the map keeps just the participants list.
     */
    private val debouncedSelection = d_2.A(
        combinePair(selectedRaceState, selectedParticipants).map { (_, participants) ->
            participants
        },
        viewModelScope,
        300L
    ).asFlow()

    val selectedRaceMarker = combinePair(
        profile,
        selectedRaceState
    ).map { (profile, raceState) ->
        profile to raceState.data
    }

    /**
     * True whenever a participant id is set, even an unchanged one, and false for null.
     */
    val selectedParticipantData = selectedParticipantState.map { participantId ->
        participantId != null
    }

    /**
     * Pairs the current passing state with the latest participants list.
     */
    val participantSummary = combinePair(
        raceCyrato,
        debouncedSelection.asLiveData()
    ).map { (cyrato, selection) ->
        cyrato to selection
    }

    init {
        // Both launches run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            livePassingRepository.refresh()
        }
        // The event's points of interest, fetched and cached; a failed fetch leaves none.
        viewModelScope.launch {
            // Any exception from the fetch is swallowed here, and only the Poi elements of the
            // result are kept.
            runCatching { PoiCacheLambda(raceRepository, EventConfig.eventId())() }.getOrNull()
                ?.let { fetched -> pois.value = fetched.filterIsInstance<Poi>() }
        }

        // Ids of the events for which the tracking intro has already been shown
        val introShown = defaultPreferences.getString("tracking_intro_shown", null)
        val shownIds = if (introShown.isNullOrEmpty()) {
            emptyList()
        } else {
            // Entries that are not numbers become -1, so "4;x" yields [4, -1].
            introShown.split(";").map { it.toLongOrNull() ?: -1L }
        }
        val introIds = shownIds.toMutableList()

        // The id is saved before the intro is shown, so the intro appears once per event: with
        // "3;5" stored and event 7, the string becomes "3;5;7" and showIntro turns true, while for
        // event 5 nothing changes.
        if (!introIds.contains(EventConfig.eventId())) {
            introIds.add(EventConfig.eventId())
            d_2.C(defaultPreferences, false) {
                it.putString("tracking_intro_shown", introIds.joinToString(";"))
            }
            showIntro.value = true
        }

        // Runs last, after every LiveData above exists, so the arguments take the same paths as
        // later user choices.
        raceId?.let { selectRace(it) }
        participantId?.let { selectParticipant(it) }
    }

    /** The intro, once tapped away, stays away. */
    fun dismissIntro() {
        showIntro.value = false
    }

    fun selectPoi(poi: Poi?) {
        selectedPoi.value = poi
    }

    fun selectRace(raceId: Long) {
        // Negative ids are ignored. An id of 0 or above is saved as last_race_id and then
        // selected.
        if (raceId > -1) {
            d_2.C(defaultPreferences, false) {
                it.putLong("last_race_id", raceId)
            }
            selectedRaceId.value = raceId
        }
    }

    fun selectParticipant(participantId: Long?) {
        val originalId = participantId
        // A -1 id is treated as no selection; any other value, null included, passes through
        // unchanged.
        val participantId = if (participantId == null || participantId != -1L) participantId else null

        // The previous marker must be reset before selectedId is overwritten below, because
        // selectedId is the only record of it here. Selecting 42 while 17 is selected drops marker
        // 17 back to z-index 700 and lifts 42 to Float.MAX_VALUE, so it draws above every other
        // marker.
        markerManager.selectedId?.let { previousId ->
            markerManager.markers[previousId]?.zIndex = 700f
        }
        markerManager.selectedId?.let { previousId ->
            markerManager.overlays[previousId]?.a(false)
        }
        if (participantId != null) {
            markerManager.markers[participantId]?.zIndex = Float.MAX_VALUE
        }
        if (participantId != null) {
            markerManager.overlays[participantId]?.a(true)
        }
        markerManager.selectedId = participantId

        // Emits only when the raw id differs from the current selected value, and maps -1 to null
        // as above.
        if (originalId != selectedParticipantId.value) {
            val emitId = if (originalId == null || originalId != -1L) originalId else null
            selectedParticipantIdLive.value = emitId
        }
    }
}
