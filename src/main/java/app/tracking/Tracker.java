package app.tracking;

import android.content.Context;

/** The chat's analytics tracker (ServiceProvider case 17), built on the application context; it keeps the events it tracks. */
public final class Tracker extends analytics.Analytics {
    public final Context context;

    public Tracker(Context context) {
        this.context = context;
    }
}
