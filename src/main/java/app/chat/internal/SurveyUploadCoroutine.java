/*
 * Saves one queued survey item into the SurveyService's surveyStore as a coroutine body that never
 * suspends. create() copies the item and service into a new instance for each continuation.
 * invoke() runs that copy, and it completes with Unit once the save returns.
 */
package app.chat.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import entities.ChatLiteMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyUploadCoroutine extends wl.i_2 implements dm.n_2 {
    public final SurveyService surveyService;
    public final ChatLiteMessage item;

    public SurveyUploadCoroutine(ChatLiteMessage item, SurveyService surveyService, Continuation continuation) {
        super(2, continuation);
        this.surveyService = surveyService;
        this.item = item;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SurveyService surveyService = this.surveyService;
        return new SurveyUploadCoroutine(this.item, surveyService, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SurveyUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing here catches an exception from the save, so a failure ends the coroutine and the
        // item is not stored.
        this.surveyService.surveyStore.save(this.item);
        return Unit.INSTANCE;
    }
}
