package com.google.android.gms.measurement.internal;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * A holder of merged static helpers; only the members the files in the build call.
 */
public final class o0_2 {

    private o0_2() {
    }

    /** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled. */
    public static boolean o0(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
