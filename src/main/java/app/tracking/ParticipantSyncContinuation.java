/*
 * Acts once on a GPS tracking state inside a coroutine: depending on the state's type it launches
 * a countdown to the race start, launches participant tracking, or publishes a Finished result.
 * Jobs it launches are stored in the view model's trackingJob field, so the view model holds a
 * handle on whatever was started. The body never suspends, so invokeSuspend finishes in a single
 * call.
 */
package app.tracking;

import kotlin.ResultKt;
import androidx.lifecycle.v1;

import builders.CoroutineUtils;

import java.time.ZonedDateTime;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ParticipantSyncContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GpsTrackingState state;
    public final GpsTrackingViewModel model;

    public ParticipantSyncContinuation(GpsTrackingState gpsTrackingState, GpsTrackingViewModel gpsTrackingViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = gpsTrackingState;
        this.model = gpsTrackingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParticipantSyncContinuation(this.state, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance rather than reusing this one, runs it with Unit, and
        // returns Unit whatever the body did.
        ParticipantSyncContinuation participantSyncContinuation = (ParticipantSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        participantSyncContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when the coroutine was resumed with a failed
        // Result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        GpsTrackingState gpsTrackingState = this.state;
        boolean isInitial = gpsTrackingState instanceof InitialState;
        GpsTrackingViewModel gpsTrackingViewModel = this.model;
        if (isInitial) {
            // The countdown task is given the race's start time as read here, once, when this step
            // runs.
            ZonedDateTime startTime = ((InitialState) gpsTrackingState).race.start;
            gpsTrackingViewModel.trackingJob = CoroutineUtils.launch(v1.N(gpsTrackingViewModel), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> TrackingCountdownTaskKt.trackingCountdownTask(gpsTrackingViewModel, (CoroutineScope) scope, startTime, (Continuation) continuation), 3);
        } else if (gpsTrackingState instanceof StartedState) {
            Participant participant = ((StartedState) gpsTrackingState).participant;
            // Started and paused states are handled identically: both launch
            // ParticipantTrackingCoroutine with the state's participant.
            gpsTrackingViewModel.trackingJob = CoroutineUtils.launch(v1.N(gpsTrackingViewModel), null, null, new ParticipantTrackingCoroutine(gpsTrackingViewModel, participant), 3);
        } else if (gpsTrackingState instanceof PausedState) {
            Participant participant = ((PausedState) gpsTrackingState).participant;
            gpsTrackingViewModel.trackingJob = CoroutineUtils.launch(v1.N(gpsTrackingViewModel), null, null, new ParticipantTrackingCoroutine(gpsTrackingViewModel, participant), 3);
        } else if (gpsTrackingState instanceof FinishedState) {
            Participant participant = ((FinishedState) gpsTrackingState).participant;
            // Finished carries the result from createResult(true) together with the
            // participant's stats. Any other state type does nothing.
            gpsTrackingViewModel.trigger.setValue(new Finished(participant.createResult(true), participant.stats()));
        }
        return Unit.INSTANCE;
    }
}
