/*
 * Wires one participant-detail view for a single participant: kind 0 sets up the show-on-map
 * EventButton and kind 1 the rankings RelativeLayout. The constructor used fixes the kind:
 * participant-first gives 0 and fragment-first gives 1. Each kind attaches a
 * ParticipantClickListener of the matching kind. ParticipantDetailBinder creates one of each when
 * a participant arrives.
 */
package app.participant2;

import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;

import kotlin.Unit;

public final class ParticipantActionBinder implements Function1 {
    // 0 binds the show-on-map button, otherwise the rankings button
    public final int kind;

    public final Participant participant;

    public final ParticipantDetailDuringFragment fragment;

    /**
     * Argument order alone selects kind 0. Swapping the arguments calls the other constructor and
     * binds the rankings behaviour instead.
     */
    public ParticipantActionBinder(Participant participant, ParticipantDetailDuringFragment participantDetailDuringFragment) {
        this.kind = 0;
        this.participant = participant;
        this.fragment = participantDetailDuringFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Participant participant = this.participant;
        ParticipantDetailDuringFragment participantDetailDuringFragment = this.fragment;
        switch (kind) {
            case 0:
                EventButton eventButton = (EventButton) obj;
                j6.h_2 companion = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participant, "$participant");
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                Intrinsics.checkNotNullParameter(eventButton, "$this$applyForFeature");
                // The map button is disabled when tracking is unavailable for the participant, but
                // it still gets its listener.
                eventButton.setEnabled(participant.isTrackingAvailable);
                eventButton.setOnClickListener(new ParticipantClickListener(participantDetailDuringFragment, participant, 0));
                return unit;
            default:
                // The argument must be a RelativeLayout here, or the cast throws.
                RelativeLayout relativeLayout = (RelativeLayout) obj;
                j6.h_2 companion2 = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                Intrinsics.checkNotNullParameter(participant, "$participant");
                Intrinsics.checkNotNullParameter(relativeLayout, "$this$applyForFeature");
                relativeLayout.setOnClickListener(new ParticipantClickListener(participantDetailDuringFragment, participant, 1));
                return unit;
        }
    }

    /**
     * Fragment-first order selects kind 1, the rankings binding.
     */
    public ParticipantActionBinder(ParticipantDetailDuringFragment participantDetailDuringFragment, Participant participant) {
        this.kind = 1;
        this.fragment = participantDetailDuringFragment;
        this.participant = participant;
    }
}
