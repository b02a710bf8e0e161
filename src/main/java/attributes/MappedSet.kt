/*
 * Presents a backing set through two converters. Values passed in go through inputTransform before
 * they reach mappedSet, and values shown to callers (equality, printing) go through
 * outputTransform. Bulk methods first convert their whole argument into a new list. The backing
 * set is read on each call, so size and emptiness follow it directly.
 */
package attributes

class MappedSet(
    val mappedSet: MutableSet<Any?>,
    outputTransform: EntryMapper,
    inputTransform: EntryMapper,
) : MutableSet<Any?> {

    // Transform output values
    val outputTransform: (Any?) -> Any? = outputTransform

    // Transform input
    val inputTransform: (Any?) -> Any? = inputTransform

    // Size of the delegate, read on each call
    override val size: Int get() = mappedSet.size

    override fun add(element: Any?) = mappedSet.add(inputTransform(element))

    override fun addAll(elements: Collection<Any?>) = mappedSet.addAll(mapInputs(elements))

    override fun clear() = mappedSet.clear()

    override fun contains(element: Any?) = mappedSet.contains(inputTransform(element))

    override fun containsAll(elements: Collection<Any?>) = mappedSet.containsAll(mapInputs(elements))

    override fun isEmpty() = mappedSet.isEmpty()

    override fun iterator(): MutableIterator<Any?> = MappedIterator(this)

    override fun remove(element: Any?) = mappedSet.remove(inputTransform(element))

    override fun removeAll(elements: Collection<Any?>) = mappedSet.removeAll(mapInputs(elements))

    override fun retainAll(elements: Collection<Any?>) = mappedSet.retainAll(mapInputs(elements))

    /**
     * Equality compares the converted backing elements with other in both directions, so order and
     * repeated values in the converted list do not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Set<*>) return false
        val outputs = mapOutputs(mappedSet)
        return other.containsAll(outputs) && outputs.containsAll(other)
    }

    override fun hashCode(): Int {
        return mappedSet.hashCode()
    }

    override fun toString(): String {
        return mapOutputs(mappedSet).toString()
    }

    /**
     * Builds a fresh list each call, so changes to it never reach the backing set.
     */
    fun mapOutputs(collection: Collection<Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>(collection.size)
        for (e in collection) {
            list.add(outputTransform(e))
        }
        return list
    }

    fun mapInputs(collection: Collection<Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>(collection.size)
        for (e in collection) {
            list.add(inputTransform(e))
        }
        return list
    }

}
