/*
 * Populates the closerApiClient field of TimetableApiFacade: the constructor or create stores a
 * provider, and injectMembers later takes a client from it and assigns it through
 * injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimetableApiFacade_MembersInjector implements MembersInjector<TimetableApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public TimetableApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<TimetableApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new TimetableApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(TimetableApiFacade instance) {
    // Each call pulls from the provider again, so injecting one facade twice may leave it holding
    // a different client.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(TimetableApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
