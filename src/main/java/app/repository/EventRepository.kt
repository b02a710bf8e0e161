package app.repository

import app.flags.AppFlags
import ag.FlowUtils
import com.squareup.moshi.Types
import app.database.CollectionDao as EventDao
import app.database.CollectionItemDao as MireRiaDao
import app.database.CollectionSettingsDao as FavouriteEventsDao
import app.dispatch2.EventFilter
import app.dispatch2.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.network.NetworkResult
import app.network.safeApiCall
import api.CollectionApi
import json.JsonConverter
import com.squareup.moshi.internal.Util as JsonUtil

class EventRepository(
    val eventApi: CollectionApi,
    val eventDao: EventDao,
    val mireRiaDao: MireRiaDao,
    private val favouriteEventsCacheDao: FavouriteEventsDao,
    private val moshi: JsonConverter,
) {
    /**
     * Stores the event the API returns before updating the favourites cache, so the cache holds
     * the server's copy.
     */
    suspend fun fetchAndAddFavourite(eventId: Long): Event {
        val event = eventApi.favouriteEvent(eventId)
        insertEvent(event)
        addFavourite(event)
        return event
    }

    /**
     * With no stored cache the list starts empty, and the whole list is rewritten on each change.
     */
    suspend fun addFavourite(event: Event) {
        val cache = favouriteEventsCacheDao.getFavouriteEventsCache()
        val events = cache?.events?.toMutableList() ?: ArrayList()
        events += event
        favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(events, -1))
    }

    /**
     * Appends to what is already cached; an empty list rewrites the cache unchanged.
     */
    suspend fun saveFavouriteEvents(events: List<Event>) {
        val cache = favouriteEventsCacheDao.getFavouriteEventsCache()
        val existingEvents = cache?.events?.toMutableList() ?: ArrayList()
        existingEvents += events
        favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(existingEvents, -1))
    }

    suspend fun fetchAndRemoveFavourite(eventId: Long): Event {
        val event = eventApi.unfavouriteEvent(eventId)
        insertEvent(event)
        removeFavourite(event)
        return event
    }

    suspend fun removeFavourite(event: Event) {
        val cache = favouriteEventsCacheDao.getFavouriteEventsCache()
        val events = cache?.events?.toMutableList() ?: ArrayList()
        // Matches by id, not equality, so every cached entry with this id goes; no match leaves
        // the list as is.
        events.removeIf { it.id == event.id }
        favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(events, -1))
    }

    /** The API and the cache under the names the paged-collection calls use. */
    val collectionApi: CollectionApi get() = eventApi
    val favouriteEventsDao: FavouriteEventsDao get() = favouriteEventsCacheDao

    /** Stores the events of a fetched page. */
    suspend fun processItems(items: List<Event>) = insertEvents(items)
    suspend fun insertItems(items: List<Event>) = insertEvents(items)

    /** Adds the events of a further page of favourites to the cache. */
    suspend fun saveItems(items: List<Event>) = saveFavouriteEvents(items)

    /** The events running at the moment. */
    suspend fun loadActiveSession(): NetworkResult<TimeTrackerSession?> = safeApiCall { ActiveSessionLoader(this).load() }

    suspend fun getEvent(eventId: Long) = eventDao.getEvent(eventId)
    fun observeEvent(eventId: Long) = eventDao.observeEvent(eventId)

    suspend fun insertEvent(event: Event) {
        eventDao.insertEvent(event)
    }

    suspend fun insertEvents(events: List<Event>) {
        eventDao.insertEvents(events)
    }

    // The filter is sent as a JSON object built from its fields
    suspend fun searchEvents(filter: EventFilter?, page: Int? = null) = filter?.let {
        // A null filter gives null JSON and the search below still runs. "date" becomes a
        // two-element array, from then to.
        moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            JsonUtil.NO_ANNOTATIONS,
            null,
        ).toJson(
            mapOf(
                "query" to it.query,
                "sport" to it.sport,
                "date" to it.date?.let { arrayListOf(it.from, it.to) },
                "date_after" to it.dateAfter,
                "country" to it.country,
                "distance" to it.distance,
                "state" to it.state,
                "radius" to it.radius,
                "sort_by" to it.sortBy,
                "sort_desc" to it.sortDesc,
            )
        )
    }.let { json ->
        FlowUtils.execute {
            eventApi.searchEvents(json, page)
        }
    }

    /** The head of the explore screen: the selected event and its time frame, from the server. */
    suspend fun loadTimeFrame(): NetworkResult<ExploreHeaderComponent> = fetchEvent(AppFlags.eventId()).let { result ->
        NetworkResult(result.status, result.data?.let { ExploreHeaderComponent(it.id, it.name, it.startDate, it.endDate) }, result.error)
    }

    private var lastFilter: EventFilter? = null

    /** The first page of the events that [filter] matches; it is kept for the pages after it. */
    suspend fun getEvents(filter: EventFilter?): PagedCollection<Event> {
        lastFilter = filter
        return searchEvents(filter, 1).data ?: PagedCollection()
    }

    /** The page [next] (a page number, as Pagination.links gives it) of the last filter's events. */
    suspend fun getEventsPage(next: String): PagedCollection<Event> =
        searchEvents(lastFilter, next.toInt()).data ?: PagedCollection()

    /** The event from the server, stored locally; a 404 error means the event is gone. */
    suspend fun fetchEvent(eventId: Long): NetworkResult<Event> = safeApiCall { EventSync(this, eventId).load() }

    /** A page of the events list; its events are stored locally. */
    suspend fun fetchEvents(page: Int): NetworkResult<PagedCollection<Event>> = safeApiCall {
        eventApi.fetchEvents(page = page).also { insertEvents(it.items) }
    }

    /** Removes the stored events other than [keepEventId]. */
    suspend fun cleanupEventData(keepEventId: Long) = eventDao.deleteAllExcept(keepEventId)

    /** Fetches the events overview and stores it with its events (the overview's refresh). */
    suspend fun overviewMerger(): NetworkResult<MireRia> = safeApiCall { OverviewMerger(this).load() }

    fun observeOverview() = mireRiaDao.observeOverview()

    /** The favourite events from the server, the cache rewritten with them; the cached ones when the fetch fails. */
    suspend fun getFavouriteEvents(): List<Event> = safeApiCall {
        eventApi.fetchFavourites().items.also { events ->
            favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(events, -1))
        }
    }.data ?: favouriteEventsCacheDao.getFavouriteEventsCache()?.events.orEmpty()

    suspend fun toggleFavourite(event: Event): NetworkResult<Event> = safeApiCall { loadEvent(event, this) }

    /** The page after [pagination] (the first page without one) of the events matching [query]. */
    suspend fun searchEvents(query: String?, pagination: Pagination?): PagedCollection<Event> {
        val filter = EventFilter(0, query, null, null, null, null, null, null, null, null, null)
        return searchEvents(filter, pagination?.let { it.currentPage + 1 } ?: 1).data ?: PagedCollection()
    }

    private var searchPagination: Pagination? = null

    /** The first page of the events matching [query]. */
    suspend fun searchEvents(query: String) = searchPage(query, 1)

    /** The page after the last one fetched of the events matching [query]. */
    suspend fun pagedSync(query: String) = searchPage(query, (searchPagination?.currentPage ?: 0) + 1)

    private suspend fun searchPage(query: String, page: Int): NetworkResult<PagedCollection<Event>> =
        searchEvents(EventFilter(0, query, null, null, null, null, null, null, null, null, null), page)
            .also { result -> result.unwrap()?.let { searchPagination = it.pagination } }

    /** The first page of all events. */
    suspend fun fetchPage(): NetworkResult<PagedCollection<Event>> = safeApiCall { eventApi.fetchPage(1) }

    /** Stores the events of the signed-in profile, so the overview can show them. */
    suspend fun refreshSocialEvents(events: List<Event>?) {
        insertEvents(events.orEmpty())
    }

    /** The event settings the screens were opened with. */
    var settings: AppFlags.Settings? = null
        private set

    fun update(settings: AppFlags.Settings) {
        this.settings = settings
    }

    /** The subtitle of the share card: the loaded event's city and start date; null before an event is loaded. */
    val resultShareSubtitle: String?
        get() = AppFlags.currentEvent?.let { event ->
            listOfNotNull(event.city, event.startDate?.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.LONG)))
                .joinToString(", ")
        }
}
