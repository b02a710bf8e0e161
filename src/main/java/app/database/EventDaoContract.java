package app.database;

/**
 * Declares no members; EventDao implements it.
 */
public interface EventDaoContract {
}
