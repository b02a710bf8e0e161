package nu.veldezo.event_core.feature.share_result

/** What the share result screen asks to be done, sent through [ShareResultViewModel.actionChannel]. */
sealed class ShareAction {
    /** Share the event's result card. */
    object ShareEvent : ShareAction()
}
