/*
 * Pairs a participant id with a list of splits, compared and hashed as a value over both fields.
 */
package app.dispatch2;

import java.util.List;

import runtime.Intrinsics;

public final class ParticipantSplits {
    public final long participantId;
    public final List splits;

    public ParticipantSplits(long participantId, List list) {
        // splits must be non-null and is held by reference, so later edits to the list change
        // equality and the hash.
        Intrinsics.checkNotNullParameter("splits", list);
        this.participantId = participantId;
        this.splits = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantSplits)) {
            return false;
        }
        ParticipantSplits participantSplits = (ParticipantSplits) obj;
        // The id mismatch check comes first and skips the list comparison.
        if (this.participantId != participantSplits.participantId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splits, participantSplits.splits)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: participantId 1 with an empty list, whose List hash is 1, gives 1 * 31 + 1 =
        // 32.
        return this.splits.hashCode() + (Long.hashCode(this.participantId) * 31);
    }

    public final String toString() {
        return "ParticipantSplits(participantId=" + this.participantId + ", splits=" + this.splits + ")";
    }
}
