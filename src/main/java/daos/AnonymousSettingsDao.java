package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `anonymous_settings` table. */
public final class AnonymousSettingsDao extends ConvertersDao {
    public AnonymousSettingsDao(RoomDatabase database) {
        super(database);
    }
}
