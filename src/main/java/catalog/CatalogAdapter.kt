package catalog

/**
 * A list whose tapped row (its position) DispatchLambda 14 hands to [onItemClick] with the row's item. No screen
 * in the build shows it yet (the plus subscription's catalogue (subscribe/ui, outside)).
 */
abstract class CatalogAdapter(val onItemClick: (Any?) -> Unit) {
    abstract fun getItem(position: Int): Any?
}
