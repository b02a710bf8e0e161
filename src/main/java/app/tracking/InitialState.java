/*
 * State before tracking begins, holding the race. It passes the same base flags as FinishedState,
 * with canStart and showRaceInfo true. Its equals and hashCode depend only on race.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Race;

public final class InitialState extends GpsTrackingState {

    public final Race race;

    public InitialState(Race race) {
        super(true, false, false, false, false, false, false, true);
        this.race = race;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        InitialState initialState = (InitialState) obj;
        if (!Intrinsics.areEqual(this.race, initialState.race)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // race.hashCode is called directly, so race must be non-null when this runs.
        return this.race.hashCode();
    }

    @Override
    public final String toString() {
        return "Initial(race=" + this.race + ")";
    }
}
