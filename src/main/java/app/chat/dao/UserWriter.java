package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

public final class UserWriter {
    public final CloseDatabase database;
    public final UpdateAdapter insertAdapter;
    public final EntityChangeAdapter deleteAdapter;
    public final EntityChangeAdapter updateAdapter;

    public UserWriter(CloseDatabase database) {
        this.database = database;
        insertAdapter = new UpdateAdapter(database, 10);
        deleteAdapter = new EntityChangeAdapter(database, 1);
        updateAdapter = new EntityChangeAdapter(database, 3);
    }

    public final void updateUser(ck.StoredRecord user) {
        e6.d0_2 db = this.database;
        db.b();
        db.c();
        // db.o() is reached only when the adapter call returns, and db.k() runs in finally even
        // when it throws.
        try {
            updateAdapter.e(user);
            db.o();
        } finally {
            db.k();
        }
    }

    public final void insertUser(ck.StoredRecord user) {
        e6.d0_2 db = this.database;
        db.b();
        db.c();
        // Same ordering as updateUser: db.o() only on success, db.k() always.
        try {
            insertAdapter.f(user);
            db.o();
        } finally {
            db.k();
        }
    }
}
