package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** Merged group of the app's small classes, picked by id (the DAOs' companions); nothing reads its members. */
public final class g0_2 {
    public final int id;

    public g0_2(int id, int unused) {
        this.id = id;
    }
}
