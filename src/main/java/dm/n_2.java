package dm;

import kotlin.jvm.functions.Function2;

/** Minified name of Kotlin's Function2, as the app's coroutine bodies implement it (scope, continuation). */
public interface n_2 extends Function2<Object, Object, Object> {
}
