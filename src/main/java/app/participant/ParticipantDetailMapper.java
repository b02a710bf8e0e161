/*
 * Small functions over one captured Participant, with kind choosing the behaviour. Kind 0 turns a
 * MellaRel stats row into a pair of its stat list and the participant's race state. Kind 1 shows
 * or hides a TextView by the participant's hidden flag, and kind 2 tests whether another
 * participant has the same id. Any other kind pushes the participant's profile state onto a button
 * and clears the button's loading state.
 */
package app.participant;

import android.widget.TextView;

import java.util.List;

import app.dispatch2.ParticipantMellaRelStats;

import kotlin.Pair;
import kotlin.Unit;

import buttons.ButtonDefaults;

import kotlin.collections.EmptyList;

import fragments.FragmentKey;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;

public final class ParticipantDetailMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Participant participant;

    public ParticipantDetailMapper(Participant participant, int kind) {
        this.kind = kind;
        this.participant = participant;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        boolean same = true;
        int visible = 0;
        Participant participant = this.participant;
        switch (kind) {
            case 0: {
                ParticipantMellaRelStats stats = (ParticipantMellaRelStats)o;
                List statList;
                // A missing stats row or a null list becomes an empty list, so the pair never
                // holds a null list.
                if (stats == null || (statList = stats.stats) == null) {
                    statList = EmptyList.INSTANCE;
                }
                ParticipantState state;
                RaceState raceState;
                // Race state defaults to BEFORE when the participant, its state or its race state
                // is null.
                if (participant == null || (state = participant.state) == null || (raceState = state.getRaceState()) == null) {
                    raceState = RaceState.BEFORE;
                }
                return new Pair(statList, raceState);
            }
            case 1: {
                TextView view = (TextView)o;
                FragmentKey fragmentKey = ParticipantDetailDuringFragment.key;
                Intrinsics.checkNotNullParameter(participant, "$participant");
                Intrinsics.checkNotNullParameter(view, "$this$applyForFeature");
                // Hidden participants get GONE (8); all others get VISIBLE (0).
                view.setVisibility(!!participant.hidden ? 8 : visible);
                return unit;
            }
            case 2: {
                Participant other = (Participant)o;
                // With no captured participant the test is false for every input; otherwise it is
                // true only when the ids are equal.
                return participant == null || other.id != participant.id ? false : same;
            }
            default: {
                EventProfileStateButton button = (EventProfileStateButton)o;
                int alpha = ButtonDefaults.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(participant, "$participant");
                Intrinsics.checkNotNullParameter(button, "$this$applyForFeature");
                button.setProfileState(participant);
                // Loading is cleared after the profile state is set, so the button leaves its
                // loading display with the new state already in place.
                button.setLoading(false);
                return unit;
            }
        }
    }
}
