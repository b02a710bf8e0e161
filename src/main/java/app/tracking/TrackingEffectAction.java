/*
 * Coroutine body that hands one captured TrackingAction to the view model's
 * trackingMapMarkerManager and then completes. create builds a fresh instance that carries the
 * same view model and effect with the given continuation, and invoke runs that new instance's
 * body. Because the body does not suspend, each invocation handles the effect exactly once.
 */
package app.tracking;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.actions.TrackingAction;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class TrackingEffectAction extends wl.i_2 implements dm.n_2 {
    public final TrackingViewModel $viewModel;
    public final TrackingAction $effect;

    public TrackingEffectAction(TrackingViewModel trackingViewModel, TrackingAction trackingAction, ul.f_2 continuation) {
        super(2, continuation);
        this.$viewModel = trackingViewModel;
        this.$effect = trackingAction;
    }

    @Override
    public final ul.f_2 create(Object obj, ul.f_2 continuation) {
        return new TrackingEffectAction(this.$viewModel, this.$effect, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackingEffectAction) create(obj, (ul.f_2) obj2)).invokeSuspend(ql.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the effect is handled.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.trackingMapMarkerManager.handle(this.$effect);
        return ql.p_2.a;
    }
}
