/*
 * Keeps a g0_2 converter built with 16 and, when constructed, creates an EntityInserter, a
 * DeletionAdapter and an EntityUpdater on the given database.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

public final class UserDaoFactory {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 converter = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(16);

    public UserDaoFactory(CloseDatabase database) {
        new EntityInserter(this, database, 7);
        new DeletionAdapter(database, 21);
        new EntityUpdater(this, database, 6);
    }
}
