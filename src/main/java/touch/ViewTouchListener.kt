package touch

import android.view.MotionEvent
import android.view.View

/**
 * Touch handling of chat rows; kind 1 is a web widget: while a finger is on the widget, the list around it
 * does not take the gesture, so the widget's own content scrolls.
 */
class ViewTouchListener(private val kind: Int, private val owner: Any) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind == 1) view.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL)
        return false
    }
}
