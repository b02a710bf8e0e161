package session

import androidx.lifecycle.MutableLiveData
import app.preferences.PreferenceHolder

/** The API session of this device: the token the server handed out, or null. */
object Session {
    val sessionState = MutableLiveData<String?>(PreferenceHolder.sessionToken)
}
