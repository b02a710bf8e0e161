/*
 * Runs a stored action once as a coroutine body. create() wraps the same action in a new instance
 * for each continuation, and invoke() starts that copy. invokeSuspend() calls the action and
 * completes with Unit without suspending.
 */
package app.chat.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ChatSyncCoroutine extends wl.i_2 implements dm.n_2 {
    public final dm.a action;

    public ChatSyncCoroutine(dm.a action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatSyncCoroutine(this.action, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ChatSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing here catches an exception from the action, so it ends the coroutine.
        this.action.d();
        return Unit.INSTANCE;
    }
}
