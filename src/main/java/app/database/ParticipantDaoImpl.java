package app.database;

import androidx.room.RoomDatabase;

import daos.ConvertersDao;
import kotlin.Lazy;
import kotlin.LazyKt;
import nu.veldezo.event_core.data.model.ParticipantState;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

/** DAO of the event database's `participant` table; enums are stored by name. */
public final class ParticipantDaoImpl extends ConvertersDao {
    public final Lazy enumConverters = LazyKt.lazy(() -> new l0_2(16));

    public ParticipantDaoImpl(RoomDatabase database) {
        super(database);
    }

    /** A participant's state as stored. */
    public static String fromState(ParticipantDaoImpl dao, ParticipantState state) {
        return l0_2.b(state);
    }
}
