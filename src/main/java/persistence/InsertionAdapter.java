package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** Renamed Room EntityInsertionAdapter: the insert statement of one table of a DAO. */
public abstract class InsertionAdapter extends EntityInsertionAdapter<Object> {
    protected InsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
