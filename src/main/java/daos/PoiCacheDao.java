package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `poi_cache` table. */
public final class PoiCacheDao extends ConvertersDao {
    public PoiCacheDao(RoomDatabase database) {
        super(database);
    }
}
