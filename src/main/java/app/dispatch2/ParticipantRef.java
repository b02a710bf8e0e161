/*
 * Key for a participant entity, using the event id from AppFlags as parent.
 */
package app.dispatch2;

import app.flags.AppFlags;

public final class ParticipantRef extends EntityKey {
    public ParticipantRef(long id) {
        super("participant", "participant_id", id, AppFlags.getEventId());
    }
}
