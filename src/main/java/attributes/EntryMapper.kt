/*
 * Converts values one way per mapper mode: modes 0 and 1 rebuild map entries with the key turned
 * into a name or into an AttributeKey, mode 2 turns a key into its name, and other modes turn a
 * name into a key. The companion holds one shared instance per mode.
 */
package attributes

import textutil.toAttributeKey

/** Maps entries and keys between their plain and [AttributeKey] forms. */
class EntryMapper(val mapper: Int) : (Any?) -> Any? {
    /** Map the specified [entry]. */
    fun mapEntry(entry: Map.Entry<*, *>) = when (mapper) {
        0 -> MappedEntry((entry.key as AttributeKey<*>).name, 0, entry.value)
        else -> MappedEntry((entry.key as String).toAttributeKey(), 0, entry.value)
    }

    override fun invoke(value: Any?): Any? = when (mapper) {
        0 -> mapEntry(value as Map.Entry<*, *>)
        1 -> mapEntry(value as Map.Entry<*, *>)
        2 -> (value as AttributeKey<*>).name
        else -> (value as String).toAttributeKey()
    }

    companion object {
        @JvmField
        val entryToName = EntryMapper(0)

        @JvmField
        val entryToKey = EntryMapper(1)

        @JvmField
        val keyToName = EntryMapper(2)

        @JvmField
        val nameToKey = EntryMapper(3)
    }
}
