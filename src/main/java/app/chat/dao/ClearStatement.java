/*
 * A Room shared statement that deletes every row of chat_message. Room compiles the DELETE from
 * createQuery and reuses it between acquire and release.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** A chat table's clearing statement; kind 0 empties chat_message. */
public final class ClearStatement extends SharedSQLiteStatement {
    public final int kind;

    public ClearStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM chat_message";
    }
}
