package je;

/** Minified holder of Kotlin's Intrinsics: h = checkNotNullParameter (name, value), c = areEqual. */
public final class d_2 {
    private d_2() {
    }

    public static void h(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
