package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.Analytics;

/**
 * Holds the Analytics sender; the field is final, so it stays the same for the holder's lifetime.
 */
public final class SenderHolder {
    public final Analytics sender;

    public SenderHolder(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "sender");
        this.sender = analytics;
    }

    /** The sender, as the GPS calls read it. */
    public Analytics getTracker() {
        return this.sender;
    }
}
