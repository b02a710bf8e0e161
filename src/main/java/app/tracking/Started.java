/*
 * Immutable running-timer state that pairs the displayed timer text with optional participant
 * stats. Equality and hashing use both fields, so two Started values with the same text but
 * different stats are unequal.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.ParticipantStats;

/**
 * Timer state while running. hashCode dereferences timerText; a null stats passes the
 * constructor and hashes as zero.
 */
public final class Started implements TimerState {
    public final String timerText;
    public final ParticipantStats stats;

    public Started(String timerText, ParticipantStats participantStats) {
        // A null timerText is rejected here with an exception, which keeps the later hashCode
        // dereference from failing.
        Intrinsics.checkNotNullParameter(timerText, "timerText");
        this.timerText = timerText;
        this.stats = participantStats;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Started)) {
            return false;
        }
        Started started = (Started) obj;
        return Intrinsics.areEqual(this.timerText, started.timerText) && Intrinsics.areEqual(this.stats, started.stats);
    }

    public final int hashCode() {
        // For example, with null stats the hash is just timerText's hash times 31.
        return (this.stats == null ? 0 : this.stats.hashCode()) + (this.timerText.hashCode() * 31);
    }

    public final String toString() {
        return "Started(timerText=" + this.timerText + ", stats=" + this.stats + ")";
    }
}
