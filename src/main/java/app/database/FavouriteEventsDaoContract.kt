package app.database

import app.dispatch2.FavouriteEventsCache

/** The favourite events cache (one row) as FavouriteEventsDao reads and writes it. */
interface FavouriteEventsDaoContract {
    suspend fun getFavouriteEventsCache(): FavouriteEventsCache?

    suspend fun saveFavouriteEvents(cache: FavouriteEventsCache)
}
