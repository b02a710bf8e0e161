package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `live_passing` table. */
public final class LivePassingDao extends ConvertersDao {
    public LivePassingDao(RoomDatabase database) {
        super(database);
    }
}
