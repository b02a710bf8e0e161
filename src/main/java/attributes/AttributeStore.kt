package attributes

import java.util.AbstractMap
import java.util.concurrent.ConcurrentHashMap

class AttributeStore(val mapGenerator: Int) : AttributesBase() {

    // Mode 1 uses a plain hash map, every other mode a concurrent one.
    @JvmField
    val map: AbstractMap<StoreKey, Any> = when (mapGenerator) {
        1 -> HashMap()
        else -> ConcurrentHashMap()
    }

    /** Map holding the attributes of this storage. */
    override fun getMap(): AbstractMap<StoreKey, Any> {
        return map
    }

    /**
     * Returns the value stored for key, creating it with block when absent.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> computeIfAbsent(key: StoreKey, block: () -> T): T {
        when (mapGenerator) {
            // block may run in several racing threads, but putIfAbsent keeps the first stored
            // value and every caller gets that one.
            0 -> {
                val concurrentMap = map as ConcurrentHashMap<StoreKey, Any>
                concurrentMap[key]?.let { return it as T }
                val result = block()
                return (concurrentMap.putIfAbsent(key, result) ?: result) as T
            }
            else -> {
                // Other modes do a plain lookup followed by putIfAbsent.
                getMap()[key]?.let { return it as T }
                val result = block()
                return (getMap().putIfAbsent(key, result) ?: result) as T
            }
        }
    }
}
