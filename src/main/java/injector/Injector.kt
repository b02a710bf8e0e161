package injector

/** Hands out the register module's dependencies by their class. */
interface Injector {
    fun <T : Any> get(type: Class<T>): T
}
