package androidx.camera.core.impl.utils.executor;

import java.util.List;

/** Minified holder of merged library statics; G = kotlin's listOf(vararg). */
public final class f_2 {
    private f_2() {
    }

    public static List<Object> G(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
