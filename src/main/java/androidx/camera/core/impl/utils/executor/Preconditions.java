package androidx.camera.core.impl.utils.executor;

/** Hilt's Preconditions.checkState (as f_2.i), under the name some Hilt_* bases call (not CameraX). */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        f_2.i(expression, errorMessage);
    }
}
