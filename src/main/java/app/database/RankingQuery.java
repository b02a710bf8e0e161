/*
 * Turns rows from a rankings query into Ranking objects. It converts the status and timingType
 * strings through RankingDao's parsers and the integer filterable column into a boolean. Kind 1
 * builds a list from every row and releases the query when done. Kind 0 returns only the first
 * row, or null when there is none, and keeps the query until finalize. A NULL or unknown status or
 * timing type in any row makes the whole call throw.
 */
package app.database;

import android.database.Cursor;

import checks.NullChecks;
import cursors.ColorParser;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

import androidx.room.RoomSQLiteQuery;

public final class RankingQuery implements Callable {
    public final int kind;
    public final RankingDao dao;
    public final RoomSQLiteQuery query;

    public RankingQuery(RankingDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        RankingDao dao = this.dao;
        if (kind != 0) {
            Cursor cursor = androidx.lifecycle.v1.W(dao.database, query, false);
            ArrayList rankings;
            try {
                // Column indices are looked up once and reused for every row. A missing column
                // throws before any row is read.
                int idIndex = ColorParser.columnIndexOrThrow(cursor, "id");
                int nameIndex = ColorParser.columnIndexOrThrow(cursor, "name");
                int raceIdIndex = ColorParser.columnIndexOrThrow(cursor, "race_id");
                int statusIndex = ColorParser.columnIndexOrThrow(cursor, "status");
                int filterableIndex = ColorParser.columnIndexOrThrow(cursor, "filterable");
                int timingTypeIndex = ColorParser.columnIndexOrThrow(cursor, "timingType");
                // The list is sized by the row count, so adding rows never grows it.
                rankings = new ArrayList(cursor.getCount());

                // moveToNext starts before the first row, so an empty result gives an empty list,
                // not null.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    String name = cursor.getString(nameIndex);
                    long raceId = cursor.getLong(raceIdIndex);
                    String value = cursor.getString(statusIndex);
                    // A NULL status column fails this check before it reaches the parser.
                    NullChecks.checkNotNullValue("getString(...)", value);
                    RankingStatus status = RankingDao.access$parseRankingStatus(dao, value);
                    boolean filterable;
                    // Any non-zero value counts as true, so 1 and 2 both give true and 0 gives
                    // false.
                    if (cursor.getInt(filterableIndex) != 0) {
                        filterable = true;
                    } else {
                        filterable = false;
                    }

                    value = cursor.getString(timingTypeIndex);
                    NullChecks.checkNotNullValue("getString(...)", value);
                    TimingType timingType = RankingDao.access$parseTimingType(dao, value);
                    rankings.add(new Ranking(id, name, raceId, status, filterable, timingType));
                }
            } finally {
                cursor.close();
                // Releasing returns the query to the pool; it must not be used after this call.
                query.release();
            }

            return rankings;
        } else {
            Cursor cursor = androidx.lifecycle.v1.W(dao.database, query, false);
            Ranking ranking;
            try {
                int idIndex = ColorParser.columnIndexOrThrow(cursor, "id");
                int nameIndex = ColorParser.columnIndexOrThrow(cursor, "name");
                int raceIdIndex = ColorParser.columnIndexOrThrow(cursor, "race_id");
                int statusIndex = ColorParser.columnIndexOrThrow(cursor, "status");
                int filterableIndex = ColorParser.columnIndexOrThrow(cursor, "filterable");
                int timingTypeIndex = ColorParser.columnIndexOrThrow(cursor, "timingType");
                // Only the first row is mapped; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    String name = cursor.getString(nameIndex);
                    long raceId = cursor.getLong(raceIdIndex);
                    String value = cursor.getString(statusIndex);
                    NullChecks.checkNotNullValue("getString(...)", value);
                    RankingStatus status = RankingDao.access$parseRankingStatus(dao, value);
                    boolean filterable;
                    if (cursor.getInt(filterableIndex) != 0) {
                        filterable = true;
                    } else {
                        filterable = false;
                    }

                    value = cursor.getString(timingTypeIndex);
                    NullChecks.checkNotNullValue("getString(...)", value);
                    TimingType timingType = RankingDao.access$parseTimingType(dao, value);
                    ranking = new Ranking(id, name, raceId, status, filterable, timingType);
                } else {
                    ranking = null;
                }
            } finally {
                // The query is not released here; for kind 0, finalize releases it.
                cursor.close();
            }

            return ranking;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Kind 1 released its query in call, so only kind 0 releases it here.
        if (this.kind != 0) {
            super.finalize();
        } else {
            this.query.release();
        }

    }
}
