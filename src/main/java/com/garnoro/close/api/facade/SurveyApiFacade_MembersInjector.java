/*
 * Sets a SurveyApiFacade's CloserApiClient after construction, fetching the client from the held
 * provider each time injectMembers runs and writing it via the static helper.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyApiFacade_MembersInjector implements MembersInjector<SurveyApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public SurveyApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<SurveyApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new SurveyApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(SurveyApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(SurveyApiFacade instance,
      CloserApiClient closerApiClient) {
    // No null checks: a null instance throws here, while a null client is simply stored.
    instance.closerApiClient = closerApiClient;
  }
}
