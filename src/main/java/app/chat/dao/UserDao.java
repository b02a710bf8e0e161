package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import com.garnoro.close.persistence.CloseDatabase;

import ck.User;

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
     * Returns the first matching row, or null when no user has this id.
     */
    public final User getUserById(long id) {
        TreeMap pool = e6.h0_2.i;
        e6.h0_2 statement = u3.o_2.b(1, "SELECT * FROM user where id = ?");
        // SQLite bind positions start at 1, so the single placeholder is slot 1.
        statement.h0(1, id);
        e6.d0_2 db = database;
        db.b();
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
            // Both releases sit in finally, so they run even when reading throws; the cursor is
            // closed before statement.b().
            statement.b();
        }
    }

    public final e6.j0_2 getUsersByIds(List ids) {
        StringBuilder builder = g.i_2.p("SELECT * FROM user where id in (");
        // size goes to both the SQL builder and the statement, so placeholders and bound values
        // share one count.
        int size = ids.size();
        s9.i_2.a(size, builder);
        String sql = builder.append(")").toString();
        TreeMap pool = e6.h0_2.i;
        e6.h0_2 statement = u3.o_2.b(size, sql);
        int index = 1;
        for (Long id : (List<Long>) ids) {
            // A null element still uses its slot, so later ids keep their positions: [5, null, 9]
            // binds 5 at 1, the null branch at 2, and 9 at 3.
            if (id == null) {
                statement.G(index);
            } else {
                statement.h0(index, id);
            }
            index++;
        }
        // The statement is not released here; UserListQuery.finalize calls statement.b() once the
        // query is reclaimed.
        return database.e.b(new String[]{"user"}, false, new UserListQuery(this, statement, 0));
    }
}
