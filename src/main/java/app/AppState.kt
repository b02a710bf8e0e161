package app

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event

/** App-wide state shared by the screens. */
object AppState {
    /** The event the user currently follows in the app; the events overview clears it. */
    val followedEvents = MutableLiveData<Event?>()
}
