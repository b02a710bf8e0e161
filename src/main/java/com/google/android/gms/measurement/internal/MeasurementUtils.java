package com.google.android.gms.measurement.internal;

import android.content.Context;

/** Hilt's get-context-fix flag (as o0_2.o0), under the name some Hilt_* bases call. */
public final class MeasurementUtils {

    private MeasurementUtils() {
    }

    public static boolean isDirectBoot(Context context) {
        return o0_2.o0(context);
    }
}
