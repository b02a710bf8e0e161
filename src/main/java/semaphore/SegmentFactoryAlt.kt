/*
 * Function object building a SemaphoreSegment from an id and previous segment, with 0 as the third
 * argument.
 */
package semaphore

internal class SegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val instance = SegmentFactoryAlt()
    }

}
