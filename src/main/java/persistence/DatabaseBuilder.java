/*
 * Collects the options for opening a Room database. build creates Room's own builder from the
 * stored context, class and name, applies each option, and builds the database. Callers set the
 * public fields between construction and build.
 */
package persistence;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import java.util.ArrayList;

/** The settings of a Room database to open; build() hands them to Room's own builder. */
public final class DatabaseBuilder<T extends RoomDatabase> {
    public final ArrayList<Object> typeConverters = new ArrayList<>();
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;
    private final Context context;
    private final Class<T> klass;
    private final String name;

    DatabaseBuilder(Context context, Class<T> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public T build() {
        RoomDatabase.Builder<T> builder = Room.databaseBuilder(context, klass, name);
        for (Object converter : typeConverters) {
            builder.addTypeConverter(converter);
        }
        // With requireMigration cleared, Room recreates the database instead of failing when no
        // migration path exists.
        if (!requireMigration) {
            builder.fallbackToDestructiveMigration();
        }
        if (allowDestructiveMigrationOnDowngrade) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
