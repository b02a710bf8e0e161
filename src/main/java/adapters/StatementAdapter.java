/*
 * Builds the SQL for the event database's shared statements, keyed by the kind its owning DAO
 * passes in; Room asks createQuery for the text when the statement is first acquired.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Shared statements of the event database's DAOs; kind selects the SQL. */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 22:
                return "DELETE FROM poi_cache";
            case 28:
                return "DELETE FROM rankings";
            case 29:
                // Kind 29 binds status at index 1 and id at index 2, in that order.
                return "UPDATE rankings SET status = ? WHERE id = ?";
            default:
                throw new IllegalStateException("No statement of kind " + kind);
        }
    }
}
