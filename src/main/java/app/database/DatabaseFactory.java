package app.database;

import android.content.Context;

import com.garnoro.close.persistence.CloseDatabase;

/** Builds the chat database; CloseDatabase's companion is one, and its lock guards the build. */
public class DatabaseFactory {
    public static CloseDatabase build(Context context) {
        return CloseDatabase.get(context);
    }
}
