/*
 * Reads and writes the GPS tracking session table through Room's coroutine helpers. Every write
 * runs inside a database transaction: insertSession and update hand the row to the insert adapter,
 * while deleteAll compiles its own statement. getSession and observeSession both go through
 * readSession, which rebuilds a session from the first row and decodes the race and last passing
 * columns with the database's JSON converter.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.dao.GpsSessionDao;
import app.dispatch2.GpsLiveTrackingSession;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;
import nu.veldezo.event_core.gps_tracking.LastGpsPassing;
import runtime.LazyValue;
import json.JsonConverters;

/**
 * The `gps_live_tracking_session` table: the one GPS tracking session, written through
 * {@link GpsLiveTrackingSessionInsertAdapter}.
 */
public final class GpsLiveTrackingSessionDao implements GpsSessionDao {
    /**
     * The table the flow watches; any write to it makes observeSession read again.
     */
    private static final String TABLE = "gps_live_tracking_session";
    /**
     * Built by LazyInitializer, which asks the database for its JsonConverters type converter.
     */
    public final LazyValue converterLazy;
    public final EventDatabase_Impl database;
    public final GpsLiveTrackingSessionInsertAdapter insertionAdapter;

    public GpsLiveTrackingSessionDao(EventDatabase_Impl database) {
        this.converterLazy = new LazyValue(new LazyInitializer(database, 9));
        this.database = database;
        this.insertionAdapter = new GpsLiveTrackingSessionInsertAdapter(database, this);
    }

    public static JsonConverters access$getConverter(GpsLiveTrackingSessionDao dao) {
        return (JsonConverters) dao.converterLazy.getValue();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back; the finally also closes the compiled statement either way.
        return CoroutinesRoom.execute(database, true, () -> {
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM gps_live_tracking_session");
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow<GpsLiveTrackingSession> observeSession() {
        // Room runs readSession again each time the table changes, so collectors see the current
        // session, or null once it is deleted.
        return CoroutinesRoom.createFlow(database, false, new String[]{TABLE}, this::readSession);
    }

    @Override
    public Object getSession(Continuation<? super GpsLiveTrackingSession> continuation) {
        // A one-shot read; the cancellation signal lets a cancelled caller stop the running query.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), this::readSession, continuation);
    }

    /** Rewrites the stored session with the same id; no session is added when none has it. */
    @Override
    public Object update(GpsLiveTrackingSession session, Continuation<? super Unit> continuation) {
        // The existence check and the insert share write's transaction, so both see the same table
        // state.
        return write(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM gps_live_tracking_session WHERE id = ?", 1);
            query.bindLong(1, session.id);
            Cursor cursor = database.query(query, null);
            try {
                // Example: for session.id 7, a stored row with id 7 gives count 1 and the adapter
                // writes; with no such row the count is 0 and the call returns without writing.
                if (cursor.moveToFirst() && cursor.getLong(0) > 0) {
                    insertionAdapter.insert(session);
                }
            } finally {
                // Closes the cursor and returns the pooled query even when the read throws.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object insertSession(GpsLiveTrackingSession session, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(session), continuation);
    }

    /**
     * Shared by update and insertSession: if block throws, the transaction is rolled back and the
     * exception reaches the caller.
     */
    private Object write(Runnable block, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                block.run();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /** The stored session, read back from the columns the insert adapter writes. */
    private GpsLiveTrackingSession readSession() {
        // There is no ORDER BY, so with several rows which one is returned is not defined; an
        // empty table yields null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM gps_live_tracking_session LIMIT 1", 0);
        Cursor cursor = database.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JsonConverters converter = access$getConverter(this);
            Race race = converter.fromJson(Race.class, cursor.getString(cursor.getColumnIndexOrThrow("race")));
            LastGpsPassing lastPassing = converter.fromJson(LastGpsPassing.class, cursor.getString(cursor.getColumnIndexOrThrow("lastPassing")));
            // Columns are found by name; getColumnIndexOrThrow throws when one is missing, and
            // valueOf throws for a name its enum does not declare.
            return new GpsLiveTrackingSession(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                cursor.getLong(cursor.getColumnIndexOrThrow("participantId")),
                race,
                lastPassing,
                GpsTrackingService.Type.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("serviceType"))),
                GpsSessionState.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("state"))));
        } finally {
            cursor.close();
            query.release();
        }
    }
}
