package androidx.constraintlayout.core.widgets.analyzer;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

/** Minified holder of the app's helpers under this name (not the constraint layout library's): x0 starts the GPS tracking service. */
public final class q_2 {
    private q_2() {
    }

    /** Starts the GPS tracking service in the foreground, from [context]. */
    public static void x0(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, GpsTrackingService.class));
    }
}
