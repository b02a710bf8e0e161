/*
 * Builds an AppUserService from ten dependencies, each taken from its own stored provider. The
 * constructor only keeps the providers and resolves nothing. Each get() call asks all ten
 * providers again and returns a new AppUserService wired from whatever they give at that moment.
 */
package app.chat.internal;

import android.content.Context;

import com.garnoro.close.api.facade.UserApiFacade;

import app.chat.dao.AppUserDao;
import app.di.ServiceProvider;
import app.providers.SurveyStoreProvider;

public final class AppUserServiceFactory implements dagger.internal.b_2 {
    public final nl.a contextProvider;
    public final nl.a appUserDaoProvider;
    public final nl.a chatStoreProvider;
    public final nl.a refreshRequestProvider;
    public final nl.a sessionStoreProvider;
    public final nl.a surveyStoreProvider;
    public final nl.a imageServiceProvider;
    public final nl.a queueStoreProvider;
    public final nl.a chatRepositoryProvider;
    public final nl.a userApiFacadeProvider;

    /**
     * Each argument goes to the field in the same position: the first becomes contextProvider and
     * the last becomes userApiFacadeProvider. Declared types do not follow the field names: the
     * first ChatApiProvider feeds chatStoreProvider and the second feeds chatRepositoryProvider.
     * Swapping two arguments of the same type therefore still compiles but wires the wrong
     * dependency.
     */
    public AppUserServiceFactory(ServiceProvider serviceProvider, nl.a provider, ChatApiProvider chatApiProvider, RefreshRequestProvider refreshRequestProvider, nl.a provider2, SurveyStoreProvider surveyStoreProvider, ServiceModuleProvider serviceModuleProvider, dagger.internal.c_2 provider3, ChatApiProvider chatApiProvider2, dagger.internal.b_2 factory) {
        this.contextProvider = serviceProvider;
        this.appUserDaoProvider = provider;
        this.chatStoreProvider = chatApiProvider;
        this.refreshRequestProvider = refreshRequestProvider;
        this.sessionStoreProvider = provider2;
        this.surveyStoreProvider = surveyStoreProvider;
        this.imageServiceProvider = serviceModuleProvider;
        this.queueStoreProvider = provider3;
        this.chatRepositoryProvider = chatApiProvider2;
        this.userApiFacadeProvider = factory;
    }

    @Override
    public final Object get() {
        // Each cast must match what its provider returns. A mismatch fails here with
        // ClassCastException, not when the factory is constructed. The ten results are fetched in
        // the order AppUserService's constructor takes them.
        Context context = (Context) this.contextProvider.get();
        AppUserDao appUserDao = (AppUserDao) this.appUserDaoProvider.get();
        ChatStore chatStore = (ChatStore) this.chatStoreProvider.get();
        RefreshRequest refreshRequest = (RefreshRequest) this.refreshRequestProvider.get();
        SessionStore sessionStore = (SessionStore) this.sessionStoreProvider.get();
        SurveyStore surveyStore = (SurveyStore) this.surveyStoreProvider.get();
        ImageService imageService = (ImageService) this.imageServiceProvider.get();
        QueueStore queueStore = (QueueStore) this.queueStoreProvider.get();
        ChatRepository chatRepository = (ChatRepository) this.chatRepositoryProvider.get();
        UserApiFacade userApiFacade = (UserApiFacade) this.userApiFacadeProvider.get();
        return new AppUserService(context, appUserDao, chatStore, refreshRequest, sessionStore, surveyStore, imageService, queueStore, chatRepository, userApiFacade);
    }
}
