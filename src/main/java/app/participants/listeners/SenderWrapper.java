package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.Analytics;

/**
 * Holds one Analytics sender in a final field that is set only by this constructor.
 */
public final class SenderWrapper {
    public final Analytics sender;

    public SenderWrapper(Analytics sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        this.sender = sender;
    }

    /** What the find participants screen sends its events with. */
    public Analytics getTracker() {
        return sender;
    }
}
