/*
 * Works out which startup state the main screen opens with, based on an event id from the launch
 * intent or one saved earlier, and then reports it. Any id found is saved to preferences first.
 * The resolver then loads that event or the first page, an app_open analytics event is tracked,
 * and the state is stored as JSON in saved state before the callback receives it.
 */
package app.main

import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsEvent
import app.analytics.EventParams
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.main.MainViewModel
import app.preferences.PreferenceHolder

class StartupHandler(
    private val model: MainViewModel,
    private val intent: Intent,
    private val callback: (StartupState) -> Unit
) {
    /** The activity's startup: its intent, handled by its handleStartupState. */
    constructor(activity: MainActivity) : this(activity.mainViewModel, activity.intent, activity::handleStartupState)

    suspend operator fun invoke() {
        val startupStateResolver = model.startupStateResolver

        val deepLinkUri = intent.getParcelableExtra<Uri>("extra_deep_link")
        // An id of -1, or one that does not parse, counts as absent: event_id=42 saves 42, while
        // event_id=-1 saves nothing.
        var passedEventId = deepLinkUri?.getQueryParameter("event_id")?.toLongOrNull()
            ?.let { if (it != -1L) it else null }
        if (passedEventId != null) {
            PreferenceHolder.saveEventId(passedEventId)
        }

        // The plain string extra is read only when the deep link gave no usable id, so the deep
        // link wins when both are present.
        if (passedEventId == null) {
            passedEventId = intent.getStringExtra("event_id")?.toLongOrNull()
                ?.let { if (it != -1L) it else null }
            if (passedEventId != null) {
                PreferenceHolder.saveEventId(passedEventId)
            }
        }

        // The id is read back from preferences rather than taken from passedEventId, so an id
        // saved on an earlier launch still applies when the intent carries none.
        val eventId = PreferenceHolder.getEventId()
        val startupState = if (eventId != null) {
            startupStateResolver.loadStartupEvent(eventId)
        } else {
            startupStateResolver.loadFirstPageEvent()
        }

        // States other than EventApp track app_open with a null id and name.
        val event = (startupState as? StartupState.EventApp)?.event
        model.analyticsRepository.tracker.track(
            AnalyticsEvent(
                "app_open",
                EventParams(event?.id, event?.name)
            )
        )

        model.savedStateHandle["startup_state"] = model.moshi
            .adapter(StartupState::class.java)
            .toJson(startupState)

        callback(startupState)
    }
}
