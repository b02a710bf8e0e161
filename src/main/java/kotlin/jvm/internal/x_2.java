package kotlin.jvm.internal;

/** Minified name of Kotlin's Ref.LongRef: a mutable long (a) that a lambda shares with its caller. */
public final class x_2 {
    public long a;
}
