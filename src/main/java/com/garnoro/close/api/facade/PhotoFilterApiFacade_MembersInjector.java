/*
 * Performs field injection of a CloserApiClient into PhotoFilterApiFacade, deferring the provider
 * lookup until injectMembers so the client is resolved per instance rather than when the injector
 * is built.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoFilterApiFacade_MembersInjector implements MembersInjector<PhotoFilterApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public PhotoFilterApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<PhotoFilterApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new PhotoFilterApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(PhotoFilterApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(PhotoFilterApiFacade instance,
      CloserApiClient closerApiClient) {
    // Direct assignment to the facade's field; a null client is stored without complaint.
    instance.closerApiClient = closerApiClient;
  }
}
