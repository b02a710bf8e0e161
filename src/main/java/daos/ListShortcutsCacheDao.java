package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `list_shortcuts_cache` table. */
public final class ListShortcutsCacheDao extends ConvertersDao {
    public ListShortcutsCacheDao(RoomDatabase database) {
        super(database);
    }
}
