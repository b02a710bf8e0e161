/*
 * Suspend lambda that takes the participant currently held in the view model's participantFlow and
 * returns a copy made with Participant.copy, or null when no participant is held. invoke creates a
 * fresh instance bound to the given continuation and runs its body straight away with Unit.
 */
package app.participant;

import com.google.android.gms.measurement.internal.ResultUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import base.Unit;

import coroutine.CoroutineScope;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;

public final class ParticipantDetailLoader extends lambdas.SuspendLambda implements functions.SuspendAction {
    public final ParticipantDetailViewModel viewModel;

    public ParticipantDetailLoader(ParticipantDetailViewModel viewModel, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final continuations.Continuation create(Object o, continuations.Continuation continuation) {
        return new ParticipantDetailLoader(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ParticipantDetailLoader)this.create((CoroutineScope)o, (continuations.Continuation)o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resumption is rethrown here before any work is done; the
        // body never suspends, so the suspended marker is never returned.
        ResultUtils.throwOnFailure(o);
        Participant participant = (Participant)viewModel.participantFlow.getValue();
        return participant != null ? Participant.copy(participant, null, 3) : null;
    }
}
