/*
 * Reads and writes rows of the chat_message table through one shared CloseDatabase. Writes hand a
 * ChatMessage to an adapter object inside a transaction, and that transaction is committed only if
 * the adapter returns normally. Single-message reads by uuid are mapped column by column in this
 * class. List reads by chatId go to MessageQueryCallable, which reaches back into this DAO for its
 * database and dateConverter fields. Every read acquires a pooled RoomSQLiteQuery, binds its one
 * parameter and releases it in a finally block.
 */
package app.chat.dao;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import androidx.lifecycle.v1;

import com.garnoro.close.persistence.CloseDatabase;

import entities.ChatMessage;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import enums.MessageOrigin;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;
import cursors.ColorParser;

import java.util.Date;
import java.util.TreeMap;

public final class ChatMessageDao {
    /**
     * Used by every method here and read directly by MessageQueryCallable, so it is assigned first
     * in the constructor.
     */
    public final CloseDatabase database;
    public final EntityInserter insertionAdapter;
    public final DeletionAdapter clearAllStatement;
    public final EntityUpdater deletionAdapter;
    public final ClearStatement clearStatement;
    /**
     * Also read from this DAO by MessageQueryCallable when it maps the messageTime and updatedAt
     * columns.
     */
    public final g0_2 dateConverter = new g0_2(16);
    public final l0_2 enumConverter = new l0_2(16);


    /**
     * Builds each adapter once against the same database it stores, so every write made through
     * this DAO runs in that database's transactions; two of the adapters also get this DAO.
     */
    public ChatMessageDao(CloseDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInserter(this, database, 5);
        this.clearAllStatement = new DeletionAdapter(database, 15);
        this.deletionAdapter = new EntityUpdater(this, database, 4);
        this.clearStatement = new ClearStatement(database, 0);
    }

    /**
     * Writes the message in its own transaction: begin, hand the message to the adapter, mark
     * success, then end the transaction in finally.
     */
    public final void insert(ChatMessage chatMessage) {
        RoomDatabase closeDatabase = this.database;
        closeDatabase.assertNotSuspendingTransaction();
        closeDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(chatMessage);
            // Reached only after the adapter returns; if insert throws, the transaction is never
            // marked successful and endTransaction rolls the write back.
            closeDatabase.setTransactionSuccessful();
        } finally {
            closeDatabase.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insert, but the message is passed to deletionAdapter's handle
     * method instead.
     */
    public final void delete(ChatMessage chatMessage) {
        RoomDatabase closeDatabase = this.database;
        closeDatabase.assertNotSuspendingTransaction();
        closeDatabase.beginTransaction();
        try {
            this.deletionAdapter.handle(chatMessage);
            closeDatabase.setTransactionSuccessful();
        } finally {
            closeDatabase.endTransaction();
        }
    }

    /**
     * Returns the first row whose uuid equals str, mapped to a ChatMessage, or null when no row
     * matches. A null str is bound as SQL NULL, and since uuid = NULL is never true in SQL, a null
     * argument always returns null.
     */
    public final ChatMessage getByUuid(String str) {
        Long l;
        ChatMessage chatMessage;
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery f = RoomSQLiteQuery.acquire("SELECT * FROM chat_message where uuid = ?", 1);

        if (str == null) {
            f.bindNull(1);
        } else {
            f.bindString(1, str);
        }
        RoomDatabase closeDatabase = this.database;
        closeDatabase.assertNotSuspendingTransaction();
        // Runs with no transaction; the cursor and the pooled query are both released in finally,
        // even if mapping throws.
        Cursor c2 = v1.W(closeDatabase, f, false);
        try {
            // Column positions are looked up by name once, so the mapping below does not depend on
            // the table's column order.
            int columnIndex = ColorParser.getColumnIndex(c2, "uuid");
            int columnIndex2 = ColorParser.getColumnIndex(c2, "chatId");
            int columnIndex3 = ColorParser.getColumnIndex(c2, "sticky");
            int columnIndex4 = ColorParser.getColumnIndex(c2, "fromUserId");
            int columnIndex5 = ColorParser.getColumnIndex(c2, "toUserId");
            int columnIndex6 = ColorParser.getColumnIndex(c2, "messageTime");
            int columnIndex7 = ColorParser.getColumnIndex(c2, "type");
            int columnIndex8 = ColorParser.getColumnIndex(c2, "body");
            int columnIndex9 = ColorParser.getColumnIndex(c2, "buttonText");
            int columnIndex10 = ColorParser.getColumnIndex(c2, "url");
            int columnIndex11 = ColorParser.getColumnIndex(c2, "openUrlInApp");
            int columnIndex12 = ColorParser.getColumnIndex(c2, "width");
            int columnIndex13 = ColorParser.getColumnIndex(c2, "height");
            int columnIndex14 = ColorParser.getColumnIndex(c2, "origin");
            int columnIndex15 = ColorParser.getColumnIndex(c2, "backgroundColor");
            int columnIndex16 = ColorParser.getColumnIndex(c2, "textColor");
            int columnIndex17 = ColorParser.getColumnIndex(c2, "carousel");
            int columnIndex18 = ColorParser.getColumnIndex(c2, "carouselSortOrder");
            int columnIndex19 = ColorParser.getColumnIndex(c2, "title");
            int columnIndex20 = ColorParser.getColumnIndex(c2, "description");
            int columnIndex21 = ColorParser.getColumnIndex(c2, "sortOrder");
            int columnIndex22 = ColorParser.getColumnIndex(c2, "updatedAt");
            int columnIndex23 = ColorParser.getColumnIndex(c2, "localStateFlags");
            // Only the first matching row is read; any further rows are ignored.
            if (c2.moveToFirst()) {
                String string = c2.isNull(columnIndex) ? null : c2.getString(columnIndex);
                long j2 = c2.getLong(columnIndex2);
                // Boolean values are stored as integers: 0 reads false and any other value, such
                // as 1 or 2, reads true.
                boolean z = c2.getInt(columnIndex3) != 0;
                long j3 = c2.getLong(columnIndex4);
                long j4 = c2.getLong(columnIndex5);
                Long l2 = c2.isNull(columnIndex6) ? null : c2.getLong(columnIndex6);
                this.dateConverter.getClass();
                Date date = g0_2.c(l2);
                String string2 = c2.isNull(columnIndex7) ? null : c2.getString(columnIndex7);
                String string3 = c2.isNull(columnIndex8) ? null : c2.getString(columnIndex8);
                String string4 = c2.isNull(columnIndex9) ? null : c2.getString(columnIndex9);
                String string5 = c2.isNull(columnIndex10) ? null : c2.getString(columnIndex10);
                boolean z2 = c2.getInt(columnIndex11) != 0;
                int i2 = c2.getInt(columnIndex12);
                int i3 = c2.getInt(columnIndex13);
                String s = c2.isNull(columnIndex14) ? null : c2.getString(columnIndex14);
                this.enumConverter.getClass();
                // Needs the exact, case-sensitive constant name; unknown text throws
                // IllegalArgumentException, and finally still closes the cursor and releases the
                // query.
                MessageOrigin valueOf = s != null ? MessageOrigin.valueOf(s) : null;
                String string6 = c2.isNull(columnIndex15) ? null : c2.getString(columnIndex15);
                String string7 = c2.isNull(columnIndex16) ? null : c2.getString(columnIndex16);
                String string8 = c2.isNull(columnIndex17) ? null : c2.getString(columnIndex17);
                Long l3 = c2.isNull(columnIndex18) ? null : c2.getLong(columnIndex18);
                String string9 = c2.isNull(columnIndex19) ? null : c2.getString(columnIndex19);
                String string10 = c2.isNull(columnIndex20) ? null : c2.getString(columnIndex20);
                // Takes twenty values in the order they were read; sortOrder, updatedAt and
                // localStateFlags are not constructor arguments and are assigned afterwards.
                ChatMessage chatMessage2 = new ChatMessage(string, j2, z, j3, j4, date, string2, string3, string4, string5, z2, i2, i3, valueOf, string6, string7, string8, l3, string9, string10);
                chatMessage2.sortOrder = c2.getLong(columnIndex21);
                if (c2.isNull(columnIndex22)) {
                    l = null;
                } else {
                    l = c2.getLong(columnIndex22);
                }
                Date date2 = g0_2.c(l);
                // updatedAt must convert to a non-null Date; if g0_2.c returns null here,
                // checkNotNullParameter throws and no message is returned.
                Intrinsics.checkNotNullParameter(date2, "<set-?>");
                chatMessage2.updatedAt = date2;
                chatMessage2.localStateFlags = c2.getInt(columnIndex23);
                chatMessage = chatMessage2;
            } else {
                chatMessage = null;
            }
            return chatMessage;
        } finally {
            c2.close();
            f.release();
        }
    }

    /** The chat's stored messages. */
    public final java.util.ArrayList getMessages(long chatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE chatId = ?", 1);
        query.bindLong(1, chatId);
        try {
            // Runs the callable synchronously with selector 0, so the rows are read inside a
            // transaction on the calling thread; the cast matches the ArrayList that branch
            // returns.
            return (java.util.ArrayList) new MessageQueryCallable(this, query, 0).call();
        } finally {
            query.release();
        }
    }

    /** When the chat's stored messages last changed (epoch ms), 0 with none stored. */
    public final long lastUpdate(long chatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(updatedAt) FROM chat_message WHERE chatId = ?", 1);
        query.bindLong(1, chatId);
        // Reads the single aggregate row outside any transaction; column 0 is the only column in
        // that result.
        Cursor cursor = v1.W(this.database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
