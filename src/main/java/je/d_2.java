package je;

/** Minified holder of Kotlin's Intrinsics: h = checkNotNullParameter (name, value), g = checkNotNullExpressionValue (expression, value), c = areEqual. */
public final class d_2 {
    private d_2() {
    }

    /** Intrinsics.checkNotNullExpressionValue: [value] of the expression [expression] is not null. */
    public static void g(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void V(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Intrinsics.checkNotNull: [value] is not null. */
    public static void e(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
