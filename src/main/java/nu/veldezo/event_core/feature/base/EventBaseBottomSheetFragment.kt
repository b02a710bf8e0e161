package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the event's bottom sheets: a Material bottom sheet showing the layout its Hilt base names. */
abstract class EventBaseBottomSheetFragment(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId)
