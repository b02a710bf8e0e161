/*
 * Forwards to Kotlin's Intrinsics checks and swaps the arguments into Intrinsics' order. Several
 * methods run the same check under different names.
 */
package checks;

/** The app's renamed holder of Kotlin's Intrinsics checks (name first, value second). */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws a NullPointerException that names the parameter when value is null, and otherwise
     * does nothing.
     */
    public static void checkParameterNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Throws a NullPointerException that names the expression when value is null.
     */
    public static void checkExpressionNotNull(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Equality that allows nulls: two nulls are equal, a single null is not, and otherwise the
     * result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
