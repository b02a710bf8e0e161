package androidx.camera.core;

import app.chat.internal.SurveyServiceFactory;

/** Merged holder of the app's code: a_2 is the single SurveyServiceFactory (Dagger's InstanceHolder), as ApplicationServiceFactory takes it. */
public final class d_2 {
    public static final SurveyServiceFactory a_2 = new SurveyServiceFactory();

    private d_2() {
    }
}
