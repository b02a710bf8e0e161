package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant

/** The follow / profile state button of a participant. */
open class EventProfileStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {
    /** Shows whether [participant] is followed. */
    fun setProfileState(participant: Participant?) =
        setText(if (participant?.isFollowing == true) R.string.action_participant_tracked else R.string.action_participant_track)

    /** Disabled while loading. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }
}
