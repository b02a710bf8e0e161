package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `notifications_cache` table. */
public final class NotificationsCacheDao extends ConvertersDao {
    public NotificationsCacheDao(RoomDatabase database) {
        super(database);
    }
}
