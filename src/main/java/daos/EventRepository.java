package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `race` table. */
public final class EventRepository extends ConvertersDao {
    public EventRepository(RoomDatabase database) {
        super(database);
    }
}
