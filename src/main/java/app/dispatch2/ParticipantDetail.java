/*
 * Notification action that carries a participant id and can be written to a Parcel. writeToParcel
 * stores only that long, and CREATOR is the Parcelable creator typed for this class. Equality and
 * hashing use the id alone.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import nu.veldezo.event_core.data.model.NotificationAction;
import parcel.ParcelCreator;

public final class ParticipantDetail implements NotificationAction {
    public static final Parcelable.Creator<ParticipantDetail> CREATOR = new ParcelCreator(28);
    public final long participantId;

    public ParticipantDetail(long participantId) {
        this.participantId = participantId;
    }

    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantDetail)) {
            return false;
        }
        return this.participantId == ((ParticipantDetail) obj).participantId;
    }

    public int hashCode() {
        return Long.hashCode(this.participantId);
    }

    public String toString() {
        return android.support.v4.media.session.a.n(new StringBuilder("ParticipantDetail(participantId="), this.participantId, ")");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The id is the only data written, so the reading side must read exactly one long to
        // match.
        parcel.writeLong(this.participantId);
    }
}
