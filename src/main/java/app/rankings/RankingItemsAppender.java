package app.rankings;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.dispatch2.StatItem;
import app.tracking.ParticipantPassingInfo;

import events.tracx.courseduduc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds the participant's live ranking to the participant detail's stats (run through
 * Feature.RANKINGS.applyIfEnabled): its place, "#1", once it has one. kind names the call site.
 */
public final class RankingItemsAppender implements Function0<Unit> {
    public final ParticipantPassingInfo info;
    public final Fragment fragment;
    public final List items;
    public final int kind;

    public RankingItemsAppender(ParticipantPassingInfo info, Fragment fragment, List items, int kind) {
        this.info = info;
        this.fragment = fragment;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        String position = info == null ? null : info.participant.getPositionText();
        if (position != null) {
            items.add(new StatItem(4, "#" + position, fragment.getString(R.string.participant_detail_live_ranking)));
        }
        return Unit.INSTANCE;
    }
}
