/*
 * Immutable timer state for a finished timer that pairs the timer text with participant stats.
 * Equality compares both fields with areEqual, so nulls compare without error.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.ParticipantStats;

public final class Finished implements TimerState {
    public final String timerText;
    public final ParticipantStats stats;

    public Finished(String timerText, ParticipantStats participantStats) {
        this.timerText = timerText;
        this.stats = participantStats;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Finished)) {
            return false;
        }
        Finished finished = (Finished) obj;
        return Intrinsics.areEqual(this.timerText, finished.timerText) && Intrinsics.areEqual(this.stats, finished.stats);
    }

    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs non-null timerText and stats even
        // though the constructor checks neither. The result is timerText's hash times 31 plus the
        // stats hash.
        return this.stats.hashCode() + (this.timerText.hashCode() * 31);
    }

    public final String toString() {
        return "Finished(timerText=" + this.timerText + ", stats=" + this.stats + ")";
    }
}
