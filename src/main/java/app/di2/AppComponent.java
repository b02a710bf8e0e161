/*
 * Builds the app-wide object graph from the module's context. The constructor first prepares the
 * two preference holders and network watching, then wraps one ServiceFactory per id from 0 to 76
 * in a DoubleCheck, so each object is built on its first get() and reused after that. The typed
 * provider fields reuse those same DoubleCheck instances through raw casts, and seven more
 * providers are built inline from the retrofit and billingLifecycle providers. Hilt's
 * retained-component and service-component builders each receive this component, so the child
 * graphs reach the same singletons.
 */
package app.di2;

import android.content.Context;
import app.preferences.AppPreferences;
import app.preferences.PreferenceHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The app's singleton graph: one provider for each thing {@link ServiceFactory} builds, each
 * building its object once. The ids are ServiceFactory's cases.
 */
public final class AppComponent implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /** The builder Hilt's retained-component manager asks the root for. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, but every builder holds this component, so the
        // components it builds share one set of app singletons rather than creating their own.
        return new di.ActivityRetainedCImpl.Builder(this);
    }

    /** Hilt's fragment getContext() fix stays on (no module turns it off). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // A new empty set on each call; since nothing is added to it, Hilt finds no module asking
        // to disable the fix.
        return java.util.Collections.emptySet();
    }

    /**
     * Holds the module whose context the constructor reads; it stays public, so the application
     * context remains reachable after construction.
     */
    public final AppModule appModule;
    /**
     * The untyped providers follow ServiceFactory's ids in field order: jsonConverter is id 0 and
     * shortcutRepository is id 76. Each one is a DoubleCheck around a ServiceFactory, so the first
     * get() runs that id's case and every later get() returns the same instance.
     */
    public final Provider jsonConverter;
    public final Provider configBridge;
    public final Provider bugsnagPlugin;
    /**
     * Id 3. The plus-products provider below casts this provider's instance to
     * billing.BillingLifecycle, so case 3 must build that type or the cast throws
     * ClassCastException on the first get() of that provider.
     */
    public final Provider billingLifecycle;
    public final Provider analytics;
    public final Provider accountRepository;
    public final Provider accountApi;
    /**
     * Id 7. Three inline providers below cast this instance to rest.RestClient and create their
     * APIs from it, so they all share one client instance, and case 7 must build that type.
     */
    public final Provider retrofit;
    public final Provider okHttpClient;
    public final Provider accountDao;
    /**
     * Id 10; like every field here it is a memoized provider, so each get() after the first one
     * returns the same database instance.
     */
    public final Provider database;
    public final Provider profileRepository;
    public final Provider profileApi;
    public final Provider profileDao;
    public final Provider participantDao;
    public final Provider settingsDao;
    public final Provider participantRepository;
    public final Provider eventApi;
    public final Provider participantSplitsDao;
    public final Provider participantMellaRelStatsDao;
    public final Provider livePassingDao;
    public final Provider raceRepository;
    public final Provider raceApi;
    public final Provider raceDao;
    public final Provider poiCacheDao;
    public final Provider activityRepository;
    public final Provider activityApi;
    public final Provider activityDao;
    public final Provider passingRepository;
    public final Provider passingApi;
    public final Provider eventRepository;
    public final Provider collectionApi;
    public final Provider collectionDao;
    public final Provider collectionItemDao;
    public final Provider collectionSettingsDao;
    public final Provider cacheRepository;
    public final Provider cacheDao;
    public final Provider favouritesRepository;
    public final Provider followersDao;
    public final Provider favouritesDao;
    public final Provider favouritesApi;
    public final Provider athleteRepository;
    public final Provider athleteApi;
    public final Provider athleteDao;
    public final Provider followersRepository;
    public final Provider followersApi;
    public final Provider gpsSessionRepository;
    public final Provider gpsLiveTrackingSessionDao;
    public final Provider timelineRepository;
    public final Provider timelineDao;
    public final Provider timelineApi;
    public final Provider gpsApi;
    public final Provider gpsRetrofit;
    public final Provider liveTimingRepository;
    public final Provider liveTimingApi;
    public final Provider userSettingsRepository;
    public final Provider userSettingsApi;
    public final Provider notificationRepository;
    public final Provider notificationDao;
    public final Provider notificationApi;
    public final Provider rankingRepository;
    public final Provider rankingApi;
    public final Provider rankingsDao;
    public final Provider rankingsCacheDao;
    public final Provider rankingFilterDao;
    public final Provider sponsorRepository;
    public final Provider sponsorApi;
    public final Provider sponsorDao;
    public final Provider newsletterRepository;
    public final Provider newsletterApi;
    public final Provider categoryRepository;
    public final Provider categoryApi;
    public final Provider categoryDao;
    public final Provider billingRepository;
    public final Provider contactRepository;
    public final Provider timetableRepository;
    public final Provider shortcutRepository;
    /** The singleton the events overview and filter sheet are given. */
    public final Provider baseViewHolderProvider = DoubleCheck.provider(viewholders.BaseViewHolder::new);


    // The typed providers SwitchingProvider reads (the same singletons as the fields above, or built here).
    public final Provider<app.repository.ProfileRepository> profileRepositoryProvider;
    /**
     * These typed fields build nothing of their own: the constructor assigns each one the same
     * DoubleCheck as its untyped twin, so both fields give one object. For example,
     * profileRepositoryProvider.get() and profileRepository.get() return the same instance.
     */
    public final Provider<app.repository.ParticipantRepository> participantRepositoryProvider;
    public final Provider<app.repository.RaceRepository> raceRepositoryProvider;
    public final Provider<app.repository.EventRepository> eventRepositoryProvider;
    public final Provider<app.repository.ContactRepository> contactRepositoryProvider;
    public final Provider<app.repository.ShortcutRepository> shortcutRepositoryProvider;
    public final Provider<app.repository.NotificationRepository> notificationRepositoryProvider;
    public final Provider<app.repository.FollowersRepository> followersRepositoryProvider;
    public final Provider<app.repository.GpsSessionRepository> gpsSessionRepositoryProvider;
    public final Provider<app.repository.PassingRepository> passingRepositoryProvider;
    public final Provider<app.repository.TimelineRepository> timelineRepositoryProvider;
    public final Provider<app.repository.RankingRepository> rankingRepositoryProvider;
    public final Provider<app.repository.SponsorRepository> sponsorRepositoryProvider;
    public final Provider<app.repository.TimetableRepository> timetableRepositoryProvider;
    public final Provider<app.repository.UserSettingsRepository> userSettingsRepositoryProvider;
    /**
     * Aliases the analytics provider (id 4). The cast does not check the element type, so a
     * mismatch would only surface as a ClassCastException where the value is used.
     */
    public final Provider<app.analytics.Analytics> analyticsProvider;
    /**
     * Aliases the jsonConverter provider (id 0) under the type json.JsonConverter. No check
     * happens here either; the type is only trusted when the value is read.
     */
    public final Provider<json.JsonConverter> jsonConverterProvider;
    /** The events filter the events list and map share. */
    public final Provider<repository.EventFilterRepository> eventFilterRepositoryProvider;
    /** The continents (and their countries) of the country list. */
    public final Provider<app.repository.ContinentRepository> countryRepositoryProvider;
    /** The startup's default state and the timeline's event configuration. */
    public final Provider<app.bridge.EventConfigBridge> dispatcherProviderProvider;
    /** The device's push token registration (the app's configuration: its id). */
    public final Provider<app.repository.DeviceTokenRepository> appConfigRepositoryProvider;
    /** The selfie repository the selfie screens take. */
    public final Provider<repository.PagedCollectionRepository> selfieRepositoryProvider;
    /** The organisers' articles. */
    public final Provider<app.repository.ArticleRepository> articleRepositoryProvider;
    /** The plus products billing offers. */
    public final Provider<repository.InAppProductsRepository> tracxPlusRepositoryProvider;

    /**
     * The raw casts below are what this suppression covers: each untyped Provider is reused as a
     * typed one without a runtime check.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponent(AppModule appModule) {
        this.appModule = appModule;
        // The module's context is captured by the device-token lambda below, which reads its
        // package name when that provider is first used.
        Context context = appModule.context;
        // Both preference holders are initialised here, before any provider exists. The
        // constructor calls get() on none of its providers, so nothing in this graph is built
        // before they have a context.
        PreferenceHolder.INSTANCE.init(context);
        AppPreferences.INSTANCE.init(context);
        // Starts watching the network once for each component built. It runs with the same context
        // before any provider is created.
        app.config.NetworkKt.watchNetwork(context);
        // Only the wrappers are created here; no case runs until someone calls get(). Because the
        // constructor itself calls get() on nothing, the order of these assignments does not
        // decide which ids a case may depend on.
        this.jsonConverter = DoubleCheck.provider(new ServiceFactory(this, 0));
        this.configBridge = DoubleCheck.provider(new ServiceFactory(this, 1));
        this.bugsnagPlugin = DoubleCheck.provider(new ServiceFactory(this, 2));
        this.billingLifecycle = DoubleCheck.provider(new ServiceFactory(this, 3));
        this.analytics = DoubleCheck.provider(new ServiceFactory(this, 4));
        this.accountRepository = DoubleCheck.provider(new ServiceFactory(this, 5));
        this.accountApi = DoubleCheck.provider(new ServiceFactory(this, 6));
        this.retrofit = DoubleCheck.provider(new ServiceFactory(this, 7));
        this.okHttpClient = DoubleCheck.provider(new ServiceFactory(this, 8));
        this.accountDao = DoubleCheck.provider(new ServiceFactory(this, 9));
        // Id 10. Like every id in this list, its number must match the case in ServiceFactory that
        // builds the object; assigning it to another field would hand out the wrong object under
        // that field's name.
        this.database = DoubleCheck.provider(new ServiceFactory(this, 10));
        this.profileRepository = DoubleCheck.provider(new ServiceFactory(this, 11));
        this.profileApi = DoubleCheck.provider(new ServiceFactory(this, 12));
        this.profileDao = DoubleCheck.provider(new ServiceFactory(this, 13));
        this.participantDao = DoubleCheck.provider(new ServiceFactory(this, 14));
        this.settingsDao = DoubleCheck.provider(new ServiceFactory(this, 15));
        this.participantRepository = DoubleCheck.provider(new ServiceFactory(this, 16));
        this.eventApi = DoubleCheck.provider(new ServiceFactory(this, 17));
        this.participantSplitsDao = DoubleCheck.provider(new ServiceFactory(this, 18));
        this.participantMellaRelStatsDao = DoubleCheck.provider(new ServiceFactory(this, 19));
        this.livePassingDao = DoubleCheck.provider(new ServiceFactory(this, 20));
        this.raceRepository = DoubleCheck.provider(new ServiceFactory(this, 21));
        this.raceApi = DoubleCheck.provider(new ServiceFactory(this, 22));
        this.raceDao = DoubleCheck.provider(new ServiceFactory(this, 23));
        this.poiCacheDao = DoubleCheck.provider(new ServiceFactory(this, 24));
        this.activityRepository = DoubleCheck.provider(new ServiceFactory(this, 25));
        this.activityApi = DoubleCheck.provider(new ServiceFactory(this, 26));
        this.activityDao = DoubleCheck.provider(new ServiceFactory(this, 27));
        this.passingRepository = DoubleCheck.provider(new ServiceFactory(this, 28));
        this.passingApi = DoubleCheck.provider(new ServiceFactory(this, 29));
        this.eventRepository = DoubleCheck.provider(new ServiceFactory(this, 30));
        this.collectionApi = DoubleCheck.provider(new ServiceFactory(this, 31));
        this.collectionDao = DoubleCheck.provider(new ServiceFactory(this, 32));
        this.collectionItemDao = DoubleCheck.provider(new ServiceFactory(this, 33));
        this.collectionSettingsDao = DoubleCheck.provider(new ServiceFactory(this, 34));
        this.cacheRepository = DoubleCheck.provider(new ServiceFactory(this, 35));
        this.cacheDao = DoubleCheck.provider(new ServiceFactory(this, 36));
        this.favouritesRepository = DoubleCheck.provider(new ServiceFactory(this, 37));
        this.followersDao = DoubleCheck.provider(new ServiceFactory(this, 38));
        this.favouritesDao = DoubleCheck.provider(new ServiceFactory(this, 39));
        this.favouritesApi = DoubleCheck.provider(new ServiceFactory(this, 40));
        this.athleteRepository = DoubleCheck.provider(new ServiceFactory(this, 41));
        this.athleteApi = DoubleCheck.provider(new ServiceFactory(this, 42));
        this.athleteDao = DoubleCheck.provider(new ServiceFactory(this, 43));
        this.followersRepository = DoubleCheck.provider(new ServiceFactory(this, 44));
        this.followersApi = DoubleCheck.provider(new ServiceFactory(this, 45));
        this.gpsSessionRepository = DoubleCheck.provider(new ServiceFactory(this, 46));
        this.gpsLiveTrackingSessionDao = DoubleCheck.provider(new ServiceFactory(this, 47));
        this.timelineRepository = DoubleCheck.provider(new ServiceFactory(this, 48));
        this.timelineDao = DoubleCheck.provider(new ServiceFactory(this, 49));
        this.timelineApi = DoubleCheck.provider(new ServiceFactory(this, 50));
        this.gpsApi = DoubleCheck.provider(new ServiceFactory(this, 51));
        this.gpsRetrofit = DoubleCheck.provider(new ServiceFactory(this, 52));
        this.liveTimingRepository = DoubleCheck.provider(new ServiceFactory(this, 53));
        this.liveTimingApi = DoubleCheck.provider(new ServiceFactory(this, 54));
        this.userSettingsRepository = DoubleCheck.provider(new ServiceFactory(this, 55));
        this.userSettingsApi = DoubleCheck.provider(new ServiceFactory(this, 56));
        this.notificationRepository = DoubleCheck.provider(new ServiceFactory(this, 57));
        this.notificationDao = DoubleCheck.provider(new ServiceFactory(this, 58));
        this.notificationApi = DoubleCheck.provider(new ServiceFactory(this, 59));
        this.rankingRepository = DoubleCheck.provider(new ServiceFactory(this, 60));
        this.rankingApi = DoubleCheck.provider(new ServiceFactory(this, 61));
        this.rankingsDao = DoubleCheck.provider(new ServiceFactory(this, 62));
        this.rankingsCacheDao = DoubleCheck.provider(new ServiceFactory(this, 63));
        this.rankingFilterDao = DoubleCheck.provider(new ServiceFactory(this, 64));
        this.sponsorRepository = DoubleCheck.provider(new ServiceFactory(this, 65));
        this.sponsorApi = DoubleCheck.provider(new ServiceFactory(this, 66));
        this.sponsorDao = DoubleCheck.provider(new ServiceFactory(this, 67));
        this.newsletterRepository = DoubleCheck.provider(new ServiceFactory(this, 68));
        this.newsletterApi = DoubleCheck.provider(new ServiceFactory(this, 69));
        this.categoryRepository = DoubleCheck.provider(new ServiceFactory(this, 70));
        this.categoryApi = DoubleCheck.provider(new ServiceFactory(this, 71));
        this.categoryDao = DoubleCheck.provider(new ServiceFactory(this, 72));
        this.billingRepository = DoubleCheck.provider(new ServiceFactory(this, 73));
        this.contactRepository = DoubleCheck.provider(new ServiceFactory(this, 74));
        this.timetableRepository = DoubleCheck.provider(new ServiceFactory(this, 75));
        // Id 76 is the last of 77 consecutive ids, 0 to 76. A new ServiceFactory case needs its
        // own id and a field assigned here, or it is never reached.
        this.shortcutRepository = DoubleCheck.provider(new ServiceFactory(this, 76));

        // Each line below reuses an existing DoubleCheck rather than wrapping a new one; a second
        // wrapper would build a second instance of the same singleton.
        this.analyticsProvider = (Provider) analytics;
        this.jsonConverterProvider = (Provider) jsonConverter;
        this.profileRepositoryProvider = (Provider) profileRepository;
        this.participantRepositoryProvider = (Provider) participantRepository;
        this.raceRepositoryProvider = (Provider) raceRepository;
        this.eventRepositoryProvider = (Provider) eventRepository;
        this.contactRepositoryProvider = (Provider) contactRepository;
        this.shortcutRepositoryProvider = (Provider) shortcutRepository;
        this.notificationRepositoryProvider = (Provider) notificationRepository;
        this.followersRepositoryProvider = (Provider) followersRepository;
        this.gpsSessionRepositoryProvider = (Provider) gpsSessionRepository;
        this.passingRepositoryProvider = (Provider) passingRepository;
        this.timelineRepositoryProvider = (Provider) timelineRepository;
        this.rankingRepositoryProvider = (Provider) rankingRepository;
        this.sponsorRepositoryProvider = (Provider) sponsorRepository;
        this.timetableRepositoryProvider = (Provider) timetableRepository;
        this.userSettingsRepositoryProvider = (Provider) userSettingsRepository;
        // The seven providers from here to the end are built by lambdas in this constructor, not
        // by ServiceFactory. DoubleCheck still caches each one, so for example the events list and
        // map receive one filter instance.
        this.eventFilterRepositoryProvider = DoubleCheck.provider(() -> new repository.EventFilterRepository());
        // The first get() also calls retrofit.get(), which builds id 7 if nothing has built it
        // yet. The continent API is then created from that shared client.
        this.countryRepositoryProvider = DoubleCheck.provider(() -> new app.repository.ContinentRepository(
                ((rest.RestClient) retrofit.get()).create(api.ContinentApi.class)));
        this.dispatcherProviderProvider = DoubleCheck.provider(() -> new app.bridge.EventConfigBridge());
        // Combines the device API, created from the same shared client, with an AppConfig that
        // holds the app's package name, read from the captured context on the first get().
        this.appConfigRepositoryProvider = DoubleCheck.provider(() -> new app.repository.DeviceTokenRepository(
                ((rest.RestClient) retrofit.get()).create(api.DeviceApi.class), new app.repository.AppConfig(context.getPackageName())));
        // Also created from the id 7 client, so the articles go through the same client instance
        // as the continent and device APIs.
        this.articleRepositoryProvider = DoubleCheck.provider(() -> new app.repository.ArticleRepository(
                ((rest.RestClient) retrofit.get()).create(api.ArticleApi.class)));
        // Built with no dependencies; DoubleCheck makes every selfie screen share one instance and
        // the state that instance holds.
        this.selfieRepositoryProvider = DoubleCheck.provider(() -> new repository.PagedCollectionRepository());
        // Its first get() also calls billingLifecycle.get(), so building the plus products builds
        // id 3 first if it does not exist yet, and both then share that instance.
        this.tracxPlusRepositoryProvider = DoubleCheck.provider(() -> new repository.InAppProductsRepository(
                (billing.BillingLifecycle) billingLifecycle.get()));
    }

    /** The builder of the component a service (PushMessageService) is injected from. */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Like the retained builder above, a new builder is made on each call, holding this
        // component so services can be injected from its singletons.
        return new di.ServiceCImpl.Builder(this);
    }
}
