/*
 * Tracking state while a participant is actively tracked, keeping the participant and whether GPS
 * is on. Its base flags allow pause and stop but not start or resume, with isTracking true. equals
 * and hashCode combine participant and gpsEnabled.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Participant;

public final class StartedState extends GpsTrackingState {

    public final Participant participant;

    public final boolean gpsEnabled;

    public StartedState(Participant participant, boolean gpsEnabled) {
        super(false, true, false, true, true, false, gpsEnabled, false);
        this.participant = participant;
        this.gpsEnabled = gpsEnabled;
    }

    /**
     * Returns the subclass field, which equals the gpsEnabled value the constructor gave the base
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
        if (!(obj instanceof StartedState)) {
            return false;
        }
        StartedState startedState = (StartedState) obj;
        Participant participant = startedState.participant;
        if (!Intrinsics.areEqual(this.participant, participant)) {
            return false;
        }
        return this.gpsEnabled == startedState.gpsEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the participant hash plus Boolean.hashCode (1231 for true, 1237 for
        // false). A participant hash of 3 with GPS off gives 93 + 1237 = 1330.
        int hashCode = this.participant.hashCode() * 31;
        return Boolean.hashCode(this.gpsEnabled) + hashCode;
    }

    @Override
    public final String toString() {
        return "Started(participant=" + this.participant + ", gpsEnabled=" + this.gpsEnabled + ")";
    }
}
