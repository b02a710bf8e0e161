package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** The base of the event's dialogs: a dialog showing the layout its Hilt base names. */
abstract class EventBaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId)
