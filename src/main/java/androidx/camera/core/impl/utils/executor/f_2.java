package androidx.camera.core.impl.utils.executor;

import dagger.hilt.internal.Preconditions;

/**
 * A holder of merged static helpers; only the members the files in the build call.
 */
public final class f_2 {

    private f_2() {
    }

    /** Hilt's Preconditions.checkState. */
    public static void i(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
