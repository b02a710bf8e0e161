/*
 * Supplies the SQL for a shared statement, fixed by the kind given at construction. Kind 0 clears
 * sponsor_category, 1 clears timeline, and 2 deletes one race's timetable_cache rows. Any other
 * value clears user.
 */
package app.database;

import persistence.AppDatabase;
import persistence.SharedStatement;

public final class ClearTableQuery extends SharedStatement {
    public final int kind;

    public ClearTableQuery(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int kind = this.kind;
        String query;
        switch(kind) {
            case 0:
                query = "DELETE FROM sponsor_category";
                break;
            case 1:
                query = "DELETE FROM timeline";
                break;
            case 2:
                // The single placeholder must be bound to a race id before the statement runs.
                query = "DELETE FROM timetable_cache WHERE raceId=?";
                break;
            default:
                query = "DELETE FROM user";
        }

        return query;
    }
}
