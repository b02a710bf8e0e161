package dm;

/**
 * Minified name of Kotlin's Function0 (its invoke is named d here): an action with no arguments. A
 * Kotlin lambda converts to it.
 */
public interface a extends kotlin.jvm.functions.Function0<Object> {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
