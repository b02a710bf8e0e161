/*
 * Builds one of two objects, chosen by the constructor that was used. The six-argument constructor
 * sets mode 1, and get() then returns a ProfileManager. The five-argument constructor sets mode 0,
 * and get() then returns an ApplicationService. Both modes share the same six provider fields, and
 * what each field supplies depends on the mode, so the casts in get() tell you what a field holds,
 * not its name. Every get() call resolves the providers again and builds a new object.
 */
package app.chat.internal;

import android.app.Application;

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;

import app.profile.ProfileManager;

public final class ApplicationServiceFactory implements dagger.internal.b_2 {
  // 0 builds the smart access service, 1 the profile manager
  public final int mode;
  public final nl.a contextProvider;
  public final nl.a databaseProvider;
  public final nl.a chatRepositoryProvider;
  public final nl.a storeProvider;
  public final nl.a dependencyProvider;
  public final nl.a apiFacadeProvider;

  public ApplicationServiceFactory(nl.a applicationProvider, nl.a appUserServiceProvider,
      RefreshRequestProvider refreshRequestProvider, ChatApiProvider chatApiProvider,
      dagger.internal.c_2 queueStoreProvider, SaveProfileProvider saveProfileProvider) {
    this.mode = 1;
    this.contextProvider = applicationProvider;
    this.databaseProvider = appUserServiceProvider;
    this.chatRepositoryProvider = refreshRequestProvider;
    this.storeProvider = chatApiProvider;
    this.dependencyProvider = queueStoreProvider;
    this.apiFacadeProvider = saveProfileProvider;
  }

  @Override
  public final Object get() {
    // The switch tests only 0; mode 1, or any other value, falls to the default branch and builds
    // the ProfileManager.
    switch (mode) {
      default -> {
        Application application = (Application) contextProvider.get();
        AppUserService appUserService = (AppUserService) databaseProvider.get();
        RefreshRequest refreshRequest = (RefreshRequest) chatRepositoryProvider.get();
        ChatStore chatStore = (ChatStore) storeProvider.get();
        QueueStore queueStore = (QueueStore) dependencyProvider.get();
        SaveProfileContinuation saveProfileContinuation = (SaveProfileContinuation) apiFacadeProvider.get();
        return new ProfileManager(application, appUserService, refreshRequest, chatStore, queueStore,
            saveProfileContinuation);
      }
      // In mode 0 every provider moves one role along compared with mode 1. For example,
      // contextProvider yields the AppUserService, databaseProvider the RefreshRequest, and
      // chatRepositoryProvider the SmartAccessRepository.
      case 0 -> {
        AppUserService appUserService = (AppUserService) contextProvider.get();
        RefreshRequest refreshRequest = (RefreshRequest) databaseProvider.get();
        SmartAccessRepository smartAccessRepository = (SmartAccessRepository) chatRepositoryProvider.get();
        ChatStore chatStore = (ChatStore) storeProvider.get();
        SmartAccessStore smartAccessStore = (SmartAccessStore) dependencyProvider.get();
        SmartAccessApiFacade apiFacade = (SmartAccessApiFacade) apiFacadeProvider.get();
        return new ApplicationService(appUserService, refreshRequest, smartAccessRepository, chatStore,
            smartAccessStore, apiFacade);
      }
    }
  }

  /**
   * There is no store parameter here. dependencyProvider is filled from a SurveyServiceFactory
   * held in a static field, and that factory's get() returns a new SmartAccessStore on every call,
   * so each ApplicationService built in this mode gets its own store.
   */
  public ApplicationServiceFactory(nl.a appUserServiceProvider,
      RefreshRequestProvider refreshRequestProvider, dagger.internal.c_2 smartAccessRepositoryProvider,
      ChatApiProvider chatApiProvider, dagger.internal.b_2 apiFacadeProvider) {
    this.mode = 0;
    SurveyServiceFactory instance = androidx.camera.core.d_2.a_2;
    this.contextProvider = appUserServiceProvider;
    this.databaseProvider = refreshRequestProvider;
    this.chatRepositoryProvider = smartAccessRepositoryProvider;
    this.storeProvider = chatApiProvider;
    this.dependencyProvider = instance;
    this.apiFacadeProvider = apiFacadeProvider;
  }
}
