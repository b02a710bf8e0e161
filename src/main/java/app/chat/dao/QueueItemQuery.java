/*
 * Runs a caller-supplied RoomSQLiteQuery on a QueueItemDao's database and returns the matching
 * queue items as ChatLiteMessage objects. call opens a transaction, maps every row the way
 * pickUpItems does, marks the transaction successful only after the last row, and closes the
 * cursor. queryType selects one of two switch branches, which build items identically. The query
 * is released only by finalize, not by call, so one instance can be called more than once with the
 * same bound statement.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import checks.NullChecks;
import cursors.CursorColumns;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import entities.ChatLiteMessage;
import enums.ContentType;
import enums.SendStatus;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

// Reads queue items for the given query inside a transaction.
public final class QueueItemQuery implements Callable {

    /**
     * 0 selects the first branch and any other value the default branch of call and finalize; both
     * branches produce the same list.
     */
    public final int queryType;
    /**
     * Owned by this callable: used on each call and released only in finalize.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Source of the database and the two converters used while mapping.
     */
    public final QueueItemDao queueDao;

    public QueueItemQuery(QueueItemDao queueDao, RoomSQLiteQuery statement, int i) {
        this.queryType = i;
        this.queueDao = queueDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        int type = this.queryType;
        RoomSQLiteQuery query = this.statement;
        QueueItemDao queueDao = this.queueDao;
        // The two branches differ only in local names and in whether getClass is called on the
        // date converter before the createdAt conversion.
        switch (type) {
            case 0:
                {
                    RoomDatabase db = queueDao.__db;
                    g0_2 dateConverter = queueDao.__dateConverter;
                    l0_2 permissionConverter = queueDao.__permissionConverter;
                    // The transaction covers only a read, so setTransactionSuccessful just lets
                    // endTransaction finish it normally; on a mapping error it ends unmarked.
                    db.beginTransaction();
                    try {
                        // The statement runs as the caller bound it; call binds nothing itself.
                        Cursor cursor = v1.W(db, query, false);
                        try {
                            // Columns are looked up by name, so the mapping serves any query whose
                            // result has these twelve columns, in any order.
                            int uuidIndex = CursorColumns.requireIndex(cursor, "uuid");
                            int typeIndex = CursorColumns.requireIndex(cursor, "type");
                            int idIndex = CursorColumns.requireIndex(cursor, "id");
                            int executeAtIndex = CursorColumns.requireIndex(cursor, "executeAt");
                            int createdAtIndex = CursorColumns.requireIndex(cursor, "createdAt");
                            int pickUpTokenIndex = CursorColumns.requireIndex(cursor, "pickUpToken");
                            int statusIndex = CursorColumns.requireIndex(cursor, "status");
                            int chatIdIndex = CursorColumns.requireIndex(cursor, "chatId");
                            int messageIndex = CursorColumns.requireIndex(cursor, "message");
                            int userIdIndex = CursorColumns.requireIndex(cursor, "userId");
                            int geofenceIdIndex = CursorColumns.requireIndex(cursor, "geofenceId");
                            int chatMessageUuidIndex = CursorColumns.requireIndex(cursor, "chatMessageUuid");
                            // Preallocated from getCount; zero rows give an empty list.
                            ArrayList list = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                                // getClass on the converter only adds a null check; the type name
                                // is converted by ContentType.valueOf, which throws for an unknown
                                // name.
                                permissionConverter.getClass();
                                ChatLiteMessage item = new ChatLiteMessage(uuid, typeName != null ? ContentType.valueOf(typeName) : null);
                                // id is read as a primitive without a null test, while the other
                                // numeric columns become null when NULL.
                                item.id = cursor.getLong(idIndex);
                                Long executeAt = cursor.isNull(executeAtIndex) ? null : Long.valueOf(cursor.getLong(executeAtIndex));
                                dateConverter.getClass();
                                // A NULL executeAt reaches g0_2.c as null; the result is then
                                // passed to NullChecks.checkParameter before it is stored.
                                Date executeAtDate = g0_2.c(executeAt);
                                NullChecks.checkParameter("<set-?>", executeAtDate);
                                item.executeAt = executeAtDate;
                                Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                                dateConverter.getClass();
                                Date createdAtDate = g0_2.c(createdAt);
                                NullChecks.checkParameter("<set-?>", createdAtDate);
                                item.createdAt = createdAtDate;
                                item.pickUpToken = cursor.isNull(pickUpTokenIndex) ? null : cursor.getString(pickUpTokenIndex);
                                String statusName = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                                // An absent status name gives null, which is then passed to
                                // NullChecks.checkParameter.
                                SendStatus status = statusName != null ? SendStatus.valueOf(statusName) : null;
                                NullChecks.checkParameter("<set-?>", status);
                                item.status = status;
                                item.chatId = cursor.isNull(chatIdIndex) ? null : Long.valueOf(cursor.getLong(chatIdIndex));
                                item.message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                                item.userId = cursor.isNull(userIdIndex) ? null : Long.valueOf(cursor.getLong(userIdIndex));
                                item.geofenceId = cursor.isNull(geofenceIdIndex) ? null : Long.valueOf(cursor.getLong(geofenceIdIndex));
                                item.chatMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null : cursor.getString(chatMessageUuidIndex);
                                list.add(item);
                            }
                            // Marked successful only after every row is mapped; the inner finally
                            // closes the cursor before the outer one ends the transaction.
                            db.setTransactionSuccessful();
                            return list;
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        db.endTransaction();
                    }
                }
            // Same steps as case 0, on the same query and DAO.
            default:
                {
                    RoomDatabase db2 = queueDao.__db;
                    g0_2 dateConverter2 = queueDao.__dateConverter;
                    l0_2 permissionConverter2 = queueDao.__permissionConverter;
                    db2.beginTransaction();
                    try {
                        Cursor cursor = v1.W(db2, query, false);
                        try {
                            int uuidIndex = CursorColumns.requireIndex(cursor, "uuid");
                            int typeIndex = CursorColumns.requireIndex(cursor, "type");
                            int idIndex = CursorColumns.requireIndex(cursor, "id");
                            int executeAtIndex = CursorColumns.requireIndex(cursor, "executeAt");
                            int createdAtIndex = CursorColumns.requireIndex(cursor, "createdAt");
                            int pickUpTokenIndex = CursorColumns.requireIndex(cursor, "pickUpToken");
                            int statusIndex = CursorColumns.requireIndex(cursor, "status");
                            int chatIdIndex = CursorColumns.requireIndex(cursor, "chatId");
                            int messageIndex = CursorColumns.requireIndex(cursor, "message");
                            int userIdIndex = CursorColumns.requireIndex(cursor, "userId");
                            int geofenceIdIndex = CursorColumns.requireIndex(cursor, "geofenceId");
                            int chatMessageUuidIndex = CursorColumns.requireIndex(cursor, "chatMessageUuid");
                            ArrayList arrayList = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                                permissionConverter2.getClass();
                                ChatLiteMessage item2 = new ChatLiteMessage(uuid, typeName != null ? ContentType.valueOf(typeName) : null);
                                item2.id = cursor.getLong(idIndex);
                                Long executeAt = cursor.isNull(executeAtIndex) ? null : Long.valueOf(cursor.getLong(executeAtIndex));
                                dateConverter2.getClass();
                                Date executeAtDate = g0_2.c(executeAt);
                                NullChecks.checkParameter("<set-?>", executeAtDate);
                                item2.executeAt = executeAtDate;
                                // createdAt is read and converted in one expression here, with the
                                // same null handling as in case 0.
                                Date createdAtDate = g0_2.c(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                                NullChecks.checkParameter("<set-?>", createdAtDate);
                                item2.createdAt = createdAtDate;
                                item2.pickUpToken = cursor.isNull(pickUpTokenIndex) ? null : cursor.getString(pickUpTokenIndex);
                                String statusName = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                                SendStatus status = statusName != null ? SendStatus.valueOf(statusName) : null;
                                NullChecks.checkParameter("<set-?>", status);
                                item2.status = status;
                                item2.chatId = cursor.isNull(chatIdIndex) ? null : Long.valueOf(cursor.getLong(chatIdIndex));
                                item2.message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                                item2.userId = cursor.isNull(userIdIndex) ? null : Long.valueOf(cursor.getLong(userIdIndex));
                                item2.geofenceId = cursor.isNull(geofenceIdIndex) ? null : Long.valueOf(cursor.getLong(geofenceIdIndex));
                                item2.chatMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null : cursor.getString(chatMessageUuidIndex);
                                arrayList.add(item2);
                            }
                            // Same ordering as case 0: success mark, cursor close, then
                            // endTransaction.
                            db2.setTransactionSuccessful();
                            return arrayList;
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        db2.endTransaction();
                    }
                }
        }
    }

    // Hands the pooled query back once this callable is collected.
    @Override
    public final void finalize() {
        int i10 = this.queryType;
        RoomSQLiteQuery sQLiteStatement = this.statement;
        // Both branches release the same statement, so queryType makes no difference here; when
        // finalize runs is up to the garbage collector, so the pooled query stays held until then.
        switch (i10) {
            case 0:
                sQLiteStatement.release();
                return;
            default:
                sQLiteStatement.release();
                return;
        }
    }
}
