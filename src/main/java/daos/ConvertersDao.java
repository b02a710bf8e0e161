package daos;

import androidx.room.RoomDatabase;

import json.JsonConverters;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the event database's DAOs share: the database's JSON converters, taken from it on first use.
 * The shared insert adapter reads them through converters or getConverters(dao).
 */
public abstract class ConvertersDao {
    public final RoomDatabase database;
    public final Lazy converters;

    protected ConvertersDao(RoomDatabase database) {
        this.database = database;
        this.converters = LazyKt.lazy(() -> database.getTypeConverter(JsonConverters.class));
    }

    public static JsonConverters getConverters(ConvertersDao dao) {
        return (JsonConverters) dao.converters.getValue();
    }
}
