package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** The base of the event's dialogs: a dialog showing [contentLayoutId]. */
abstract class EventBaseDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId)
