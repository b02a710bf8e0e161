package g;

/**
 * Minified holder of outlined helpers: c and d are steps of a data class's hashCode, (hash + x) * multiplier;
 * p starts a query's text.
 */
public final class i_2 {
    private i_2() {
    }

    public static StringBuilder p(String start) {
        return new StringBuilder(start);
    }

    public static int c(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int d(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** builder.append(first).append(second).toString(). */
    public static String l(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The tail of Updater.set for a node's compound key hash: remembers [hash] and sets it through [block]. */
    public static <T> void v(int hash, androidx.compose.runtime.Composer composer, int value,
            kotlin.jvm.functions.Function2<T, Integer, kotlin.Unit> block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
