package text;

import java.nio.charset.Charset;

/** A charset's canonical name (SortingComparator's kind 22). */
public final class CharsetNames {
    private CharsetNames() {
    }

    public static String canonicalName(Charset charset) {
        return charset.name();
    }
}
