package feed

/**
 * A list whose tapped row (its position) DispatchLambda 18 hands to [onItemClick] with the row's item. No screen
 * in the build shows it yet (a feed item list).
 */
abstract class FeedItemAdapter(val onItemClick: (Any?) -> Unit) {
    abstract fun getItem(position: Int): Any?
}
