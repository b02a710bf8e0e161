package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `ranking_filter` table. */
public final class RankingFilterDao extends ConvertersDao {
    public RankingFilterDao(RoomDatabase database) {
        super(database);
    }
}
