/*
 * Reads rows of the user table into User objects through Room. getUserById runs a one-row lookup
 * on the calling thread and returns at once. getUsersByIds builds an IN query and hands it, inside
 * a UserListQuery, to the database's invalidation tracker, which returns LiveData. Both paths map
 * the same five columns and pass the nullable userProfileImageUpdatedAt value through g0_2.c to
 * get the Date.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import com.garnoro.close.persistence.CloseDatabase;

import entities.User;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public final class UserDao {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 converter = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(16);
    public final CloseDatabase database;
    public final EntityInserter listQuery;
    public final EntityUpdater userUpdater;

    public UserDao(CloseDatabase database) {
        this.database = database;
        listQuery = new EntityInserter(this, database, 6);
        new DeletionAdapter(database, 20);
        userUpdater = new EntityUpdater(this, database, 5);
    }

    /**
     * Binds id to the single placeholder at index 1, since binding is 1-based; returns null when
     * no row matches, and only the first row is read.
     */
    public final User getUserById(long id) {
        TreeMap pool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM user where id = ?", 1);
        statement.bindLong(1, id);
        androidx.room.RoomDatabase db = database;
        // Room checks that the call is not made from within a suspending transaction before this
        // blocking read runs.
        db.assertNotSuspendingTransaction();
        Cursor cursor = v1.W(db, statement, false);
        try {
            int idIndex = s9.g_2.s(cursor, "id");
            int nicknameIndex = s9.g_2.s(cursor, "nickname");
            int countryCodeIndex = s9.g_2.s(cursor, "phoneNumberCountryCode");
            int phoneNumberIndex = s9.g_2.s(cursor, "phoneNumber");
            int updatedAtIndex = s9.g_2.s(cursor, "userProfileImageUpdatedAt");
            User user = null;
            if (cursor.moveToFirst()) {
                long userId = cursor.getLong(idIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                this.converter.getClass();
                Date date = kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2.c(updatedAt);
                user = new User(userId, nickname, countryCode, phoneNumber, date);
            }
            return user;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * For ids [3, 8] the SQL becomes SELECT * FROM user where id in (?,?), with 3 bound at index 1
     * and 8 at index 2; null elements are bound as NULL, and every element must be a Long or null.
     */
    public final androidx.lifecycle.LiveData getUsersByIds(List ids) {
        StringBuilder builder = g.i_2.p("SELECT * FROM user where id in (");
        int size = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(")").toString();
        TreeMap pool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, size);
        int index = 1;
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        // The statement is not released here: UserListQuery keeps it and reruns it each time the
        // user table changes while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new UserListQuery(this, statement, 0));
    }
}
