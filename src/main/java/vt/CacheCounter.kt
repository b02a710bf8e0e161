package vt

/** How many items the device has collected since the last cache flush to the server. */
object CacheCounter {
    @Volatile
    @JvmStatic
    var count: Int = 0
        private set

    @JvmStatic
    fun setCount(value: Int) {
        count = value
    }
}
