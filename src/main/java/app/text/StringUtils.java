package app.text;

/** Merged Kotlin string helper: concat is Intrinsics.stringPlus (a null other gives "null"). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }
}
