package map

/** A point on a path: the segment's start index and the fraction of the way to the next point. */
data class PathPosition(val fraction: Float, val index: Int)
