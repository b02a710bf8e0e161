/*
 * Pushes participant data into the lists of the during-race fragment. Kind 0 turns
 * ParticipantPassingInfo into stat items for the stats recycler: distance, average pace, an
 * optional expected finish time, and whatever RankingItemsAppender adds when rankings are enabled.
 * Kind 1 submits a list to the loading adapter and toggles the splits view. Kind 2 submits stats
 * with a RaceState to the fragment's adapter. Both visibility changes go through
 * VisibilityUpdater.
 */
package app.participant2;

import android.content.Context;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dm.k_2;

import events.tracx.courseduduc.R;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.StatItem;

import app.tracking.ParticipantPassingInfo;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;
import nu.veldezo.event_core.global.Feature;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.rankings.RankingItemsAppender;

import statgrid.StatGroupItemAdapter;

import app.dispatch2.ParticipantStats;

public final class ParticipantDetailUpdater implements k_2 {
    // Selects which fragment section is updated
    public final int kind;

    public final ParticipantDetailDuringFragment fragment;

    public ParticipantDetailUpdater(ParticipantDetailDuringFragment participantDetailDuringFragment, int kind) {
        this.kind = kind;
        this.fragment = participantDetailDuringFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Race race;
        Sport sport;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ParticipantDetailDuringFragment participantDetailDuringFragment = this.fragment;
        switch (kind) {
            case 0:
                ParticipantPassingInfo participantPassingInfo = (ParticipantPassingInfo) obj;
                j6.h_2 companion = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                // The adapter is looked up on every call. When it is not a StatGroupItemAdapter,
                // for example before one is set, this kind does nothing.
                RecyclerView.Adapter adapter = participantDetailDuringFragment.getBinding().statsRecycler.getAdapter();
                ListAdapter statsAdapter;
                if (adapter instanceof StatGroupItemAdapter) {
                    statsAdapter = (StatGroupItemAdapter) adapter;
                } else {
                    statsAdapter = null;
                }
                if (statsAdapter != null) {
                    List items = new ArrayList();
                    // A null passing info or missing stats still reaches the rankings step with an
                    // empty list, so only ranking items can appear.
                    if (participantPassingInfo != null) {
                        ParticipantStats participantStats = participantPassingInfo.participantStats;
                        if (participantStats != null) {
                            // The distance override is used only while the participant is waiting:
                            // the timeline distance from start is passed then, and null otherwise.
                            Double distance = participantPassingInfo.isWaiting ? Double.valueOf(participantPassingInfo.timelineDistanceFromStart) : null;
                            Context requireContext = participantDetailDuringFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            String distanceText = participantStats.getDistanceText(requireContext, distance);
                            String distanceLabel = participantDetailDuringFragment.getString(R.string.participant_detail_statistics_distance);
                            Intrinsics.checkNotNullExpressionValue(distanceLabel, "getString(...)");
                            items.add(new StatItem(1, distanceText, distanceLabel));
                            String paceText = participantStats.getAveragePaceText();
                            String paceLabel = participantDetailDuringFragment.getString(R.string.participant_detail_statistics_average_pace);
                            Intrinsics.checkNotNullExpressionValue(paceLabel, "getString(...)");
                            items.add(new StatItem(2, paceText, paceLabel));
                            Participant participant = participantStats.participant;
                            // The finish-time item is skipped only when the sport reports
                            // isMellaRel; a missing participant, race or sport keeps it. For
                            // example, a mellarel race yields two stat items before rankings, and
                            // any other race yields three.
                            if (participant == null || (race = participant.race) == null || (sport = race.sport) == null || !sport.isMellaRel()) {
                                String finishTimeText = participantStats.getExpectedFinishTimeText();
                                String finishTimeLabel = participantDetailDuringFragment.getString(R.string.participant_detail_statistics_expected_finish_time);
                                Intrinsics.checkNotNullExpressionValue(finishTimeLabel, "getString(...)");
                                items.add(new StatItem(3, finishTimeText, finishTimeLabel));
                            }
                        }
                    }
                    // RankingItemsAppender receives this same mutable list. Whatever it appends
                    // follows the distance, pace and finish entries and goes out in the single
                    // submit below.
                    Feature.RANKINGS.applyIfEnabled(new RankingItemsAppender(participantPassingInfo, participantDetailDuringFragment, items, 2));
                    List builtItems = items;
                    Intrinsics.checkNotNullParameter(builtItems, "items");
                    // A null commit callback means nothing runs after this list is applied.
                    statsAdapter.submitList(builtItems, null);
                }
                return unit;
            case 1:
                List list = (List) obj;
                j6.h_2 companion2 = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                // The list must be non-null. checkNotNull throws otherwise, before anything is
                // submitted.
                Intrinsics.checkNotNull(list);
                // The VisibilityUpdater runs as ListAdapter's commit callback, so the splits view
                // is shown or hidden only after the new list has been applied.
                participantDetailDuringFragment.loadingAdapter.submitList(list, new VisibilityUpdater(participantDetailDuringFragment, list, 1));
                return unit;
            default:
                Pair pair = (Pair) obj;
                j6.h_2 companion3 = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                // obj is a pair of the stats list and a RaceState. The kind 0 VisibilityUpdater
                // shows the mellarel stats only when that list is not empty.
                List stats = (List) pair.getFirst();
                participantDetailDuringFragment.adapter.submitItems(stats, (RaceState) pair.getSecond(), new VisibilityUpdater(participantDetailDuringFragment, stats, 0));
                return unit;
        }
    }
}
