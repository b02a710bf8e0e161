package kotlin.reflect.jvm.internal.impl.types;

import java.time.ZonedDateTime;

/** The app's merged time helpers (a minifier's holder); only the members the built files call. */
public final class c_2 {
    private c_2() {
    }

    /** Now, in the device's zone: the passing time the sync jobs send. */
    public static ZonedDateTime z() {
        return ZonedDateTime.now();
    }
}
