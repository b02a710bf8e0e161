package app.dispatch2;

import java.util.List;

import runtime.Intrinsics;

public final class ParticipantCyrato {
    public final long participantId;
    public final List cyrato;

    /**
     * cyrato must be non-null and is stored as passed, so changing that list later changes
     * equals and hashCode.
     */
    public ParticipantCyrato(long participantId, List list) {
        Intrinsics.checkNotNullParameter("cyrato", list);
        this.participantId = participantId;
        this.cyrato = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantCyrato)) {
            return false;
        }
        ParticipantCyrato participantCyrato = (ParticipantCyrato) obj;
        if (this.participantId != participantCyrato.participantId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cyrato, participantCyrato.cyrato)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: participantId 2 and a cyrato hash of 7 give 2 * 31 + 7 = 69.
        return this.cyrato.hashCode() + (Long.hashCode(this.participantId) * 31);
    }

    public final String toString() {
        return "ParticipantCyrato(participantId=" + this.participantId + ", cyrato=" + this.cyrato + ")";
    }
}
