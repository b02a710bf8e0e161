/*
 * Builds the app-level services, API facades, config values and the database that the channel
 * graph needs, one kind per id: get() switches on the id fixed at construction and reads the
 * Application or config from the shared AppModule. Most branches create a new object on each call;
 * the database branch instead keeps a single process-wide CloseDatabase built lazily under a lock.
 * Branch 22 reaches back into the graph held by CloseChannelController, so it only works once that
 * graph has been set up.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import com.garnoro.close.api.CloserApiClient;
import com.garnoro.close.api.facade.ChatApiFacade;
import com.garnoro.close.api.facade.ChatMessageApiFacade;
import com.garnoro.close.api.facade.ImageApiFacade;
import com.garnoro.close.api.facade.OnboardingApiFacade;
import com.garnoro.close.api.facade.PaymentApiFacade;
import com.garnoro.close.api.facade.PhotoFilterApiFacade;
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;
import com.garnoro.close.api.facade.SurveyApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade;
import com.garnoro.close.api.facade.UserApiFacade;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.sa.api.SmartAccessApiClient;
import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;
import com.thecloseapp.close.channel.sdk.CloseChannelConfig;
import com.thecloseapp.close.channel.sdk.CloseChannelController;

import com.squareup.moshi.Moshi;

import java.util.Date;

import px.f_2;

import app.chat.internal.ConfigRepository;
import app.database.DatabaseFactory;
import app.deps.ChannelDependencies;
import app.services.AppService;
import app.tracking.Tracker;

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ServiceProvider implements dagger.internal.b_2 {
    /**
     * Fixed per instance; ids 0 to 22 have their own branch and any other value falls to the
     * default branch.
     */
    public final int id;
    public final AppModule module;

    public ServiceProvider(AppModule appModule, int i) {
        this.id = i;
        this.module = appModule;
    }

    /**
     * Returns Object, so the caller's cast decides the type; nothing is cached here, so each call
     * to a creating branch yields a new instance.
     */
    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // getClass() only forces a NullPointerException when the module is null; the
                // facade itself is built with no arguments.
                module.getClass();
                return new OnboardingApiFacade();
            case 1:
                module.getClass();
                return new AppService();
            case 2:
                Application application = module.application;
                // Throws if the module holds a null Application, so dependents never receive null.
                Preconditions.checkNotNullFromProvides(application);
                return application;
            case 3:
                // Called with the application context rather than the Application itself; the
                // expression check that follows throws if the call returned null.
                SharedPreferences sharedPreferences = f_2.t(module.application.getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferen\u2026ation.applicationContext)");
                return sharedPreferences;
            case 4:
                module.getClass();
                return new ChatApiFacade();
            case 5:
                module.getClass();
                return new ShopProductApiFacade();
            case 6:
                module.getClass();
                return new ChatMessageApiFacade();
            case 7:
                module.getClass();
                return new ShowApiFacade();
            case 8:
                module.getClass();
                return new SmartAccessApiClient();
            case 9:
                CloseChannelConfig closeChannelConfig = module.config;
                Preconditions.checkNotNullFromProvides(closeChannelConfig);
                return closeChannelConfig;
            case 10:
                module.getClass();
                return new SmartAccessApiFacade();
            case 11:
                CloseChannelConfig closeChannelConfig2 = module.config;
                // Each call creates a new API client bound to the module's config.
                return new CloserApiClient(closeChannelConfig2);
            case 12:
                module.getClass();
                return new SurveyApiFacade();
            case 13:
                Context applicationContext = module.application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                return applicationContext;
            case 14:
                AppModule appModule = module;
                appModule.getClass();
                DatabaseFactory databaseFactory = CloseDatabase.Companion;
                Context applicationContext2 = appModule.application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "application.applicationContext");
                // Double-checked initialisation: the unlocked read skips the lock once the
                // database exists, and the second read inside the lock stops two threads that both
                // saw null from building two databases, since only the first to take the lock
                // builds and stores it.
                CloseDatabase closeDatabase = CloseDatabase.instance;
                if (closeDatabase == null) {
                    synchronized (databaseFactory) {
                        closeDatabase = CloseDatabase.instance;
                        if (closeDatabase == null) {
                            closeDatabase = DatabaseFactory.build(applicationContext2);
                            CloseDatabase.instance = closeDatabase;
                        }
                    }
                }
                return closeDatabase;
            case 15:
                module.getClass();
                return new TimetableApiFacade();
            case 16:
                module.getClass();
                return new ImageApiFacade();
            case 17:
                Context applicationContext3 = module.application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "application.applicationContext");
                return new Tracker(applicationContext3);
            case 18:
                module.getClass();
                return new UserApiFacade();
            case 19:
                module.getClass();
                // Moshi tries adapters in the order they are added, so the RFC 3339 Date adapter
                // is consulted before the Kotlin reflection factory; nullSafe turns a JSON null
                // into a null Date instead of passing it to the adapter.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
                builder.add(new KotlinJsonAdapterFactory());
                return builder.build();
            case 20:
                module.getClass();
                return new PaymentApiFacade();
            case 21:
                module.getClass();
                return new PhotoFilterApiFacade();
            case 22:
                module.getClass();
                ChannelDependencies dependencies = new ChannelDependencies();
                // Requires a ChannelComponent graph already stored in the controller, or the cast
                // or the provider reads that follow fail. Each call builds new chat and show
                // repositories from it, while config and tracker come from the graph's providers.
                ChannelComponent graph$close_channel_release = (ChannelComponent) CloseChannelController.Companion.getGraph$close_channel_release();
                dependencies.configRepository = (ConfigRepository) graph$close_channel_release.configProvider.get();
                dependencies.chatRepository = graph$close_channel_release.createChatRepository();
                dependencies.showRepository = graph$close_channel_release.createShowRepository();
                dependencies.tracker = (Tracker) graph$close_channel_release.trackerProvider.get();
                return dependencies;
            // Ids 23 and above, and negative ids, land here and get a new purchased item
            // collection facade.
            default:
                module.getClass();
                return new PurchasedItemCollectionApiFacade();
        }
    }
}
