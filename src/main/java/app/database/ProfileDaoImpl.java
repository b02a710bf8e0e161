package app.database;

import androidx.room.RoomDatabase;

import daos.ConvertersDao;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

/** DAO of the event database's `profile` table; enums are stored by name. */
public final class ProfileDaoImpl extends ConvertersDao {
    public final Lazy enumConverters = LazyKt.lazy(() -> new l0_2(16));

    public ProfileDaoImpl(RoomDatabase database) {
        super(database);
    }
}
