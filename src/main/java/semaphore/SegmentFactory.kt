/*
 * Function object creating a SemaphoreSegment from an id and previous segment, third argument 0.
 */
package semaphore

internal class SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val instance = SegmentFactory()
    }

}
