package app.tracking;

import app.analytics.Analytics;

/**
 * Holds the Analytics sender; the field is final, so it stays the same for the holder's lifetime.
 */
public final class SenderHolder {
    public final Analytics sender;

    public SenderHolder(Analytics analytics) {
        je.d_2.h("sender", analytics);
        this.sender = analytics;
    }

    /** The sender, as the GPS calls read it. */
    public Analytics getTracker() {
        return this.sender;
    }
}
