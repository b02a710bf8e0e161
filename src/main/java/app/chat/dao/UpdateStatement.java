package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The upload queue's statements. Kind 2 tags up to the given number of due items (not yet picked up,
 * executeAt reached) with a pick-up token; kind 3 removes the items already done.
 */
public final class UpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public UpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 2) {
            return "UPDATE queue_item SET pickUpToken = ? WHERE id IN (SELECT id FROM queue_item WHERE pickUpToken IS NULL"
                    + " AND (executeAt IS NULL OR executeAt <= ?) ORDER BY id LIMIT ?)";
        }
        return "DELETE FROM queue_item WHERE status = 'DONE'";
    }
}
