package nu.veldezo.event_core.feature.participant_detail.stats

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Starts a new row every [columns] items, so with 3 columns rows begin at indexes 0, 3 and 6.
 * [columns] must be above zero.
 */
class ParticipantStatsLayoutManager(context: Context, val columns: Int) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {

    /**
     * Starts a new flex line before every item whose index is a multiple of [columns].
     */
    override fun getFlexItemAt(index: Int): View {
        return super.getFlexItemAt(index).also {
            (it.layoutParams as FlexboxLayoutManager.LayoutParams).isWrapBefore = index % columns == 0
        }
    }
}
