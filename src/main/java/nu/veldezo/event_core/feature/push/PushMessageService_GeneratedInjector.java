package nu.veldezo.event_core.feature.push;

/** The service component's injection of {@link PushMessageService}'s fields, as Hilt names it. */
public interface PushMessageService_GeneratedInjector {
    void injectPushMessageService(PushMessageService service);
}
