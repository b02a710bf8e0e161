package app.database;

/**
 * The contract RaceDao implements: the `poi_cache` table (its insert adapter is of that table).
 */
public interface RaceDaoContract extends PoiCacheDao {
}
