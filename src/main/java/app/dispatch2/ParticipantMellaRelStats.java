/*
 * Pairs a participant id with a list of stats entries. Both fields take part in equals, hashCode
 * and toString.
 */
package app.dispatch2;

import java.util.List;

import runtime.Intrinsics;

public final class ParticipantMellaRelStats {
    public final long participantId;
    public final List stats;

    public ParticipantMellaRelStats(long participantId, List list) {
        // stats must be non-null and is stored as passed. Mutating it later changes equals and
        // hashCode and can strand an instance inside a hash-based collection.
        Intrinsics.checkNotNullParameter("stats", list);
        this.participantId = participantId;
        this.stats = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantMellaRelStats)) {
            return false;
        }
        ParticipantMellaRelStats participantMellaRelStats = (ParticipantMellaRelStats) obj;
        // Ids are compared first, so the lists are compared only when the ids match.
        if (this.participantId != participantMellaRelStats.participantId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stats, participantMellaRelStats.stats)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: participantId 4 and a stats hash of 1 give 4 * 31 + 1 = 125.
        return this.stats.hashCode() + (Long.hashCode(this.participantId) * 31);
    }

    public final String toString() {
        return "ParticipantMellaRelStats(participantId=" + this.participantId + ", stats=" + this.stats + ")";
    }
}
