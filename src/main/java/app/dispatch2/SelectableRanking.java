/*
 * Pairs a Ranking with a selected flag as a value compared and hashed by both.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Ranking;

public final class SelectableRanking {
    public final Ranking ranking;
    public final boolean selected;

    public SelectableRanking(Ranking ranking, boolean selected) {
        // ranking is stored without a null check.
        this.ranking = ranking;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableRanking)) {
            return false;
        }
        SelectableRanking selectableRanking = (SelectableRanking) obj;
        if (!Intrinsics.areEqual(this.ranking, selectableRanking.ranking)) {
            return false;
        }
        return this.selected == selectableRanking.selected;
    }

    public int hashCode() {
        // ranking must be non-null here, because ranking.hashCode() is called directly, while
        // equals accepts null rankings through areEqual.
        return Boolean.hashCode(this.selected) + (this.ranking.hashCode() * 31);
    }

    public String toString() {
        return "SelectableRanking(ranking=" + this.ranking + ", selected=" + this.selected + ")";
    }
}
