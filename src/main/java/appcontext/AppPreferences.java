/*
 * Turns any Context into its Application through Hilt's helper, and keeps no state of its own.
 */
package appcontext;

import android.app.Application;
import android.content.Context;

/** Renamed holder of Hilt's Contexts.getApplication. */
public final class AppPreferences {
    /**
     * The private constructor means the class is used only through its static method.
     */
    private AppPreferences() {
    }

    public static Application getApplication(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }
}
