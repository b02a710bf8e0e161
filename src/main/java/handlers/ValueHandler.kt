package handlers

/** Handles a value that a LiveData emits. */
fun interface ValueHandler {
    fun handle(value: Any?)
}
