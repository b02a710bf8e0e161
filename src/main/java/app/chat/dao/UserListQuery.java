/*
 * Produces the list of Users for the LiveData made in UserDao.getUsersByIds. Each call runs the
 * held statement against the DAO's database and maps every row of the result, in cursor order,
 * into a User. The statement stays open between calls so the query can run again after each
 * invalidation, and it is released only in finalize. Both kind branches, in call and in finalize,
 * do the same work, and UserDao passes kind 0.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import entities.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class UserListQuery implements Callable {
    /**
     * Selects the switch branch in call and finalize; any value other than 0 takes the default
     * branch.
     */
    public final int kind;
    public final UserDao dao;
    /**
     * Owned by this object once it is constructed; every call reuses it, so it must not be
     * released elsewhere while the LiveData can still run it.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public UserListQuery(UserDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        UserDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    Cursor cursor = v1.W(dao.database, statement, false);
                    try {
                        int idIndex = s9.g_2.s(cursor, "id");
                        int nicknameIndex = s9.g_2.s(cursor, "nickname");
                        int countryCodeIndex = s9.g_2.s(cursor, "phoneNumberCountryCode");
                        int phoneNumberIndex = s9.g_2.s(cursor, "phoneNumber");
                        int updatedAtIndex = s9.g_2.s(cursor, "userProfileImageUpdatedAt");
                        // The list is sized to the row count up front. With ids [5, 5, 9] and both
                        // users stored, the IN query matches two rows, so the list holds two
                        // Users, in the order SQLite returns them rather than the order of the
                        // ids.
                        ArrayList list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            // Null nickname, country code or phone number columns become null
                            // fields instead of being read as strings.
                            String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                            String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                            String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                            Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                            dao.converter.getClass();
                            Date date = kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2.c(updatedAt);
                            list.add(new User(id, nickname, countryCode, phoneNumber, date));
                        }
                        return list;
                    } finally {
                        // Only the cursor is closed here, because releasing the statement would
                        // stop later reruns.
                        cursor.close();
                    }
                }
            default:
                {
                    Cursor cursor = v1.W(dao.database, statement, false);
                    try {
                        int idIndex = s9.g_2.s(cursor, "id");
                        int nicknameIndex = s9.g_2.s(cursor, "nickname");
                        int countryCodeIndex = s9.g_2.s(cursor, "phoneNumberCountryCode");
                        int phoneNumberIndex = s9.g_2.s(cursor, "phoneNumber");
                        int updatedAtIndex = s9.g_2.s(cursor, "userProfileImageUpdatedAt");
                        ArrayList list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                            String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                            String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                            Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                            dao.converter.getClass();
                            Date date = kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2.c(updatedAt);
                            list.add(new User(id, nickname, countryCode, phoneNumber, date));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public final void finalize() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        switch (kind) {
            case 0:
                statement.release();
                return;
            default:
                statement.release();
                return;
        }
    }
}
