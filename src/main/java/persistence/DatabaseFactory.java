/*
 * Creates a DatabaseBuilder. The builder's constructor is package-private, so code outside this
 * package has to start here.
 */
package persistence;

import android.content.Context;
import androidx.room.RoomDatabase;

/** Renamed holder of Room.databaseBuilder. */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static <T extends RoomDatabase> DatabaseBuilder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new DatabaseBuilder<>(context, klass, name);
    }
}
