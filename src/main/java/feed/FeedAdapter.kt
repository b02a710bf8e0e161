package feed

/**
 * A list whose tapped row (its position) DispatchLambda 17 hands to [onItemClick] with the row's item. No screen
 * in the build shows it yet (a feed list).
 */
abstract class FeedAdapter(val onItemClick: (Any?) -> Unit) {
    abstract fun getItem(position: Int): Any?
}
