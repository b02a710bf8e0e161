/*
 * Records an analytics event carrying the participant id, then navigates. Kind 0 logs the
 * show-on-map click and opens the map directions for the participant's id and race id. Any other
 * kind logs the rankings click and passes the ranking-list action id, together with the fragment's
 * nav controller, on to navigation. Both kinds read the analytics helper from the fragment's view
 * model at click time.
 */
package app.participant2;

import android.view.View;

import app.navigation.ParticipantDetailDirections;
import app.navigation.ShowOnMapDirections;

import events.tracx.courseduduc.R;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;

import androidx.navigation.NavController;

import app.participant.ParticipantAnalytics;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;

public final class ParticipantClickListener implements View.OnClickListener {
    // 0 shows the participant on the map, otherwise opens the rankings
    public final int kind;

    public final ParticipantDetailDuringFragment fragment;

    public final Participant participant;

    public ParticipantClickListener(ParticipantDetailDuringFragment participantDetailDuringFragment, Participant participant, int kind) {
        this.kind = kind;
        this.fragment = participantDetailDuringFragment;
        this.participant = participant;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Participant participant = this.participant;
        ParticipantDetailDuringFragment participantDetailDuringFragment = this.fragment;
        switch (kind) {
            case 0:
                j6.h_2 companion = ParticipantDetailDuringFragment.Companion;
                // The null checks run at click time rather than at construction, so a listener
                // built with a null fragment or participant fails only when tapped.
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                Intrinsics.checkNotNullParameter(participant, "$participant");
                ParticipantAnalytics participantAnalytics = participantDetailDuringFragment.getViewModel().analytics;
                participantAnalytics.getClass();
                long participantId;
                // participant.id is read once into participantId, and that value goes into both
                // the event and the map directions, so the logged id and the shown id match.
                AnalyticsEvent event = new AnalyticsEvent("participant_detail_click_show_on_map", new AnalyticsParams(participantId = participant.id));
                participantAnalytics.tracker.track(event);
                NavController navController = (NavController) participantDetailDuringFragment.navController.getValue();
                int actionId = ParticipantDetailDirections.actionId;
                // Tracking happens before navigation, so the event is recorded even if navigate
                // then throws.
                navController.navigate(new ShowOnMapDirections(participantId, participant.raceId));
                return;
            default:
                j6.h_2 companion2 = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                Intrinsics.checkNotNullParameter(participant, "$participant");
                ParticipantAnalytics participantAnalytics2 = participantDetailDuringFragment.getViewModel().analytics;
                participantAnalytics2.getClass();
                // Uses the same order as kind 0: the rankings click is tracked before the
                // navigation call.
                participantAnalytics2.tracker.track(new AnalyticsEvent("participant_detail_click_show_rankings", new AnalyticsParams(participant.id)));
                android.support.v4.media.session.a.t(R.id.action_participantDetailBottomSheetFragment_to_ranking_list, (NavController) participantDetailDuringFragment.navController.getValue());
                return;
        }
    }
}
