package nu.veldezo.event_core.feature.ranking

import androidx.camera.extensions.internal.sessionprocessor.toMediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.combine
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.dispatch.RankingAnalytics
import app.dispatch.RankingDefaultRaceLoad
import app.dispatch.RankingNextPageLoad
import app.dispatch.RankingPrevPageLoad
import app.dispatch2.SelectableRanking
import failure.Failure
import nu.veldezo.event_core.data.model.Ranking
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.preferences.PreferenceHolder

@HiltViewModel
class RankingViewModel @Inject constructor(
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    @JvmField val analytics: RankingAnalytics,
) : BaseViewModel() {

    var pageJob: Job? = null
    var searchTerm: String? = null
    var categoryFilter: String? = null
    var sortOrder: String? = null
    var fetchJob: Job? = null
    private var raceJob: Job? = null

    // Selected race and filter states
    private val selectedRaceId = MutableLiveData<Long?>()
    /**
     * Setting the same id again emits nothing here, so dependents like raceName do not reload.
     */
    val selectedRace = selectedRaceId.distinctUntilChanged()
    /**
     * A null race id falls back to 0 for the name lookup.
     */
    val raceName = selectedRace.switchMap { id ->
        raceRepository.getRaceSummaryNameLive(id ?: 0)
    }

    // Current displayed rankings
    private val rankingSource = MutableLiveData<List<Any>?>()

    // Selected ranking, cleared when another race is selected
    @JvmField val refreshTrigger = MutableLiveData<Any?>()
    /**
     * switchMap drops the previous ranking's source whenever the selected ranking changes. A null
     * ranking is passed through to the repository as is. The ranking's id is kept as the one the
     * filter button opens the filter for.
     */
    val rankingFilter = refreshTrigger.switchMap { ranking ->
        PreferenceHolder.storedId = (ranking as? Ranking)?.id
        rankingRepository.getRankingUpdatesLive(ranking, failed(ranking))
    }

    /** A failed page load of [ranking] reaches the screen as the error, which shows the retry. */
    private fun failed(ranking: Any?): (Throwable) -> Unit = { failureCallback(ranking, Failure(it)) }

    // Rankings of the race, each with its selection state
    val rankingState = combine(rankingSource, refreshTrigger).map { (source, selected) ->
        source.orEmpty().map { SelectableRanking(it as Ranking, it == selected) }
    }

    val rankingPages = refreshTrigger.switchMap { ranking ->
        rankingRepository.getRankingPageLive(ranking, failed(ranking))
    }
    /**
     * The value is true for a missing page as well as an empty one.
     */
    val rankingItems = rankingPages.map { it?.items.isNullOrEmpty() }
    /**
     * The list is shown only when both a race and a ranking are selected.
     */
    val raceSelection = combine(selectedRace, refreshTrigger).map { (raceId, ranking) ->
        raceId != null && ranking != null
    }

    /**
     * Pages replace the list, because reset is true and items are appended. A filter update (the
     * ranking's first page with the filter just applied) replaces it too; none (no filter) leaves it.
     * Either first page's links are where the next and previous page loads start.
     */
    val rankings = MediatorLiveData<List<Any>>().apply {
        addSource(rankingPages) { page ->
            startLinks(page)
            updateRankings(page, false, true)
        }
        addSource(rankingFilter) { page ->
            if (page != null) startLinks(page)
            updateRankings(page, true, page != null)
        }
    }

    private fun startLinks(page: RankingPagedCollection?) {
        searchTerm = page?.pagination?.links?.next
        categoryFilter = page?.pagination?.links?.previous
    }
    val rankingsLive: LiveData<List<Any>> = rankings

    // Current event id
    private val eventId = MutableLiveData<Long?>()
    val eventIdLive: LiveData<Long?> = eventId

    private val eventAndRaceName = combine(eventIdLive, raceName)
    val eventName = eventIdLive.map { it?.toString() }

    // Current populated list
    private val ranksState = MediatorLiveData<List<Any?>>().apply {
        // Null parts are dropped, so the list holds 0, 1 or 2 entries.
        addSource(eventAndRaceName) { (event, name) ->
            value = listOfNotNull(event, name)
        }
    }
    val ranksLive: LiveData<List<Any?>> = ranksState

    /** The profile's own participant in the ranking (its header is not in the built layout: nothing sets it). */
    @JvmField val selectedParticipant = MutableLiveData<nu.veldezo.event_core.data.model.Participant?>()

    /** The last failed load, as the screen reads it; null once a load succeeded again. */
    val error: LiveData<Failure?> = failure

    val loadingState = MutableLiveData(false)
    @JvmField val loadingLive = loadingState.toMediatorLiveData()

    /**
     * The event id is read once per ViewModel instance, then the default race is selected.
     */
    init {
        viewModelScope.launch {
            RankingDefaultRaceLoad(this@RankingViewModel)
        }
    }

    suspend fun loadEventId() {
        eventId.value = raceRepository.getSelectedEventId()
    }

    /** The selected ranking's first page again; with none selected, the list shows empty. */
    fun loadRankings() {
        refreshTrigger.value = refreshTrigger.value
    }

    /**
     * Adds a page of rankings before or after the current ones, optionally clearing them first
     */
    fun updateRankings(collection: RankingPagedCollection?, prepend: Boolean, reset: Boolean) {
        // A null collection adds nothing. With reset, the list simply becomes empty.
        val items = collection?.items ?: emptyList()
        if (reset) {
            // Active observers see this empty list before the updated one.
            rankings.value = emptyList()
        }
        val current = rankings.value?.toMutableList() ?: ArrayList()
        val updated = ArrayList<Any>()
        if (prepend) {
            updated.addAll(items)
            updated.addAll(current)
        } else {
            updated.addAll(current)
            updated.addAll(items)
        }
        rankings.value = updated
    }

    /** Appends the page after the list (its link is in searchTerm); nothing after the last page. */
    fun loadNextPage() {
        val next = searchTerm ?: return
        if (pageJob?.isActive != true) pageJob = viewModelScope.launch { RankingNextPageLoad(this@RankingViewModel, next) }
    }

    /** Puts the page before the list (its link is in categoryFilter) in front of it; nothing before the first. */
    fun loadPreviousPage() {
        val previous = categoryFilter ?: return
        if (fetchJob?.isActive != true) fetchJob = viewModelScope.launch { RankingPrevPageLoad(this@RankingViewModel, previous) }
    }

    /**
     * Select a new race id and load its rankings
     */
    fun selectRace(raceId: Long?) {
        // This must run before selectedRaceId is set, because the comparison needs the previous
        // id. Only a different race clears the chosen ranking; the same race (retry, pull to
        // refresh) loads the chosen ranking's page again once its rankings are loaded.
        val sameRace = raceId == selectedRaceId.value
        if (!sameRace) {
            refreshTrigger.value = null
        }

        selectedRaceId.value = raceId

        // A null race keeps the previous ranking list.
        if (raceId != null) {
            raceJob?.cancel()
            raceJob = viewModelScope.launch {
                // A failed load shows the retry; the next load that succeeds hides it again.
                runCatching { rankingRepository.getRankings(raceId) }
                    .onSuccess { rankingSource.value = it; failure.value = null; if (sameRace) loadRankings() }
                    .onFailure { if (it !is CancellationException) failureCallback(raceId, Failure(it)) }
            }
        }
    }
}
