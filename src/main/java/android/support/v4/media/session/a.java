package android.support.v4.media.session;

/** Minified holder of outlined helpers: b is one step of a data class's hashCode, m and n end its toString. */
public final class a {
    private a() {
    }

    public static int b(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String m(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String n(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** NavController.navigate(id): opens the destination or action [id]. */
    public static void t(int id, androidx.navigation.NavController navController) {
        navController.navigate(id);
    }

    /** R8's null check of a value that can only be null: it throws. */
    public static void D(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    /** R8's null check of a value that can only be null (its other outline): it throws. */
    public static void C(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    /** LayoutInflater.inflate of [layout] with [parent]'s context into [root]. */
    public static android.view.View c(android.view.View parent, int layout, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
