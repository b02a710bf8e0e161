/*
 * Writes single User rows, wrapping each write in its own Room transaction so that it either
 * commits whole or rolls back.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

public final class UserWriter {
    public final CloseDatabase database;
    public final UpdateAdapter insertAdapter;
    public final DeletionAdapter deleteAdapter;
    public final DeletionAdapter updateAdapter;

    public UserWriter(CloseDatabase database) {
        this.database = database;
        insertAdapter = new UpdateAdapter(database, 10);
        deleteAdapter = new DeletionAdapter(database, 1);
        updateAdapter = new DeletionAdapter(database, 3);
    }

    /**
     * setTransactionSuccessful runs only if handle returns. If handle throws, endTransaction ends
     * the transaction without it being marked successful, so Room rolls the change back.
     */
    public final void updateUser(entities.User user) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handle(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Uses the same transaction pattern as updateUser, but the write goes through
     * insertAdapter.insert.
     */
    public final void insertUser(entities.User user) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
