package app.database;

/**
 * Declares no members; TimingCacheDao implements it.
 */
public interface TimingCacheDaoContract {
}
