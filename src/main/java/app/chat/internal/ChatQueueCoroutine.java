/*
 * Saves a chat's LocalChatState through the RefreshRequest's localChatStateDao as a coroutine
 * body. It writes only that state and never suspends, so one invocation performs the save and
 * completes with Unit.
 */
package app.chat.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import entities.LocalChatState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ChatQueueCoroutine extends wl.i_2 implements dm.n_2 {
    public final RefreshRequest refreshRequest;
    public final LocalChatState localChatState;

    public ChatQueueCoroutine(RefreshRequest refreshRequest, LocalChatState localChatState, Continuation continuation) {
        super(2, continuation);
        this.refreshRequest = refreshRequest;
        this.localChatState = localChatState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance carries the same request and state, so every run saves that same state
        // object.
        return new ChatQueueCoroutine(this.refreshRequest, this.localChatState, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ChatQueueCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LocalChatState localChatState = this.localChatState;
        // Nothing here catches an exception from the DAO, so a failed save ends the coroutine.
        this.refreshRequest.localChatStateDao.saveLocalChatState(localChatState);
        return Unit.INSTANCE;
    }
}
