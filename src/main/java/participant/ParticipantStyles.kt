package participant

import app.dispatch2.ParticipantStyle
import events.tracx.courseduduc.R

/** A participant's card as it is. */
object DefaultStyle : ParticipantStyle(R.color.participant_default)

/** The card of a participant linked to a profile. */
object LinkedStyle : ParticipantStyle(R.color.participant_linked)

/** The card of a participant who paused the race. */
object PausedStyle : ParticipantStyle(R.color.gps_disabled)
