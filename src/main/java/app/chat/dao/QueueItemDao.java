/*
 * Stores queue items and claims batches of them. saveQueueItem passes an item to the
 * DeletionAdapter's handle inside a transaction. pickUpItems runs the mark-picked-up statement
 * with a new random token, the current time and the value 10 in its own transaction. It then reads
 * every queue_item row carrying that token, in id order, and maps each row to a ChatLiteMessage.
 * The marking and the read are separate steps, and only the marking runs in a transaction.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import checks.NullChecks;
import com.garnoro.close.persistence.CloseDatabase;
import cursors.CursorColumns;
import androidx.room.RoomSQLiteQuery;
import entities.ChatLiteMessage;
import enums.ContentType;
import enums.SendStatus;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class QueueItemDao {

    /**
     * Database used by both methods; each asserts it is off the main thread before touching it.
     */
    public final CloseDatabase __db;
    /**
     * Adapter that saveQueueItem calls handle on for each item.
     */
    public final DeletionAdapter __queueItemInsertionAdapterOfChatLiteMessage;
    public final EntityUpdater __queueItemReplacementAdapterOfChatLiteMessage;
    public final EntityInserter __insertionAdapterOfChatLiteMessage;
    /**
     * Only its getClass is called before ContentType.valueOf; the type column itself is converted
     * by valueOf directly.
     */
    public final l0_2 __permissionConverter = new l0_2(16);
    /**
     * Supplies b for binding the pick-up date and c for turning stored numbers back into Dates.
     */
    public final g0_2 __dateConverter
            = new g0_2(16);
    /**
     * Acquired and released once per pickUpItems call; its three parameters are bound in the order
     * token, date, 10.
     */
    public final UpdateStatement __preparedStmtOfMarkPickedUp;
    public final UpdateStatement __preparedStmtOfCleanup;

    public QueueItemDao(final CloseDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfChatLiteMessage = new EntityInserter(this, db, 8);
        this.__queueItemInsertionAdapterOfChatLiteMessage = new DeletionAdapter(db, 24);
        this.__queueItemReplacementAdapterOfChatLiteMessage = new EntityUpdater(this, db, 7);
        this.__preparedStmtOfMarkPickedUp = new UpdateStatement(db, 2);
        this.__preparedStmtOfCleanup = new UpdateStatement(db, 3);
    }

    public void saveQueueItem(final ChatLiteMessage queueItem) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__queueItemInsertionAdapterOfChatLiteMessage.handle(queueItem);
            // Committed only if handle returns normally; otherwise endTransaction ends the
            // transaction uncommitted.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Tags queue items with a fresh pick-up token, then reads back the tagged items.
    public ArrayList pickUpItems() {
        // A new random token per call means the read below sees only rows tagged by this call, not
        // those tagged by an earlier or concurrent pick-up with a different token.
        final String pickUpToken = UUID.randomUUID().toString();
        NullChecks.checkExpressionValue("randomUUID().toString()", pickUpToken);
        // Captured once, so a single instant is bound as the pick-up date.
        final Date pickUpDate = new Date();
        this.__db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkPickedUp.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, pickUpToken);
        _argIndex = 2;
        final Long _tmp;
        this.__dateConverter.getClass();
        // b converts the Date to a nullable Long; a null result is bound as SQL NULL rather than
        // as a number.
        _tmp = g0_2.b(pickUpDate);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        // The literal 10 fills the third parameter of the prepared statement.
        _stmt.bindLong(_argIndex, 10);
        // The outer finally returns the statement to its UpdateStatement even when the update or
        // the transaction throws, so a failed call does not keep it.
        try {
            this.__db.beginTransaction();
            try {
                // The update runs inside its own transaction, committed only if
                // executeUpdateDelete returns normally.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfMarkPickedUp.release(_stmt);
        }
        // Reads back by the token instead of by row ids, with ORDER BY id so the list comes out in
        // ascending id order.
        final String _sql = "SELECT * FROM queue_item WHERE pickupToken = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _argIndex = 1;
        _statement.bindString(_argIndex, pickUpToken);
        this.__db.assertNotMainThread();
        // This read runs after the marking transaction has ended and is not wrapped in a
        // transaction of its own.
        final Cursor _cursor = v1.W(this.__db, _statement, false);
        try {
            final int _cursorIndexOfUuid = CursorColumns.requireIndex(_cursor, "uuid");
            final int _cursorIndexOfType = CursorColumns.requireIndex(_cursor, "type");
            final int _cursorIndexOfId = CursorColumns.requireIndex(_cursor, "id");
            final int _cursorIndexOfExecuteAt = CursorColumns.requireIndex(_cursor, "executeAt");
            final int _cursorIndexOfCreatedAt = CursorColumns.requireIndex(_cursor, "createdAt");
            final int _cursorIndexOfPickUpToken = CursorColumns.requireIndex(_cursor, "pickUpToken");
            final int _cursorIndexOfStatus = CursorColumns.requireIndex(_cursor, "status");
            final int _cursorIndexOfChatId = CursorColumns.requireIndex(_cursor, "chatId");
            final int _cursorIndexOfMessage = CursorColumns.requireIndex(_cursor, "message");
            final int _cursorIndexOfUserId = CursorColumns.requireIndex(_cursor, "userId");
            final int _cursorIndexOfGeofenceId = CursorColumns.requireIndex(_cursor, "geofenceId");
            final int _cursorIndexOfChatMessageUuid = CursorColumns.requireIndex(_cursor, "chatMessageUuid");
            // Sized from getCount; an empty result gives an empty list, never null.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfType);
                }
                final ContentType _tmpType;
                this.__permissionConverter.getClass();
                // valueOf needs the exact enum constant name; an unknown name throws
                // IllegalArgumentException, which stops the read while the finally block still
                // closes the cursor.
                if (_tmp_3 != null) {
                    _tmpType = ContentType.valueOf(_tmp_3);
                } else {
                    _tmpType = null;
                }
                final ChatLiteMessage _item = new ChatLiteMessage(_tmp_2, _tmpType);
                final long _tmpId;
                // id is read without an isNull check into a primitive long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfExecuteAt)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfExecuteAt);
                }
                final Date _tmpExecuteAt;
                _tmpExecuteAt = g0_2.c(_tmp_4);
                // Both dates and the status below are passed to NullChecks.checkParameter before
                // assignment.
                NullChecks.checkParameter("<set-?>", _tmpExecuteAt);
                _item.executeAt = _tmpExecuteAt;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                _tmpCreatedAt = g0_2.c(_tmp_5);
                NullChecks.checkParameter("<set-?>", _tmpCreatedAt);
                _item.createdAt = _tmpCreatedAt;
                final String _tmpPickUpToken;
                if (_cursor.isNull(_cursorIndexOfPickUpToken)) {
                    _tmpPickUpToken = null;
                } else {
                    _tmpPickUpToken = _cursor.getString(_cursorIndexOfPickUpToken);
                }
                _item.pickUpToken = _tmpPickUpToken;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
                }
                final SendStatus _tmpStatus;
                if (_tmp_6 != null) {
                    _tmpStatus = SendStatus.valueOf(_tmp_6);
                } else {
                    _tmpStatus = null;
                }
                NullChecks.checkParameter("<set-?>", _tmpStatus);
                _item.status = _tmpStatus;
                final Long _tmpChatId;
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                    _tmpChatId = null;
                } else {
                    _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                }
                _item.chatId = _tmpChatId;
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.message = _tmpMessage;
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.userId = _tmpUserId;
                final Long _tmpGeofenceId;
                if (_cursor.isNull(_cursorIndexOfGeofenceId)) {
                    _tmpGeofenceId = null;
                } else {
                    _tmpGeofenceId = _cursor.getLong(_cursorIndexOfGeofenceId);
                }
                _item.geofenceId = _tmpGeofenceId;
                final String _tmpChatMessageUuid;
                if (_cursor.isNull(_cursorIndexOfChatMessageUuid)) {
                    _tmpChatMessageUuid = null;
                } else {
                    _tmpChatMessageUuid = _cursor.getString(_cursorIndexOfChatMessageUuid);
                }
                _item.chatMessageUuid = _tmpChatMessageUuid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
