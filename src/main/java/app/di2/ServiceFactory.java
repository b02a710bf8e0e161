/*
 * Builds the app's dependency objects from a single class: each instance carries a switch number,
 * and get() runs the matching case to construct that one object. Cases get the graph objects they
 * need by calling get() on providers held by the AppComponent rather than building them, so a
 * repository request pulls in its API interface and DAOs, which in turn pull in a RestClient or
 * the EventDatabase. The HTTP side layers a JsonConverter (case 0) and an OkHttpClient (case 8,
 * which needs a ConfigBridge and a BugsnagPlugin) into RestClient instances (cases 7 and 52), from
 * which the API interfaces are created. The EventDatabase (case 10) also needs the JsonConverter,
 * and the DAO cases read their DAOs from it. get() keeps no cache, so each call constructs new
 * objects; whether callers share one instance depends on how the component holds these providers.
 */
package app.di2;

import dagger.internal.Preconditions;
import android.app.Application;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import app.analytics.Analytics;

import api.AccountApi;
import api.ActivityApi;
import api.AthleteApi;
import api.CategoryApi;
import api.CollectionApi;
import api.EventApi;
import api.FavouritesApi;
import api.FollowersApi;
import api.GpsApi;
import api.LiveTimingApi;
import api.NewsletterApi;
import api.NotificationApi;
import api.PassingApi;
import api.ProfileApi;
import api.RaceApi;
import api.RankingApi;
import api.SponsorApi;
import api.TimelineApi;
import api.UserSettingsApi;

import app.database.ActivityDao;
import app.database.AthleteDao;
import app.database.CacheDao;
import app.database.CategoryDao;
import app.database.CollectionDao;
import app.database.CollectionItemDao;
import app.database.CollectionSettingsDao;
import app.database.FavouritesDao;
import app.database.FollowersDao;
import app.database.ParticipantSplitsDao;
import app.database.LivePassingDao;
import app.database.NotificationDao;
import app.database.ParticipantDao;
import app.database.ParticipantMellaRelStatsDao;
import app.database.PoiCacheDao;
import app.database.ProfileDao;
import app.repository.RaceDao;
import app.database.RankingFilterDao;
import app.database.RankingsCacheDao;
import app.database.RankingsDao;
import app.database.SettingsDao;
import app.database.SponsorCategoryDaoStub;
import app.database.SponsorDao;
import app.database.TimelineDao;
import app.database.AccountDao;

import app.repository.AccountRepository;
import app.repository.ActivityRepository;
import app.repository.AthleteRepository;
import app.repository.BillingRepository;
import app.repository.CacheRepository;
import app.repository.CategoryRepository;
import app.repository.ContactRepository;
import app.repository.TimetableRepository;
import app.repository.ShortcutRepository;
import api.ShortcutApi;
import app.repository.EventRepository;
import app.repository.FavouritesRepository;
import app.repository.FollowersRepository;
import app.repository.GpsSessionRepository;
import app.repository.LiveTimingRepository;
import app.repository.NewsletterRepository;
import app.repository.NotificationRepository;
import app.repository.ParticipantRepository;
import app.repository.PassingRepository;
import app.repository.ProfileRepository;
import app.repository.RaceRepository;
import app.repository.RankingRepository;
import app.repository.SponsorRepository;
import app.repository.TimelineRepository;
import app.repository.UserSettingsRepository;

import appcontext.AppPreferences;

import billing.BillingLifecycle;

import checks.NullChecks;

import com.google.android.gms.measurement.internal.o0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.ConfigBridge;

import conversion.JsonConverterFactory;

import eventconfig.ConfigInterceptor;

import extras.ExtraInterceptor;

import app.config.ApiHosts;

import httputil.HttpUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonConverter;
import json.StandardAdapter;

import jsonenums.EnumAdapter;

import jsonfactory.CustomAdapterFactory;
import jsonfactory.CustomConverterFactory;

import jsonsetup.JsonBuilder;

import modeladapters.ModelAdapterFactory;

import monitoring.BugsnagPlugin;

import nl.darkbyte.country_data.moshi.CountryAdapter;

import nu.veldezo.event_core.data.db.EventDatabase;
import nu.veldezo.event_core.data.model.DynamicOverlayType;
import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.TimingLoopType;
import nu.veldezo.event_core.data.moshi.DurationAdapter;
import nu.veldezo.event_core.data.moshi.LocalDateAdapter;
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter;
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter;
import nu.veldezo.event_core.global.Feature;

import persistence.DatabaseBuilder;
import persistence.DatabaseFactory;

import responseconversion.ResponseConverterFactory;

import rest.RestClient;

import session.SessionAuthenticator;
import session.SessionInterceptor;

import storage.StorageTypeConverters;

import json.JsonConverters;

// Switching provider: builds the dependency selected by switchId.
public final class ServiceFactory implements dagger.internal.Provider {
    /**
     * Component whose providers each case calls to obtain the objects it depends on; for example,
     * case 7 reads its client and JSON converter from here. It also supplies appModule.context for
     * the cases that need the Application.
     */
    public final AppComponent component;
    /**
     * Selects which case get() runs; valid values are 0 through 76, one per case.
     */
    public final int switchId;

    /**
     * Stores both values without checking them, so an out-of-range switchId is only reported when
     * get() is first called.
     */
    public ServiceFactory(AppComponent component, int switchId) {
        this.component = component;
        this.switchId = switchId;
    }

    /**
     * Returns a newly built object for this provider's switchId, typed as Object, so callers cast
     * it back to the expected type. Dependencies are resolved inside the case, so one call can
     * trigger many nested get() calls. For example, case 5 calls accountApi.get() and
     * accountDao.get(), which can reach the RestClient and the EventDatabase. Any exception thrown
     * while building a dependency propagates straight out of this call.
     */
    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        int swId = this.switchId;
        // Each case ends in a return or a throw, so no case falls through into the next.
        switch (swId) {
            // Builds the JSON converter shared by the HTTP stack (cases 7 and 52), the database
            // type converters (case 10) and EventRepository (case 30).
            case 0:
                // Factories, plain adapters and per-type adapters are all registered on this
                // builder before it is wrapped at the end of the case.
                JsonBuilder jsonConverter = new JsonBuilder(1);
                jsonConverter.addFactory(new CustomAdapterFactory());
                jsonConverter.addAdapter(new LocalDateAdapter());
                jsonConverter.addAdapter(new ZonedDateTimeAdapter());
                jsonConverter.addAdapter(new DurationAdapter());
                jsonConverter.addFactory(new ModelAdapterFactory());
                jsonConverter.addAdapter(new CountryAdapter());
                jsonConverter.addAdapter(new OnboardingPartAdapter());
                // Icon is the one enum here given a null fallback; every other enum below falls
                // back to a named constant such as Sport.UNKNOWN or RankingStatus.UNOFFICIAL.
                jsonConverter.addTypeAdapter(Icon.class, EnumAdapter.create(Icon.class).withFallback(null).nullSafe());
                // Each enum adapter is wrapped with nullSafe(), so a JSON null is handled by the
                // wrapper instead of the enum adapter itself.
                jsonConverter.addTypeAdapter(Sport.class, EnumAdapter.create(Sport.class).withFallback(Sport.UNKNOWN).nullSafe());
                jsonConverter.addTypeAdapter(DynamicOverlayType.class, EnumAdapter.create(DynamicOverlayType.class).withFallback(DynamicOverlayType.TRACX).nullSafe());
                jsonConverter.addTypeAdapter(nu.veldezo.event_core.data.model.TimingLoopType.class, EnumAdapter.create(TimingLoopType.class).withFallback(TimingLoopType.SPLIT).nullSafe());
                jsonConverter.addTypeAdapter(PassingTriggerType.class, EnumAdapter.create(PassingTriggerType.class).withFallback(PassingTriggerType.TIMELINE).nullSafe());
                jsonConverter.addTypeAdapter(Feature.class, EnumAdapter.create(Feature.class).withFallback(Feature.UNKNOWN).nullSafe());
                jsonConverter.addTypeAdapter(RankingStatus.class, EnumAdapter.create(RankingStatus.class).withFallback(RankingStatus.UNOFFICIAL).nullSafe());
                // java.util.Date gets its own null-safe adapter, registered separately from the
                // java.time adapters added above.
                jsonConverter.addTypeAdapter(Date.class, new StandardAdapter(9).nullSafe());
                // Wraps the configured builder, so adapters must be registered before this line to
                // be part of the result.
                return new JsonConverter(jsonConverter);
            case 1:
                // Created with no arguments; case 8 later reads its id field to decide whether a
                // ConfigInterceptor is installed.
                return new ConfigBridge();
            case 2:
                // Plain instance; case 8 installs it as the OkHttp event listener.
                return new BugsnagPlugin();
            case 3:
                // Touches the companion so the class is initialized first.
                Object companion = BillingLifecycle.Companion;
                // Resolves the Application from the module's context through AppPreferences; cases
                // 4, 8 and 10 resolve it the same way.
                Application application10 = AppPreferences.getApplication(appComponent.appModule.context);
                // The Application passed to Preconditions.checkNotNullFromProvides is the same object then handed to the
                // BillingLifecycle constructor.
                Preconditions.checkNotNullFromProvides(application10);
                // Used by BillingRepository in case 73, which receives it through the component's
                // billingLifecycle provider.
                return new BillingLifecycle(application10);
            case 4:
                // This case follows the same sequence as case 3: resolve the Application, pass it
                // to Preconditions.checkNotNullFromProvides, then use it.
                Application application9 = AppPreferences.getApplication(appComponent.appModule.context);
                Preconditions.checkNotNullFromProvides(application9);
                // Takes the Firebase Analytics instance for this Application, and the Analytics
                // wrapper built from it is handed to ProfileRepository in case 11.
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application9);
                // The label string names the checked expression, which is the result of
                // getInstance.
                NullChecks.checkExpressionNotNull("getInstance(...)", instance);
                return new Analytics(instance);
            case 5:
                // Gets the account API and the account DAO from their providers, which are built
                // by cases 6 and 9 when those providers route to this class.
                return new AccountRepository((AccountApi) appComponent.accountApi.get(), (AccountDao) appComponent.accountDao.get());
            case 6:
                // Every API case follows this shape: fetch the RestClient, check it, create the
                // interface, check the result and cast it. Most API cases use the main retrofit
                // provider; GpsApi in case 51 uses gpsRetrofit.
                RestClient retrofit3 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit3);
                // In Retrofit, create returns a proxy that implements AccountApi and turns each
                // interface method call into an HTTP request.
                Object createService = retrofit3.create(AccountApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService);
                return (AccountApi) createService;
            case 7:
                // Main REST client: the OkHttpClient and JSON converter come from their providers,
                // and both are checked before the builder uses them.
                OkHttpClient okHttpClient = (OkHttpClient) appComponent.okHttpClient.get();
                JsonConverter jsonConverter2 = (JsonConverter) appComponent.jsonConverter.get();
                NullChecks.checkParameterNotNull("client", okHttpClient);
                NullChecks.checkParameterNotNull("moshi", jsonConverter2);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.client(okHttpClient);
                // Retrofit asks converter factories in the order they were added and uses the
                // first that handles a type, so ResponseConverterFactory wins over
                // CustomConverterFactory, and both win over the plain JSON factory added last.
                // Reordering these lines changes how bodies are converted.
                retrofitBuilder.addConverterFactory(new ResponseConverterFactory(jsonConverter2));
                retrofitBuilder.addConverterFactory(new CustomConverterFactory(jsonConverter2));
                JsonConverterFactory converterFactory = JsonConverterFactory.create(jsonConverter2);
                retrofitBuilder.addConverterFactory(converterFactory);
                // Relative endpoint paths in the API interfaces resolve against this host; case 52
                // uses ApiHosts.gps() instead.
                retrofitBuilder.baseUrl(ApiHosts.api());
                // Retrofit's build() throws if no base URL was set, which is why baseUrl is called
                // before build.
                return new RestClient(retrofitBuilder.build());
            case 8:
                // Resolves the Application and checks it, but the result is not kept; the client
                // below is built from the ConfigBridge and BugsnagPlugin only.
                Preconditions.checkNotNullFromProvides(AppPreferences.getApplication(appComponent.appModule.context));
                ConfigBridge configBridge = (ConfigBridge) appComponent.configBridge.get();
                BugsnagPlugin bugsnagPlugin = (BugsnagPlugin) appComponent.bugsnagPlugin.get();
                NullChecks.checkParameterNotNull("configBridge", configBridge);
                NullChecks.checkParameterNotNull("bugsnagPlugin", bugsnagPlugin);
                // OkHttp runs application interceptors in the order added: session first, then the
                // optional config interceptor, then ExtraInterceptor, each seeing the request as
                // changed by the ones before it.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(new SessionInterceptor());
                // The ConfigInterceptor is added only when the bridge has an id. For example, an
                // id of 42 gives new ConfigInterceptor(42L) between the session and extra
                // interceptors, while a null id leaves just those two. longValue() drops any
                // fraction, so a Double 3.7 becomes 3.
                Number number2 = configBridge.id;
                if (number2 != null) {
                    long longValue2 = number2.longValue();
                    clientBuilder.addInterceptor(new ConfigInterceptor(longValue2));
                }
                clientBuilder.addInterceptor(new ExtraInterceptor());
                // OkHttp calls the authenticator when a response comes back 401, letting
                // SessionAuthenticator supply a retried request or give up.
                clientBuilder.authenticator(new SessionAuthenticator());
                // Touches the utility class so it is initialized first.
                byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                // The BugsnagPlugin receives OkHttp's call lifecycle events for every request made
                // with this client.
                clientBuilder.eventListener(bugsnagPlugin);
                return clientBuilder.build();
            case 9:
                // Account DAO from the shared EventDatabase.
                EventDatabase eventDatabase6 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase6);
                // Every DAO case follows this shape: fetch the database, check it, read the DAO,
                // pass it to Preconditions.checkNotNullFromProvides and return the same object.
                AccountDao accountDao = eventDatabase6.accountDao();
                Preconditions.checkNotNullFromProvides(accountDao);
                return accountDao;
            case 10:
                // Creates the on-disk database file "database_event.db" for EventDatabase, using
                // the same JsonConverter as the HTTP stack for its stored-value conversions.
                Application application8 = AppPreferences.getApplication(appComponent.appModule.context);
                Preconditions.checkNotNullFromProvides(application8);
                JsonConverter jsonConverter3 = (JsonConverter) appComponent.jsonConverter.get();
                NullChecks.checkParameterNotNull("moshi", jsonConverter3);
                // The builder is obtained first so its typeConverters list can be filled before
                // build().
                DatabaseBuilder database = DatabaseFactory.databaseBuilder(application8, EventDatabase.class, "database_event.db");
                ArrayList typeConverters = database.typeConverters;
                // Both converter sets share one JsonConverter, so a column type both can handle is
                // read back with the adapters it was written with.
                typeConverters.add(new JsonConverters(jsonConverter3));
                typeConverters.add(new StorageTypeConverters(jsonConverter3));
                // Both flags are set on the builder before build(), so they must stay above the
                // build call to affect the returned database.
                database.requireMigration = false;
                // With this flag set, opening a file written by a newer schema version is allowed
                // to drop and recreate the data rather than fail.
                database.allowDestructiveMigrationOnDowngrade = true;
                return (EventDatabase) database.build();
            case 11:
                // ProfileRepository takes the most inputs of any case: its API, three DAOs
                // (profile, participant and settings) and the Analytics wrapper from case 4.
                return new ProfileRepository(
                        (ProfileApi) appComponent.profileApi.get(),
                        (ProfileDao) appComponent.profileDao.get(),
                        (ParticipantDao) appComponent.participantDao.get(),
                        (SettingsDao) appComponent.settingsDao.get(),
                        (Analytics) appComponent.analytics.get()
                );
            case 12:
                RestClient retrofit2 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit2);
                // Same shape as case 6, creating the profile API from the main RestClient.
                Object createService2 = retrofit2.create(ProfileApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService2);
                return (ProfileApi) createService2;
            case 13:
                EventDatabase eventDatabase5 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase5);
                ProfileDao profileDao = eventDatabase5.profileDao();
                Preconditions.checkNotNullFromProvides(profileDao);
                return profileDao;
            case 14:
                EventDatabase eventDatabase4 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase4);
                ParticipantDao participantDao = eventDatabase4.participantDao();
                Preconditions.checkNotNullFromProvides(participantDao);
                return participantDao;
            case 15:
                EventDatabase eventDatabase3 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase3);
                SettingsDao settingsDao2 = eventDatabase3.settingsDao();
                Preconditions.checkNotNullFromProvides(settingsDao2);
                return settingsDao2;
            case 16:
                // ParticipantRepository combines the event API with four DAOs, including the live
                // passing DAO also used by TimelineRepository in case 48.
                return new ParticipantRepository(
                        (EventApi) appComponent.eventApi.get(),
                        (ParticipantDao) appComponent.participantDao.get(),
                        (ParticipantSplitsDao) appComponent.participantSplitsDao.get(),
                        (ParticipantMellaRelStatsDao) appComponent.participantMellaRelStatsDao.get(),
                        (LivePassingDao) appComponent.livePassingDao.get()
                );
            case 17:
                RestClient retrofit = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit);
                Object createService3 = retrofit.create(EventApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService3);
                return (EventApi) createService3;
            case 18:
                EventDatabase eventDatabase2 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase2);
                ParticipantSplitsDao participantSplitsDao = eventDatabase2.participantSplitsDao();
                Preconditions.checkNotNullFromProvides(participantSplitsDao);
                return participantSplitsDao;
            case 19:
                EventDatabase eventDatabase = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase);
                ParticipantMellaRelStatsDao participantMellaRelStatsDao2 = eventDatabase.participantMellaRelStatsDao();
                Preconditions.checkNotNullFromProvides(participantMellaRelStatsDao2);
                return participantMellaRelStatsDao2;
            case 20:
                EventDatabase eventDatabase7 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase7);
                LivePassingDao livePassingDao2 = eventDatabase7.livePassingDao();
                Preconditions.checkNotNullFromProvides(livePassingDao2);
                return livePassingDao2;
            case 21:
                // Race data comes from the race API and two DAOs, the race DAO and the POI cache
                // DAO, both read from EventDatabase in cases 23 and 24.
                return new RaceRepository(
                        (RaceApi) appComponent.raceApi.get(),
                        (RaceDao) appComponent.raceDao.get(),
                        (PoiCacheDao) appComponent.poiCacheDao.get()
                );
            case 22:
                RestClient retrofit4 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit4);
                Object createServiceRace = retrofit4.create(RaceApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createServiceRace);
                return (RaceApi) createServiceRace;
            case 23:
                EventDatabase eventDatabase10 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase10);
                RaceDao raceDao = eventDatabase10.raceDao();
                Preconditions.checkNotNullFromProvides(raceDao);
                return raceDao;
            case 24:
                EventDatabase eventDatabase9 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase9);
                PoiCacheDao poiCacheDao = eventDatabase9.poiCacheDao();
                Preconditions.checkNotNullFromProvides(poiCacheDao);
                return poiCacheDao;
            case 25:
                // Activity repository: its API (case 26) and its DAO (case 27).
                return new ActivityRepository(
                        (ActivityApi) appComponent.activityApi.get(),
                        (ActivityDao) appComponent.activityDao.get()
                );
            case 26:
                RestClient retrofit18 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit18);
                Object createService4 = retrofit18.create(ActivityApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService4);
                return (ActivityApi) createService4;
            case 27:
                EventDatabase eventDatabase11 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase11);
                ActivityDao activityDao = eventDatabase11.activityDao();
                Preconditions.checkNotNullFromProvides(activityDao);
                return activityDao;
            case 28:
                // PassingRepository depends only on its API, with no DAO.
                return new PassingRepository(
                        (PassingApi) appComponent.passingApi.get()
                );
            case 29:
                RestClient retrofit5 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit5);
                Object createService5 = retrofit5.create(PassingApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService5);
                return (PassingApi) createService5;
            case 30:
                // EventRepository is built from the collection API and the three collection DAOs,
                // and it also takes the shared JsonConverter from case 0.
                return new EventRepository(
                        (CollectionApi) appComponent.collectionApi.get(),
                        (CollectionDao) appComponent.collectionDao.get(),
                        (CollectionItemDao) appComponent.collectionItemDao.get(),
                        (CollectionSettingsDao) appComponent.collectionSettingsDao.get(),
                        (JsonConverter) appComponent.jsonConverter.get()
                );
            case 31:
                RestClient retrofit6 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit6);
                Object createService6 = retrofit6.create(CollectionApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService6);
                return (CollectionApi) createService6;
            case 32:
                EventDatabase eventDatabase12 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase12);
                CollectionDao collectionDao = eventDatabase12.collectionDao();
                Preconditions.checkNotNullFromProvides(collectionDao);
                return collectionDao;
            case 33:
                EventDatabase eventDatabase13 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase13);
                CollectionItemDao collectionItemDao = eventDatabase13.collectionItemDao();
                Preconditions.checkNotNullFromProvides(collectionItemDao);
                return collectionItemDao;
            case 34:
                EventDatabase eventDatabase14 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase14);
                CollectionSettingsDao collectionSettingsDao = eventDatabase14.collectionSettingsDao();
                Preconditions.checkNotNullFromProvides(collectionSettingsDao);
                return collectionSettingsDao;
            case 35:
                // CacheRepository wraps only the cache DAO from case 36.
                return new CacheRepository(
                        (CacheDao) appComponent.cacheDao.get()
                );
            case 36:
                EventDatabase eventDatabase8 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase8);
                CacheDao cacheDao = eventDatabase8.cacheDao();
                Preconditions.checkNotNullFromProvides(cacheDao);
                return cacheDao;
            case 37:
                // The argument order is two DAOs first and then the API, the reverse of most
                // repositories here.
                return new FavouritesRepository(
                        (FollowersDao) appComponent.followersDao.get(),
                        (FavouritesDao) appComponent.favouritesDao.get(),
                        (FavouritesApi) appComponent.favouritesApi.get()
                );
            case 38:
                EventDatabase eventDatabase15 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase15);
                FollowersDao followersDao = eventDatabase15.followersDao();
                Preconditions.checkNotNullFromProvides(followersDao);
                return followersDao;
            case 39:
                EventDatabase eventDatabase16 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase16);
                FavouritesDao favouritesDao = eventDatabase16.favouritesDao();
                Preconditions.checkNotNullFromProvides(favouritesDao);
                return favouritesDao;
            case 40:
                RestClient retrofit7 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit7);
                Object createService7 = retrofit7.create(FavouritesApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService7);
                return (FavouritesApi) createService7;
            case 41:
                // Athlete repository: its API (case 42) and its DAO (case 43).
                return new AthleteRepository(
                        (AthleteApi) appComponent.athleteApi.get(),
                        (AthleteDao) appComponent.athleteDao.get()
                );
            case 42:
                RestClient retrofit8 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit8);
                Object createService8 = retrofit8.create(AthleteApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService8);
                return (AthleteApi) createService8;
            case 43:
                EventDatabase eventDatabase17 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase17);
                AthleteDao athleteDao = eventDatabase17.athleteDao();
                Preconditions.checkNotNullFromProvides(athleteDao);
                return athleteDao;
            case 44:
                // FollowersRepository takes only the followers API; the followers DAO from case 38
                // goes to FavouritesRepository instead.
                return new FollowersRepository(
                        (FollowersApi) appComponent.followersApi.get()
                );
            case 45:
                RestClient retrofit9 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit9);
                Object createService9 = retrofit9.create(FollowersApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService9);
                return (FollowersApi) createService9;
            case 46:
                // The value from gpsLiveTrackingSessionDao is cast to app.dao.GpsSessionDao before
                // it is passed in.
                return new GpsSessionRepository(
                        (app.dao.GpsSessionDao) appComponent.gpsLiveTrackingSessionDao.get()
                );
            case 47:
                EventDatabase eventDatabase18 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase18);
                // The database's gpsLiveTrackingSessionDao() result is declared here as
                // SponsorCategoryDaoStub, and it goes through the same Preconditions step as the
                // other DAOs.
                SponsorCategoryDaoStub gpsLiveTrackingSessionDao = eventDatabase18.gpsLiveTrackingSessionDao();
                Preconditions.checkNotNullFromProvides(gpsLiveTrackingSessionDao);
                return gpsLiveTrackingSessionDao;
            case 48:
                // TimelineRepository mixes DAOs shared with other repositories (live passing and
                // participant) with its own timeline DAO and two APIs. The GpsApi comes from the
                // separate GPS client.
                return new TimelineRepository(
                        (LivePassingDao) appComponent.livePassingDao.get(),
                        (ParticipantDao) appComponent.participantDao.get(),
                        (TimelineDao) appComponent.timelineDao.get(),
                        (TimelineApi) appComponent.timelineApi.get(),
                        (GpsApi) appComponent.gpsApi.get()
                );
            case 49:
                EventDatabase eventDatabase19 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase19);
                TimelineDao timelineDao = eventDatabase19.timelineDao();
                Preconditions.checkNotNullFromProvides(timelineDao);
                return timelineDao;
            case 50:
                RestClient retrofit19 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit19);
                Object createService19 = retrofit19.create(TimelineApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService19);
                return (TimelineApi) createService19;
            case 51:
                // Uses the gpsRetrofit provider rather than the main retrofit provider, so GpsApi
                // calls go through the client built in case 52.
                RestClient retrofit13 = (RestClient) appComponent.gpsRetrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit13);
                Object createService13 = retrofit13.create(GpsApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService13);
                return (GpsApi) createService13;
            case 52:
                OkHttpClient okHttpClient5 = (OkHttpClient) appComponent.okHttpClient.get();
                JsonConverter jsonConverter5 = (JsonConverter) appComponent.jsonConverter.get();
                NullChecks.checkParameterNotNull("client", okHttpClient5);
                NullChecks.checkParameterNotNull("moshi", jsonConverter5);
                // Reuses the main OkHttpClient, so the session, config and extra interceptors and
                // the authenticator also apply to GPS calls. Only the plain JSON converter factory
                // is registered, unlike the three factories in case 7.
                Retrofit.Builder retrofitBuilder5 = new Retrofit.Builder();
                retrofitBuilder5.client(okHttpClient5);
                JsonConverterFactory converterFactory5 = JsonConverterFactory.create(jsonConverter5);
                retrofitBuilder5.addConverterFactory(converterFactory5);
                // GPS endpoints resolve against this host instead of ApiHosts.api().
                retrofitBuilder5.baseUrl(ApiHosts.gps());
                return new RestClient(retrofitBuilder5.build());
            case 53:
                // Live timing repository is built from its API and the ConfigBridge, the same
                // bridge whose id controls the ConfigInterceptor in case 8.
                return new LiveTimingRepository(
                        (LiveTimingApi) appComponent.liveTimingApi.get(),
                        (ConfigBridge) appComponent.configBridge.get()
                );
            case 54:
                RestClient retrofit11 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit11);
                Object createService11 = retrofit11.create(LiveTimingApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService11);
                return (LiveTimingApi) createService11;
            case 55:
                // The settings DAO from case 15 is also used by ProfileRepository in case 11.
                return new UserSettingsRepository(
                        (UserSettingsApi) appComponent.userSettingsApi.get(),
                        (SettingsDao) appComponent.settingsDao.get()
                );
            case 56:
                RestClient retrofit12 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit12);
                Object createService12 = retrofit12.create(UserSettingsApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService12);
                return (UserSettingsApi) createService12;
            case 57:
                // As in case 37, the DAO comes before the API in the arguments.
                return new NotificationRepository(
                        (NotificationDao) appComponent.notificationDao.get(),
                        (NotificationApi) appComponent.notificationApi.get()
                );
            case 58:
                EventDatabase eventDatabase20 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase20);
                NotificationDao notificationDao = eventDatabase20.notificationDao();
                Preconditions.checkNotNullFromProvides(notificationDao);
                return notificationDao;
            case 59:
                RestClient retrofit10 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit10);
                Object createService10 = retrofit10.create(NotificationApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService10);
                return (NotificationApi) createService10;
            case 60:
                // RankingRepository takes the ranking API, three ranking DAOs and the participant
                // DAO shared with the profile, participant and timeline repositories.
                return new RankingRepository(
                        (RankingApi) appComponent.rankingApi.get(),
                        (RankingsDao) appComponent.rankingsDao.get(),
                        (RankingsCacheDao) appComponent.rankingsCacheDao.get(),
                        (RankingFilterDao) appComponent.rankingFilterDao.get(),
                        (ParticipantDao) appComponent.participantDao.get()
                );
            case 61:
                RestClient retrofit14 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit14);
                Object createService14 = retrofit14.create(RankingApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService14);
                return (RankingApi) createService14;
            case 62:
                EventDatabase eventDatabase21 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase21);
                RankingsDao rankingsDao = eventDatabase21.rankingsDao();
                Preconditions.checkNotNullFromProvides(rankingsDao);
                return rankingsDao;
            case 63:
                EventDatabase eventDatabase22 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase22);
                RankingsCacheDao rankingsCacheDao = eventDatabase22.rankingsCacheDao();
                Preconditions.checkNotNullFromProvides(rankingsCacheDao);
                return rankingsCacheDao;
            case 64:
                EventDatabase eventDatabase23 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase23);
                RankingFilterDao rankingFilterDao2 = eventDatabase23.rankingFilterDao();
                Preconditions.checkNotNullFromProvides(rankingFilterDao2);
                return rankingFilterDao2;
            case 65:
                // Sponsor repository: its API (case 66) and its DAO (case 67).
                return new SponsorRepository(
                        (SponsorApi) appComponent.sponsorApi.get(),
                        (SponsorDao) appComponent.sponsorDao.get()
                );
            case 66:
                RestClient retrofit15 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit15);
                Object createService15 = retrofit15.create(SponsorApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService15);
                return (SponsorApi) createService15;
            case 67:
                EventDatabase eventDatabase24 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase24);
                SponsorDao sponsorDao2 = eventDatabase24.sponsorDao();
                Preconditions.checkNotNullFromProvides(sponsorDao2);
                return sponsorDao2;
            case 68:
                // NewsletterRepository takes only its API and no DAO.
                return new NewsletterRepository(
                        (NewsletterApi) appComponent.newsletterApi.get()
                );
            case 69:
                RestClient retrofit16 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit16);
                Object createService16 = retrofit16.create(NewsletterApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService16);
                return (NewsletterApi) createService16;
            case 70:
                // Category repository: its API (case 71) and its DAO (case 72).
                return new CategoryRepository(
                        (CategoryApi) appComponent.categoryApi.get(),
                        (CategoryDao) appComponent.categoryDao.get()
                );
            case 71:
                RestClient retrofit17 = (RestClient) appComponent.retrofit.get();
                NullChecks.checkParameterNotNull("retrofit", retrofit17);
                Object createService17 = retrofit17.create(CategoryApi.class);
                NullChecks.checkExpressionNotNull("create(...)", createService17);
                return (CategoryApi) createService17;
            case 72:
                EventDatabase eventDatabase25 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase25);
                CategoryDao categoryDao = eventDatabase25.categoryDao();
                Preconditions.checkNotNullFromProvides(categoryDao);
                return categoryDao;
            case 73:
                // The only input is the BillingLifecycle built in case 3.
                return new BillingRepository((BillingLifecycle) appComponent.billingLifecycle.get());
            case 74:
                EventDatabase eventDatabase26 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase26);
                // Reads the contact DAO straight from the database instead of through a dedicated
                // provider, and passes it in along with the profile repository provider's result.
                return new ContactRepository(eventDatabase26.contactDao(), (ProfileRepository) appComponent.profileRepository.get());
            case 75:
                EventDatabase eventDatabase27 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase27);
                // Shares the race API provider with RaceRepository in case 21, while the timetable
                // DAO is read straight from the database.
                return new TimetableRepository((RaceApi) appComponent.raceApi.get(), eventDatabase27.timetableDao());
            case 76:
                EventDatabase eventDatabase28 = (EventDatabase) appComponent.database.get();
                NullChecks.checkParameterNotNull("database", eventDatabase28);
                // Creates ShortcutApi inline from the main RestClient rather than through its own
                // provider, so each call of this case creates a new API proxy.
                Object shortcutApi = ((RestClient) appComponent.retrofit.get()).create(ShortcutApi.class);
                NullChecks.checkExpressionNotNull("create(...)", shortcutApi);
                // Both DAOs come from the same EventDatabase fetched at the start of this case.
                return new ShortcutRepository((ShortcutApi) shortcutApi, eventDatabase28.shortcutListDao(), eventDatabase28.userDao());
            default:
                // Any switchId outside 0 to 76 ends here. For example, 77 throws an AssertionError
                // whose message is the number 77.
                throw new AssertionError(swId);
        }
    }
}
