/*
 * Navigation action from the tracking map to a race list destination, passing which race should be
 * selected there. The Navigation library takes the action resource from getActionId and the
 * destination's arguments from getArguments. Two instances are equal exactly when their
 * selectedRaceId values match.
 */
package app.tracking;

import android.os.Bundle;

import events.tracx.courseduduc.R;

import androidx.navigation.NavDirections;

public final class ActionTrackingMapToRaceList implements NavDirections {

    public final long selectedRaceId;

    public ActionTrackingMapToRaceList(long selectedRaceId) {
        this.selectedRaceId = selectedRaceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination reads its argument under the key "selectedRaceId", and a fresh Bundle is
        // built on every call.
        bundle.putLong("selectedRaceId", this.selectedRaceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracking_map_to_race_list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTrackingMapToRaceList)) {
            return false;
        }
        if (this.selectedRaceId == ((ActionTrackingMapToRaceList) obj).selectedRaceId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR, so selectedRaceId 7 hashes to 7.
        return Long.hashCode(this.selectedRaceId);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a.n(new StringBuilder("ActionTrackingMapToRaceList(selectedRaceId="), this.selectedRaceId, ")");
    }
}
