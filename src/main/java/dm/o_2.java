package dm;

import kotlin.jvm.functions.Function3;

/** Minified name of Kotlin's Function3 (its invoke is named g here): a composable body with a scope, as compiled. */
public interface o_2 extends Function3<Object, Object, Object, Object> {
    Object g(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return g(scope, composer, changed);
    }
}
