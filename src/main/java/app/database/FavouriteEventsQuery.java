/*
 * Maps the first row of a favourite-events cursor into a FavouriteEventsCache and returns null
 * when the cursor has no rows. Both kinds read id and events the same way and parse the events
 * JSON through the DAO's lazy converter. They differ in who releases the pooled query. Kind 1
 * releases it right after reading. Kind 0 keeps it and leaves the release to finalize.
 */
package app.database;

import android.database.Cursor;

import json.JsonConverters;

import cursors.ColorParser;

import app.dispatch2.FavouriteEventsCache;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class FavouriteEventsQuery implements Callable {
    public final int kind;
    public final FavouriteEventsDao dao;
    public final RoomSQLiteQuery query;

    public FavouriteEventsQuery(FavouriteEventsDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    public final FavouriteEventsCache loadFavouriteEvents() {
        int kind = this.kind;
        String events = null;
        FavouriteEventsCache cache = null;
        RoomSQLiteQuery query = this.query;
        FavouriteEventsDao dao = this.dao;
        if (kind != 0) {
            Cursor cursor = androidx.lifecycle.v1.W(dao.database, query, false);

            try {
                // A missing id or events column throws here, before any row is read.
                int idIndex = ColorParser.columnIndexOrThrow(cursor, "id");
                int eventsIndex = ColorParser.columnIndexOrThrow(cursor, "events");
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(idIndex);
                    // A NULL events column leaves events null, and that null is still passed to
                    // the converter.
                    if (!cursor.isNull(eventsIndex)) {
                        events = cursor.getString(eventsIndex);
                    }

                    List eventList = ((JsonConverters) dao.converterLazy.getValue()).eventsFromJson(events);
                    // A null list from the converter becomes an exception, so any cache this
                    // method returns holds a list.
                    if (eventList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.".toString());
                    }

                    cache = new FavouriteEventsCache(eventList, id);
                }
            } finally {
                // Closing and releasing in finally returns the query to the pool even when parsing
                // throws.
                cursor.close();
                query.release();
            }

            return cache;
        } else {
            Cursor cursor = androidx.lifecycle.v1.W(dao.database, query, false);

            try {
                int idIndex = ColorParser.columnIndexOrThrow(cursor, "id");
                int eventsIndex = ColorParser.columnIndexOrThrow(cursor, "events");
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(idIndex);
                    String eventsJson;
                    if (cursor.isNull(eventsIndex)) {
                        // events is still null at this point, so a NULL column gives the converter
                        // null.
                        eventsJson = events;
                    } else {
                        eventsJson = cursor.getString(eventsIndex);
                    }

                    List eventList = ((JsonConverters) dao.converterLazy.getValue()).eventsFromJson(eventsJson);
                    if (eventList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.".toString());
                    }

                    cache = new FavouriteEventsCache(eventList, id);
                }
            } finally {
                // Only the cursor is closed here; the query stays acquired until finalize runs.
                cursor.close();
            }

            return cache;
        }
    }

    @Override
    public final Object call() {
        Object result;
        // Both branches make the same call; loadFavouriteEvents branches on kind itself.
        if (this.kind != 0) {
            result = this.loadFavouriteEvents();
        } else {
            result = this.loadFavouriteEvents();
        }

        return result;
    }

    @Override
    public final void finalize() throws Throwable {
        // Kind 1 already released its query while reading, so only kind 0 releases it here.
        if (this.kind != 0) {
            super.finalize();
        } else {
            this.query.release();
        }

    }
}
