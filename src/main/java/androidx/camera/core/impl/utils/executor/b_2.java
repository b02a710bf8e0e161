/*
 * Runs a write for a DAO as a Callable: call casts dao and entity to the favourite-events DAO and
 * its cache entity, then inserts the entity inside one database transaction and returns Kotlin's
 * Unit.
 */
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Callable;

import app.database.FavouriteEventsDao;
import app.dispatch2.FavouriteEventsCache;
import kotlin.Unit;

/** Merged group of the DAOs' write callables, picked by kind; 17 stores the favourite events cache in one transaction. */
public final class b_2 implements Callable<Object> {
    public final Object dao;
    public final Object entity;
    public final int kind;

    public b_2(Object dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        FavouriteEventsDao favouriteEventsDao = (FavouriteEventsDao) dao;
        favouriteEventsDao.database.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back and the exception propagates to the caller.
        try {
            favouriteEventsDao.insertionAdapter.insert((FavouriteEventsCache) entity);
            favouriteEventsDao.database.setTransactionSuccessful();
        } finally {
            favouriteEventsDao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
