package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

public final class RankingAnalytics {
    public final Analytics sender;

    public RankingAnalytics(Analytics sender) {
        // A null sender is rejected here, so later sends never see null.
        Intrinsics.checkNotNullParameter(sender, "sender");
        this.sender = sender;
    }

    /** The sender under the name the ranking screens call it. */
    public Analytics getTracker() {
        return sender;
    }
}
