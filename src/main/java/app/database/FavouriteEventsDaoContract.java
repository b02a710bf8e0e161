package app.database;

/**
 * Declares no members; FavouriteEventsDao implements it.
 */
public interface FavouriteEventsDaoContract {
}
