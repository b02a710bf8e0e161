package text;

import java.util.Arrays;

/** Minified holder of String.format calls: the first count arguments, formatted with the pattern. */
public final class Formats {
    private Formats() {
    }

    public static String format(Object[] args, int count, String pattern, String label) {
        String result = String.format(pattern, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, label);
        return result;
    }
}
