package app.dialog

import android.content.DialogInterface
import app.dispatch2.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment

/** A dialog button picked by kind. 2: the filter sheet's reset confirmed: the sheet's filter emptied. */
class DialogClickHandler(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (target as EventFilterBottomSheetFragment).viewModel.filter.value = EventFilter(null, null, null, null, null, null, null, 2047)
    }
}
