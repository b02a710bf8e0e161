/*
 * Navigation action from the tracking map to a race detail destination that carries one race id.
 * The Navigation library reads getActionId for the action resource and getArguments for the Bundle
 * handed to the destination. equals and hashCode compare raceId alone.
 */
package app.tracking;

import android.os.Bundle;

import events.tracx.courseduduc.R;

import androidx.navigation.NavDirections;

public final class ActionTrackingMapToRaceDetail implements NavDirections {

    public final long raceId;

    public ActionTrackingMapToRaceDetail(long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "raceId" is the argument name the destination reads from this Bundle, and each
        // call builds a new Bundle.
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracking_map_to_race_detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTrackingMapToRaceDetail)) {
            return false;
        }
        if (this.raceId == ((ActionTrackingMapToRaceDetail) obj).raceId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so raceId 42 hashes to 42.
        return Long.hashCode(this.raceId);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a.n(new StringBuilder("ActionTrackingMapToRaceDetail(raceId="), this.raceId, ")");
    }
}
