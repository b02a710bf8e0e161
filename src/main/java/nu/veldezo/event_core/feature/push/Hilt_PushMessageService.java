/*
 * Builds the service's dependency component lazily and injects PushMessageService's fields once,
 * before FirebaseMessagingService's own onCreate runs. generatedComponent creates a single
 * ServiceComponentManager under double-checked locking. inject casts that component to the
 * generated injector and hands it this service.
 */
package nu.veldezo.event_core.feature.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The base Hilt gives the @AndroidEntryPoint service: in onCreate it builds the service component
 * from the application's graph and injects the service's fields.
 */
public abstract class Hilt_PushMessageService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are set before the base service
        // starts.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated calls to inject do nothing.
            injected = true;
            ((PushMessageService_GeneratedInjector) generatedComponent()).injectPushMessageService((PushMessageService) this);
        }
    }
}
