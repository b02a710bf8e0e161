package androidx.camera.core;

import app.chat.internal.SurveyServiceFactory;

/** Merged holder: k is the Compose runtime's invalidApplier; a_2 is the single SurveyServiceFactory (Dagger's InstanceHolder), as ApplicationServiceFactory takes it. */
public final class d_2 {
    public static final SurveyServiceFactory a_2 = new SurveyServiceFactory();

    private d_2() {
    }

    /** The runtime's invalidApplier: a node emitted through an applier of another type. */
    public static void k() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
