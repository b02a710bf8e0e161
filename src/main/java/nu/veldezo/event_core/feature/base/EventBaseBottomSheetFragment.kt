package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the event's bottom sheets: a Material bottom sheet showing [contentLayoutId]. */
abstract class EventBaseBottomSheetFragment(@LayoutRes contentLayoutId: Int) : BottomSheetDialogFragment(contentLayoutId)
