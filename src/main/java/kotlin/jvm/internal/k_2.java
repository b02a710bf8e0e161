package kotlin.jvm.internal;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

/** A holder of merged library statics (not Kotlin's): only the members the files in the build call. */
public final class k_2 {
    private k_2() {
    }

    /** Compose's Constraints(maxWidth = maxWidth), packed; the others are left at their defaults ([defaults]). */
    public static long c(int maxWidth, int unused, int defaults) {
        return ConstraintsKt.Constraints(0, maxWidth, 0, Constraints.Infinity);
    }
}
