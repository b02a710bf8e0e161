/*
 * Room's insertion adapter for TimetableDao's two tables. kind picks both the INSERT text and the
 * bind routine. An instance built with kind 0 must get only Timetable entities, and any other kind
 * only TimeSlot ones, or the cast in bind throws. Both statements use INSERT OR ABORT, so a
 * conflicting row aborts the insert instead of replacing the existing one.
 */
package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.TimeSlot;
import entity.Timetable;

/** TimetableDao's insert statements; kind 0 inserts a timetable, kind 1 a time slot. */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final TimetableDao dao;
    public final int kind;

    public InsertionAdapter(TimetableDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 0 is treated as the time slot insert.
        if (kind == 0) {
            return "INSERT OR ABORT INTO `timetable` (`uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,"
                    + "`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR ABORT INTO `timetable_time_slot` (`uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,"
                + "`sortOrder`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 0) {
            bindTimetable(statement, (Timetable) entity, dao);
        } else {
            bindTimeSlot(statement, (TimeSlot) entity);
        }
    }

    /** Binds the timetable's columns from index 1 on, in the order of the insert (the update's too). */
    static void bindTimetable(SupportSQLiteStatement statement, Timetable timetable, TimetableDao dao) {
        // The nine text columns come first, so the loop binds them at indices 1 to 9; for example,
        // texts[0], the uuid, goes to index 1.
        String[] texts = {timetable.uuid, timetable.beginTimeColor, timetable.endTimeColor, timetable.nameColor, timetable.backgroundColor,
                timetable.separatorColor, timetable.arrowColor, timetable.countdownTimeColor, timetable.countdownNameColor};
        for (int i = 0; i < texts.length; i++) bindText(statement, i + 1, texts[i]);
        // SQLite has no boolean type, so both flags are stored as 1 or 0.
        statement.bindLong(10, timetable.displayEndTimes ? 1 : 0);
        statement.bindLong(11, timetable.displayDates ? 1 : 0);
        // hideWidgetAt goes through g0_2.b, and a null result binds NULL at 12, the last
        // placeholder.
        Long hideWidgetAt = kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2.b(timetable.hideWidgetAt);
        if (hideWidgetAt == null) statement.bindNull(12); else statement.bindLong(12, hideWidgetAt);
    }

    /** Binds the slot's columns from index 1 on, in the order of the insert (the update's too). */
    static void bindTimeSlot(SupportSQLiteStatement statement, TimeSlot slot) {
        bindText(statement, 1, slot.uuid);
        bindText(statement, 2, slot.timetableUuid);
        // Both times go through g0_2.b, and a null result binds NULL at its index.
        Long begin = kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2.b(slot.beginTime);
        Long end = kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2.b(slot.endTime);
        if (begin == null) statement.bindNull(3); else statement.bindLong(3, begin);
        if (end == null) statement.bindNull(4); else statement.bindLong(4, end);
        bindText(statement, 5, slot.name);
        bindText(statement, 6, slot.description);
        // countdownTo is stored as 1 or 0, like the timetable's flags, and sortOrder goes in as a
        // plain number.
        statement.bindLong(7, slot.countdownTo ? 1 : 0);
        statement.bindLong(8, slot.sortOrder);
    }

    /**
     * Binds NULL for a null string, so bindString never gets one.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }
}
