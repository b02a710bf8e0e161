package functions;

/** Minified name of Kotlin's Function2 (a coroutine body's invoke(scope, continuation)) as the chat trackers use it. */
public interface SuspendAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
