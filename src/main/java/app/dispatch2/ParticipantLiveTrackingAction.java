/*
 * Carries a participant id and a race id through a Parcel so a notification can show that
 * participant on the live tracking map. writeToParcel writes the two longs, participant first, and
 * CREATOR reads them back in that same order; equals and hashCode use both ids.
 */
package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;

import nu.veldezo.event_core.data.model.NotificationAction;

/** Opening a notification about a participant who started or passed a loop: the participant on the live tracking map. */
public final class ParticipantLiveTrackingAction implements NotificationAction {
    public static final Parcelable.Creator<ParticipantLiveTrackingAction> CREATOR = new Parcelable.Creator<ParticipantLiveTrackingAction>() {
        @Override
        public ParticipantLiveTrackingAction createFromParcel(Parcel parcel) {
            // The reads follow the write order; swapping them would put the race id into
            // participantId.
            return new ParticipantLiveTrackingAction(parcel.readLong(), parcel.readLong());
        }

        @Override
        public ParticipantLiveTrackingAction[] newArray(int size) {
            return new ParticipantLiveTrackingAction[size];
        }
    };

    public final long participantId;
    public final long raceId;

    public ParticipantLiveTrackingAction(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(participantId);
        parcel.writeLong(raceId);
    }

    public boolean equals(Object obj) {
        return obj instanceof ParticipantLiveTrackingAction && ((ParticipantLiveTrackingAction) obj).participantId == participantId
                && ((ParticipantLiveTrackingAction) obj).raceId == raceId;
    }

    public int hashCode() {
        // Combines both ids as 31 times the participant hash plus the race hash, so (1, 2) gives
        // 33 and (2, 1) gives 63, keeping swapped pairs apart.
        return Long.hashCode(participantId) * 31 + Long.hashCode(raceId);
    }
}
