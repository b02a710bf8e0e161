package ql;

import kotlin.Unit;

/** Minified holder of Kotlin's Unit: a = Unit.INSTANCE. */
public final class p_2 {
    public static final Unit a = Unit.INSTANCE;

    private p_2() {
    }
}
