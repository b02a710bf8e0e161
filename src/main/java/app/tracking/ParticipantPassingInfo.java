/*
 * Immutable record that describes one participant for passing display: the participant, optional
 * stats, a waiting flag and a timeline distance from the start. Equality covers all four fields,
 * and the distance is compared with Double.compare.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.ParticipantStats;
import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantPassingInfo {

    public final Participant participant;
    public final ParticipantStats participantStats;
    public final boolean isWaiting;
    public final double timelineDistanceFromStart;

    public ParticipantPassingInfo(Participant participant, ParticipantStats participantStats, boolean isWaiting, double timelineDistanceFromStart) {
        // Only the participant is required. The stats may be null.
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.participant = participant;
        this.participantStats = participantStats;
        this.isWaiting = isWaiting;
        this.timelineDistanceFromStart = timelineDistanceFromStart;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantPassingInfo)) {
            return false;
        }
        ParticipantPassingInfo participantPassingInfo = (ParticipantPassingInfo) obj;
        // Double.compare treats NaN as equal to NaN but 0.0 as different from -0.0, so distances
        // of 0.0 and -0.0 make two otherwise equal records unequal.
        return Intrinsics.areEqual(this.participant, participantPassingInfo.participant) && Intrinsics.areEqual(this.participantStats, participantPassingInfo.participantStats) && this.isWaiting == participantPassingInfo.isWaiting && Double.compare(this.timelineDistanceFromStart, participantPassingInfo.timelineDistanceFromStart) == 0;
    }

    public final int hashCode() {
        int hashCode = this.participant.hashCode() * 31;
        // A null participantStats contributes 0 to the hash instead of throwing.
        ParticipantStats participantStats = this.participantStats;
        return Double.hashCode(this.timelineDistanceFromStart) + g.i_2.d(this.isWaiting, (hashCode + (participantStats == null ? 0 : participantStats.hashCode())) * 31, 31);
    }

    public final String toString() {
        return "ParticipantPassingInfo(participant=" + this.participant + ", participantStats=" + this.participantStats + ", isWaiting=" + this.isWaiting + ", timelineDistanceFromStart=" + this.timelineDistanceFromStart + ")";
    }
}
