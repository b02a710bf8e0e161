/*
 * Injects the closerApiClient field of ShowApiFacade from a provider held by the injector, with a
 * static setter that both injectMembers and outside callers can use.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowApiFacade_MembersInjector implements MembersInjector<ShowApiFacade> {
  // Final and set only by the constructor, so one injector always draws from the same provider.
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ShowApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ShowApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ShowApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ShowApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ShowApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
