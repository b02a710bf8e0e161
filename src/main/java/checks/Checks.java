package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the chat screens call them by. */
public final class Checks {
    private Checks() {
    }

    public static void requireParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property read before it was set; callers then {@code throw null}. */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
