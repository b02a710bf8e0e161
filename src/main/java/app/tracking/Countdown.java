/*
 * Immutable timer state that carries one Duration. Two Countdown values are equal exactly when
 * their durations are equal by areEqual, which also accepts two nulls. hashCode reads the duration
 * directly, so it needs a non-null duration.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import java.time.Duration;

public final class Countdown implements TimerState {
    public final Duration duration;

    public Countdown(Duration duration) {
        this.duration = duration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Countdown)) {
            return false;
        }
        return Intrinsics.areEqual(this.duration, ((Countdown) obj).duration);
    }

    public final int hashCode() {
        return this.duration.hashCode();
    }

    public final String toString() {
        return "Countdown(duration=" + this.duration + ")";
    }
}
