package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Renamed Room SharedSQLiteStatement: one compiled statement of a DAO, reused between calls. */
public abstract class SharedStatement extends SharedSQLiteStatement {
    protected SharedStatement(RoomDatabase database) {
        super(database);
    }
}
