package app.tracking;

import android.content.Context;

/** The chat's analytics tracker (ServiceProvider case 17), built on the application context. */
public final class Tracker {
    public final Context context;

    public Tracker(Context context) {
        this.context = context;
    }
}
