package app.di2;

import android.content.Context;

/** Holds the application context the graph is built for. */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
