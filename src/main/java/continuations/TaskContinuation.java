package continuations;

/** Minified name of Kotlin's Continuation as the chat trackers use it. */
public interface TaskContinuation extends kotlin.coroutines.Continuation<Object> {
}
