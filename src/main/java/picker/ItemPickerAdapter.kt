package picker

/** A list to pick one item from. */
interface ItemPickerAdapter {
    fun getItem(position: Int): Any?
    fun onItemClick(item: Any?)
}
