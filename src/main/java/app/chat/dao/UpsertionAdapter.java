/*
 * Pairs an InsertionAdapter of the same kind with an update adapter in Room's
 * EntityUpsertionAdapter. That adapter tries the insert and, when it hits a unique key conflict,
 * runs the update instead. Both use InsertionAdapter's bind helpers, so each update's SET list
 * must follow the order those helpers bind.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.TimeSlot;
import entity.Timetable;

/** TimetableDao's upserts: insert, or update the row with the same uuid. Kind 0 is a timetable, kind 1 a time slot. */
public final class UpsertionAdapter {
    public final EntityUpsertionAdapter<Object> adapter;

    public UpsertionAdapter(TimetableDao dao, RoomDatabase database, int kind) {
        EntityDeletionOrUpdateAdapter<Object> update = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                // Any kind other than 0 is treated as a time slot, here and in bind.
                if (kind == 0) {
                    return "UPDATE `timetable` SET `uuid` = ?,`beginTimeColor` = ?,`endTimeColor` = ?,`nameColor` = ?,`backgroundColor` = ?,"
                            + "`separatorColor` = ?,`arrowColor` = ?,`countdownTimeColor` = ?,`countdownNameColor` = ?,`displayEndTimes` = ?,"
                            + "`displayDates` = ?,`hideWidgetAt` = ? WHERE `uuid` = ?";
                }
                return "UPDATE `timetable_time_slot` SET `uuid` = ?,`timetableUuid` = ?,`beginTime` = ?,`endTime` = ?,`name` = ?,"
                        + "`description` = ?,`countdownTo` = ?,`sortOrder` = ? WHERE `uuid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                if (kind == 0) {
                    // bindTimetable fills the 12 SET values, so the uuid of the WHERE clause goes
                    // to position 13; a time slot has 8 values, with its uuid at position 9.
                    InsertionAdapter.bindTimetable(statement, (Timetable) entity, dao);
                    InsertionAdapter.bindText(statement, 13, ((Timetable) entity).uuid);
                } else {
                    InsertionAdapter.bindTimeSlot(statement, (TimeSlot) entity);
                    InsertionAdapter.bindText(statement, 9, ((TimeSlot) entity).uuid);
                }
            }
        };
        adapter = new EntityUpsertionAdapter<>(new InsertionAdapter(dao, database, kind), update);
    }

    public void handle(Object entity) {
        adapter.upsert(entity);
    }
}
