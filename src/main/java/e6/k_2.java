package e6;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityInsertionAdapter under the minified name its subclass extends: d() binds the entity
 * through i6.h_2, b() gives the insert SQL.
 */
public abstract class k_2 extends EntityInsertionAdapter<Object> {
    public k_2(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        d(new i6.h_2(statement), entity);
    }

    @Override
    protected final String createQuery() {
        return b();
    }

    public abstract void d(i6.h_2 statement, Object entity);

    public abstract String b();
}
