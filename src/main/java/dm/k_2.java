package dm;

import kotlin.jvm.functions.Function1;

/** Minified name of Kotlin's Function1, as a callback's type. */
public interface k_2 extends Function1<Object, Object> {
}
