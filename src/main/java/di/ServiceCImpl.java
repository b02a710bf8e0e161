/*
 * Lets a Hilt service get its dependencies from the app graph. The Builder is made with the
 * singleton component and needs the service set before build. Then injectPushMessageService feeds
 * seven providers of the singleton component into the service's setters. The service itself is
 * only checked for null; the component keeps the singleton component and not the service.
 */
package di;

import android.app.Service;

import app.database.LivePassingDao;
import app.di2.AppComponent;
import app.repository.DeviceTokenRepository;
import app.repository.EventRepository;
import app.repository.NotificationRepository;
import app.repository.ParticipantRepository;
import app.repository.PassingRepository;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import json.JsonConverter;
import nu.veldezo.event_core.feature.push.PushMessageService;
import nu.veldezo.event_core.feature.push.PushMessageService_GeneratedInjector;

/** The service component: built for each service from the singleton component, it injects the service's fields. */
public final class ServiceCImpl extends ComponentImpl implements ServiceComponent, GeneratedComponent,
        PushMessageService_GeneratedInjector {

    ServiceCImpl(AppComponent singletonComponent) {
        super(singletonComponent);
    }

    @Override
    public void injectPushMessageService(PushMessageService service) {
        // Each value is read with get() on a provider held by the singleton component and cast to
        // the type the setter takes, so a provider of the wrong type fails here with a
        // ClassCastException.
        service.setPushRepository((JsonConverter) singletonComponent.jsonConverter.get());
        service.setLivePassingDao((LivePassingDao) singletonComponent.livePassingDao.get());
        service.setEventRepository((EventRepository) singletonComponent.eventRepository.get());
        service.setParticipantsRepository((ParticipantRepository) singletonComponent.participantRepository.get());
        service.setPassingRepository((PassingRepository) singletonComponent.passingRepository.get());
        service.setNotificationRepository((NotificationRepository) singletonComponent.notificationRepository.get());
        // The push-token setter is fed from the provider named appConfigRepositoryProvider, cast
        // to DeviceTokenRepository.
        service.setPushTokenRepository((DeviceTokenRepository) singletonComponent.appConfigRepositoryProvider.get());
    }

    /** Hilt's builder of the service component. */
    public static final class Builder implements ServiceComponentBuilder {
        private final AppComponent singletonComponent;
        private Service service;

        /**
         * Created with the app's component; each build yields a new ServiceCImpl over it.
         */
        public Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            if (service == null) {
                throw new IllegalStateException("Service must be set");
            }
            return new ServiceCImpl(singletonComponent);
        }
    }
}
