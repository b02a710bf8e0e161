package app.chat.internal;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Saves one item into the survey store. create passes the same item and service to each new
 * instance.
 */
public final class SurveyUploadCoroutine extends wl.i_2 implements dm.n_2 {
    public final SurveyService surveyService;
    public final ml.h_2 item;

    public SurveyUploadCoroutine(ml.h_2 item, SurveyService surveyService, ul.f_2 continuation) {
        this.surveyService = surveyService;
        this.item = item;
        super(2, continuation);
    }

    public final ul.f_2 create(Object obj, ul.f_2 continuation) {
        SurveyService surveyService = this.surveyService;
        return new SurveyUploadCoroutine(this.item, surveyService, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SurveyUploadCoroutine) create((lo.d0_2) obj, (ul.f_2) obj2)).invokeSuspend(ql.p_2.a);
    }

    /**
     * No suspension point, so the save runs to completion on whichever dispatcher launches this.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.measurement.internal.o0_2.Q0(obj);
        this.surveyService.surveyStore.save(this.item);
        return ql.p_2.a;
    }
}
