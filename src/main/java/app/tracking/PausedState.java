/*
 * Tracking state while a participant's tracking is paused, keeping the participant and whether GPS
 * is on. Its base flags allow resume and stop but not start or pause, with isTracking true. equals
 * and hashCode combine participant and gpsEnabled.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Participant;

public final class PausedState extends GpsTrackingState {

    public final Participant participant;

    public final boolean gpsEnabled;

    public PausedState(Participant participant, boolean gpsEnabled) {
        super(false, false, true, true, true, false, gpsEnabled, false);
        this.participant = participant;
        this.gpsEnabled = gpsEnabled;
    }

    /**
     * Returns the subclass field, which holds the same value the constructor passed to the base
     * class.
     */
    @Override
    public final boolean getGpsEnabled() {
        return this.gpsEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PausedState)) {
            return false;
        }
        PausedState pausedState = (PausedState) obj;
        Participant participant = pausedState.participant;
        if (!Intrinsics.areEqual(this.participant, participant)) {
            return false;
        }
        return this.gpsEnabled == pausedState.gpsEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the participant hash plus Boolean.hashCode, which is 1231 for true
        // and 1237 for false. A participant hash of 10 with GPS on gives 310 + 1231 = 1541.
        int hashCode = this.participant.hashCode() * 31;
        return Boolean.hashCode(this.gpsEnabled) + hashCode;
    }

    @Override
    public final String toString() {
        return "Paused(participant=" + this.participant + ", gpsEnabled=" + this.gpsEnabled + ")";
    }
}
