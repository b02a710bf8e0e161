package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipes a list's rows left or right: [onSwiped] gets the row, the direction and its position; [onCleared] runs when a swipe ends. */
class ItemTouchCallback(
    private val onSwiped: (RecyclerView.ViewHolder, Int, Int) -> Unit,
    private val onCleared: (RecyclerView.ViewHolder) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
        onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onCleared(viewHolder)
    }
}
