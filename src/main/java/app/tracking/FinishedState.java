/*
 * Tracking state after a participant has finished, holding that participant. In the order
 * IdleState's constructor names them, the base flags it passes set only canStart and showRaceInfo.
 * equals and hashCode depend on participant alone.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Participant;

public final class FinishedState extends GpsTrackingState {

    public final Participant participant;

    public FinishedState(Participant participant) {
        super(true, false, false, false, false, false, false, true);
        this.participant = participant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishedState)) {
            return false;
        }
        FinishedState finishedState = (FinishedState) obj;
        if (!Intrinsics.areEqual(this.participant, finishedState.participant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences participant directly, so it needs a non-null participant, while
        // equals accepts null through areEqual.
        return this.participant.hashCode();
    }

    @Override
    public final String toString() {
        return "Finished(participant=" + this.participant + ")";
    }
}
