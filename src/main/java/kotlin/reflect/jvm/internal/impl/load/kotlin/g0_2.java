package kotlin.reflect.jvm.internal.impl.load.kotlin;

import java.util.Date;

/**
 * Merged group of the app's small classes, picked by id: the DAOs' companions, and (id 16) the Room
 * date converter, dates stored as epoch milliseconds.
 */
public final class g0_2 {
    public final int id;

    public g0_2(int id, int unused) {
        this.id = id;
    }

    public g0_2(int id) {
        this.id = id;
    }

    /** Date to its stored value. */
    public static Long b(Date date) {
        return date == null ? null : date.getTime();
    }

    /** Stored value to its Date. */
    public static Date c(Long value) {
        return value == null ? null : new Date(value);
    }
}
