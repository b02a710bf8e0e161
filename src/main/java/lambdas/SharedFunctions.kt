package lambdas

import nu.veldezo.event_core.data.model.Shortcut

/** The app's small shared mapping functions, picked by [id]: 2 reads a stored row as the shortcut (null while none is stored). */
class SharedFunctions(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        2 -> value as Shortcut?
        else -> throw IllegalArgumentException("unknown function $id")
    }
}
