package androidx.camera.core.impl.utils.executor;

import dagger.hilt.internal.Preconditions;

import java.util.List;

/**
 * A holder of merged library statics; only the members the files in the build call.
 */
public final class f_2 {

    private f_2() {
    }

    /** Hilt's Preconditions.checkState. */
    public static void i(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /** Kotlin's listOf(element). */
    public static <T> List<T> F(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** Kotlin's listOf(vararg). */
    public static List<Object> G(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
