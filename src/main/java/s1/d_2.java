package s1;

/** Minified holder of outlined helpers: b is a step of a data class's hashCode, (hash + x) * multiplier, null as 0. */
public final class d_2 {
    private d_2() {
    }

    public static int b(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The same step for a list (its hashCode). */
    public static int c(java.util.List value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
