package coroutines;

/** Minified name of kotlinx.coroutines' CoroutineScope as the chat trackers use it. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
