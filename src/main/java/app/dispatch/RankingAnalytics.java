package app.dispatch;

import intrinsics.Intrinsics;

import metrics.Analytics;

public final class RankingAnalytics {
    public final Analytics sender;

    public RankingAnalytics(Analytics sender) {
        // A null sender is rejected here, so later sends never see null.
        Intrinsics.checkNotNullParameter("sender", sender);
        this.sender = sender;
    }
}
