/*
 * Runs a bound RoomSQLiteQuery against a ChatMessageDao's database and turns the rows into
 * ChatMessage objects, with selector choosing the shape of the read. Selectors 0 and 1 run
 * identical steps: open a transaction, map every row into an ArrayList, mark the transaction
 * successful and return the list. Any other selector reads at most the first row with no
 * transaction and returns that message or null. Both the database and the dateConverter come from
 * the DAO, so the DAO must be fully constructed before call runs. call closes its cursor but never
 * releases the statement, while finalize does release it.
 */
package app.chat.dao;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import androidx.lifecycle.v1;

import entities.ChatMessage;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import enums.MessageOrigin;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import cursors.ColorParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call returns Object: an ArrayList of ChatMessage for selectors 0 and 1, and a
 * ChatMessage or null for any other selector. Callers have to cast the result.
 */
public final class MessageQueryCallable implements Callable {

    // 0 and 1 read a list of messages inside a transaction, any other value reads a single message
    public final int selector;
    /**
     * Arrives already bound by the caller; call only runs it and never binds or releases it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Supplies the database plus the dateConverter and enumConverter fields used while mapping
     * rows.
     */
    public final ChatMessageDao dao;


    /**
     * Only stores its arguments; no query runs until call.
     */
    public MessageQueryCallable(ChatMessageDao chatMessageDao, RoomSQLiteQuery roomStatement, int i) {
        this.selector = i;
        this.dao = chatMessageDao;
        this.statement = roomStatement;
    }

    /**
     * Runs the query on the calling thread each time it is invoked; no result is kept between
     * calls.
     */
    @Override
    public final Object call() {
        Long l;
        // The row mapping is written out in full in all three branches and again in
        // ChatMessageDao.getByUuid, so a change to it has to be repeated in each place.
        switch (this.selector) {
            case 0:
                RoomDatabase database = this.dao.database;
                // One transaction wraps both the query and the whole loop, so every row is read
                // inside it.
                database.beginTransaction();
                try {
                    // The cursor is opened inside the transaction's try, so endTransaction still
                    // runs if the query itself throws.
                    Cursor c2 = v1.W(database, this.statement, false);
                    try {
                        // Positions are looked up by name once before the loop, then reused for
                        // every row.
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
                        // Sized from getCount. A 3-row result allocates capacity 3; an empty
                        // result allocates 0, the loop never runs and an empty list is returned.
                        ArrayList<ChatMessage> arrayList = new ArrayList<>(c2.getCount());
                        // A new cursor sits before the first row, so the first moveToNext lands on
                        // row one and the call returns false after the last row.
                        while (c2.moveToNext()) {
                            String string = c2.isNull(columnIndex) ? null : c2.getString(columnIndex);
                            long j2 = c2.getLong(columnIndex2);
                            // sticky is an integer column: 0 reads false and any other value reads
                            // true. openUrlInApp below follows the same rule.
                            boolean z = c2.getInt(columnIndex3) != 0;
                            long j3 = c2.getLong(columnIndex4);
                            long j4 = c2.getLong(columnIndex5);
                            // Nullable columns are checked with isNull first, so SQL NULL becomes
                            // a null Long or String instead of whatever getLong returns for NULL.
                            Long l2 = c2.isNull(columnIndex6) ? null : Long.valueOf(c2.getLong(columnIndex6));
                            g0_2 dateConverter = this.dao.dateConverter;
                            dateConverter.getClass();
                            // The constructor gets whatever g0_2.c returns for l2, including when
                            // l2 is null.
                            Date date = g0_2.c(l2);
                            String string2 = c2.isNull(columnIndex7) ? null : c2.getString(columnIndex7);
                            String string3 = c2.isNull(columnIndex8) ? null : c2.getString(columnIndex8);
                            String string4 = c2.isNull(columnIndex9) ? null : c2.getString(columnIndex9);
                            String string5 = c2.isNull(columnIndex10) ? null : c2.getString(columnIndex10);
                            boolean z2 = c2.getInt(columnIndex11) != 0;
                            // width and height are read with no null check, so they always become
                            // plain ints.
                            int i2 = c2.getInt(columnIndex12);
                            int i3 = c2.getInt(columnIndex13);
                            String s = c2.isNull(columnIndex14) ? null : c2.getString(columnIndex14);
                            this.dao.enumConverter.getClass();
                            // origin holds the enum constant's name. valueOf matches it exactly,
                            // case included. Text that matches no MessageOrigin constant throws
                            // IllegalArgumentException out of call, so the transaction is not
                            // marked successful. A null origin stays null.
                            MessageOrigin valueOf = s != null ? MessageOrigin.valueOf(s) : null;
                            String string6 = c2.isNull(columnIndex15) ? null : c2.getString(columnIndex15);
                            String string7 = c2.isNull(columnIndex16) ? null : c2.getString(columnIndex16);
                            String string8 = c2.isNull(columnIndex17) ? null : c2.getString(columnIndex17);
                            Long l3 = c2.isNull(columnIndex18) ? null : Long.valueOf(c2.getLong(columnIndex18));
                            String string9 = c2.isNull(columnIndex19) ? null : c2.getString(columnIndex19);
                            String string10 = c2.isNull(columnIndex20) ? null : c2.getString(columnIndex20);
                            // Twenty values in the order read above; sortOrder, updatedAt and
                            // localStateFlags are not constructor arguments and are assigned to
                            // the new object afterwards.
                            ChatMessage message = new ChatMessage(string, j2, z, j3, j4, date, string2, string3, string4, string5, z2, i2, i3, valueOf, string6, string7, string8, l3, string9, string10);
                            message.sortOrder = c2.getLong(columnIndex21);
                            // l is declared once for the whole method and shared across rows; both
                            // paths reassign it, so no value carries over from the previous row.
                            if (c2.isNull(columnIndex22)) {
                                l = null;
                            } else {
                                l = Long.valueOf(c2.getLong(columnIndex22));
                            }
                            dateConverter.getClass();
                            Date date3 = g0_2.c(l);
                            // If g0_2.c returns null, checkNotNullParameter throws. The exception
                            // leaves call before setTransactionSuccessful, and the partly filled
                            // list is discarded.
                            Intrinsics.checkNotNullParameter(date3, "<set-?>");
                            message.updatedAt = date3;
                            // Read as a plain int with no null check.
                            message.localStateFlags = c2.getInt(columnIndex23);
                            arrayList.add(message);
                        }
                        // Reached only when every row has mapped without throwing; an empty result
                        // still marks the transaction successful.
                        database.setTransactionSuccessful();
                        // Returning inside the try still runs both finally blocks: the cursor
                        // closes first, then the transaction ends.
                        return arrayList;
                    } finally {
                        c2.close();
                    }
                } finally {
                    // Runs on every exit path, including an exception thrown from the inner block,
                    // so the transaction begun above is always ended.
                    database.endTransaction();
                }
            // Same steps as case 0 with its own variable names.
            case 1:
                RoomDatabase database2 = this.dao.database;
                database2.beginTransaction();
                try {
                    Cursor c3 = v1.W(database2, this.statement, false);
                    try {
                        int columnIndex24 = ColorParser.getColumnIndex(c3, "uuid");
                        int columnIndex25 = ColorParser.getColumnIndex(c3, "chatId");
                        int columnIndex26 = ColorParser.getColumnIndex(c3, "sticky");
                        int columnIndex27 = ColorParser.getColumnIndex(c3, "fromUserId");
                        int columnIndex28 = ColorParser.getColumnIndex(c3, "toUserId");
                        int columnIndex29 = ColorParser.getColumnIndex(c3, "messageTime");
                        int columnIndex30 = ColorParser.getColumnIndex(c3, "type");
                        int columnIndex31 = ColorParser.getColumnIndex(c3, "body");
                        int columnIndex32 = ColorParser.getColumnIndex(c3, "buttonText");
                        int columnIndex33 = ColorParser.getColumnIndex(c3, "url");
                        int columnIndex34 = ColorParser.getColumnIndex(c3, "openUrlInApp");
                        int columnIndex35 = ColorParser.getColumnIndex(c3, "width");
                        int columnIndex36 = ColorParser.getColumnIndex(c3, "height");
                        int columnIndex37 = ColorParser.getColumnIndex(c3, "origin");
                        int columnIndex38 = ColorParser.getColumnIndex(c3, "backgroundColor");
                        int columnIndex39 = ColorParser.getColumnIndex(c3, "textColor");
                        int columnIndex40 = ColorParser.getColumnIndex(c3, "carousel");
                        int columnIndex41 = ColorParser.getColumnIndex(c3, "carouselSortOrder");
                        int columnIndex42 = ColorParser.getColumnIndex(c3, "title");
                        int columnIndex43 = ColorParser.getColumnIndex(c3, "description");
                        int columnIndex44 = ColorParser.getColumnIndex(c3, "sortOrder");
                        int columnIndex45 = ColorParser.getColumnIndex(c3, "updatedAt");
                        int columnIndex46 = ColorParser.getColumnIndex(c3, "localStateFlags");
                        // Same capacity rule as case 0: the list starts sized to the cursor's row
                        // count.
                        ArrayList<ChatMessage> arrayList2 = new ArrayList<>(c3.getCount());
                        while (c3.moveToNext()) {
                            String string11 = c3.isNull(columnIndex24) ? null : c3.getString(columnIndex24);
                            long j5 = c3.getLong(columnIndex25);
                            boolean z3 = c3.getInt(columnIndex26) != 0;
                            long j6 = c3.getLong(columnIndex27);
                            long j7 = c3.getLong(columnIndex28);
                            Long l4 = c3.isNull(columnIndex29) ? null : Long.valueOf(c3.getLong(columnIndex29));
                            g0_2 dateConverter2 = this.dao.dateConverter;
                            dateConverter2.getClass();
                            Date date4 = g0_2.c(l4);
                            String string12 = c3.isNull(columnIndex30) ? null : c3.getString(columnIndex30);
                            String string13 = c3.isNull(columnIndex31) ? null : c3.getString(columnIndex31);
                            String string14 = c3.isNull(columnIndex32) ? null : c3.getString(columnIndex32);
                            String string15 = c3.isNull(columnIndex33) ? null : c3.getString(columnIndex33);
                            boolean z4 = c3.getInt(columnIndex34) != 0;
                            int i4 = c3.getInt(columnIndex35);
                            int i5 = c3.getInt(columnIndex36);
                            String s2 = c3.isNull(columnIndex37) ? null : c3.getString(columnIndex37);
                            this.dao.enumConverter.getClass();
                            // Same exact-name rule as the origin mapping in case 0; a null origin
                            // stays null.
                            MessageOrigin valueOf2 = s2 != null ? MessageOrigin.valueOf(s2) : null;
                            String string16 = c3.isNull(columnIndex38) ? null : c3.getString(columnIndex38);
                            String string17 = c3.isNull(columnIndex39) ? null : c3.getString(columnIndex39);
                            String string18 = c3.isNull(columnIndex40) ? null : c3.getString(columnIndex40);
                            Long l5 = c3.isNull(columnIndex41) ? null : Long.valueOf(c3.getLong(columnIndex41));
                            String string19 = c3.isNull(columnIndex42) ? null : c3.getString(columnIndex42);
                            String string20 = c3.isNull(columnIndex43) ? null : c3.getString(columnIndex43);
                            ChatMessage message2 = new ChatMessage(string11, j5, z3, j6, j7, date4, string12, string13, string14, string15, z4, i4, i5, valueOf2, string16, string17, string18, l5, string19, string20);
                            message2.sortOrder = c3.getLong(columnIndex44);
                            if (c3.isNull(columnIndex45)) {
                                l = null;
                            } else {
                                l = Long.valueOf(c3.getLong(columnIndex45));
                            }
                            dateConverter2.getClass();
                            Date date6 = g0_2.c(l);
                            Intrinsics.checkNotNullParameter(date6, "<set-?>");
                            message2.updatedAt = date6;
                            message2.localStateFlags = c3.getInt(columnIndex46);
                            arrayList2.add(message2);
                        }
                        // As in case 0, marked only after the whole loop finishes without an
                        // exception.
                        database2.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        c3.close();
                    }
                } finally {
                    database2.endTransaction();
                }
            // Reads outside any transaction and maps only the first row: with two matching rows,
            // the second is never read. Returns null when the query yields no rows.
            default:
                Cursor c4 = v1.W(this.dao.database, this.statement, false);
                try {
                    int columnIndex47 = ColorParser.getColumnIndex(c4, "uuid");
                    int columnIndex48 = ColorParser.getColumnIndex(c4, "chatId");
                    int columnIndex49 = ColorParser.getColumnIndex(c4, "sticky");
                    int columnIndex50 = ColorParser.getColumnIndex(c4, "fromUserId");
                    int columnIndex51 = ColorParser.getColumnIndex(c4, "toUserId");
                    int columnIndex52 = ColorParser.getColumnIndex(c4, "messageTime");
                    int columnIndex53 = ColorParser.getColumnIndex(c4, "type");
                    int columnIndex54 = ColorParser.getColumnIndex(c4, "body");
                    int columnIndex55 = ColorParser.getColumnIndex(c4, "buttonText");
                    int columnIndex56 = ColorParser.getColumnIndex(c4, "url");
                    int columnIndex57 = ColorParser.getColumnIndex(c4, "openUrlInApp");
                    int columnIndex58 = ColorParser.getColumnIndex(c4, "width");
                    int columnIndex59 = ColorParser.getColumnIndex(c4, "height");
                    int columnIndex60 = ColorParser.getColumnIndex(c4, "origin");
                    int columnIndex61 = ColorParser.getColumnIndex(c4, "backgroundColor");
                    int columnIndex62 = ColorParser.getColumnIndex(c4, "textColor");
                    int columnIndex63 = ColorParser.getColumnIndex(c4, "carousel");
                    int columnIndex64 = ColorParser.getColumnIndex(c4, "carouselSortOrder");
                    int columnIndex65 = ColorParser.getColumnIndex(c4, "title");
                    int columnIndex66 = ColorParser.getColumnIndex(c4, "description");
                    int columnIndex67 = ColorParser.getColumnIndex(c4, "sortOrder");
                    int columnIndex68 = ColorParser.getColumnIndex(c4, "updatedAt");
                    int columnIndex69 = ColorParser.getColumnIndex(c4, "localStateFlags");
                    // Stays null unless moveToFirst finds a row.
                    ChatMessage chatMessage = null;
                    if (c4.moveToFirst()) {
                        String string21 = c4.isNull(columnIndex47) ? null : c4.getString(columnIndex47);
                        long j8 = c4.getLong(columnIndex48);
                        boolean z5 = c4.getInt(columnIndex49) != 0;
                        long j9 = c4.getLong(columnIndex50);
                        long j10 = c4.getLong(columnIndex51);
                        Long l6 = c4.isNull(columnIndex52) ? null : Long.valueOf(c4.getLong(columnIndex52));
                        g0_2 dateConverter3 = this.dao.dateConverter;
                        dateConverter3.getClass();
                        Date date7 = g0_2.c(l6);
                        String string22 = c4.isNull(columnIndex53) ? null : c4.getString(columnIndex53);
                        String string23 = c4.isNull(columnIndex54) ? null : c4.getString(columnIndex54);
                        String string24 = c4.isNull(columnIndex55) ? null : c4.getString(columnIndex55);
                        String string25 = c4.isNull(columnIndex56) ? null : c4.getString(columnIndex56);
                        boolean z6 = c4.getInt(columnIndex57) != 0;
                        int i6 = c4.getInt(columnIndex58);
                        int i7 = c4.getInt(columnIndex59);
                        String s3 = c4.isNull(columnIndex60) ? null : c4.getString(columnIndex60);
                        this.dao.enumConverter.getClass();
                        MessageOrigin valueOf3 = s3 != null ? MessageOrigin.valueOf(s3) : null;
                        String string26 = c4.isNull(columnIndex61) ? null : c4.getString(columnIndex61);
                        String string27 = c4.isNull(columnIndex62) ? null : c4.getString(columnIndex62);
                        String string28 = c4.isNull(columnIndex63) ? null : c4.getString(columnIndex63);
                        Long l7 = c4.isNull(columnIndex64) ? null : Long.valueOf(c4.getLong(columnIndex64));
                        String string29 = c4.isNull(columnIndex65) ? null : c4.getString(columnIndex65);
                        String string30 = c4.isNull(columnIndex66) ? null : c4.getString(columnIndex66);
                        ChatMessage message3 = new ChatMessage(string21, j8, z5, j9, j10, date7, string22, string23, string24, string25, z6, i6, i7, valueOf3, string26, string27, string28, l7, string29, string30);
                        message3.sortOrder = c4.getLong(columnIndex67);
                        // The condition is written the other way round from cases 0 and 1 but
                        // gives the same result: a NULL updatedAt passes null to g0_2.c.
                        if (!c4.isNull(columnIndex68)) {
                            l = Long.valueOf(c4.getLong(columnIndex68));
                        } else {
                            l = null;
                        }
                        dateConverter3.getClass();
                        Date date9 = g0_2.c(l);
                        Intrinsics.checkNotNullParameter(date9, "<set-?>");
                        message3.updatedAt = date9;
                        message3.localStateFlags = c4.getInt(columnIndex69);
                        chatMessage = message3;
                    }
                    return chatMessage;
                } finally {
                    // Only the cursor is closed here, because this branch opens no transaction.
                    c4.close();
                }
        }
    }

    /**
     * Every selector does the same thing: it releases the statement when the garbage collector
     * finalizes this object, which can happen long after call returns or not at all.
     */
    @Override
    public final void finalize() {
        switch (this.selector) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
