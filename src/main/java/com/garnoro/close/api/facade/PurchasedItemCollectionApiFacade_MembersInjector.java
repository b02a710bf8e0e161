/*
 * Wires a CloserApiClient into PurchasedItemCollectionApiFacade after it exists: create wraps the
 * provider, injectMembers fetches one client from it, and the static setter writes that client
 * into the facade's field.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasedItemCollectionApiFacade_MembersInjector implements MembersInjector<PurchasedItemCollectionApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public PurchasedItemCollectionApiFacade_MembersInjector(
      Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<PurchasedItemCollectionApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new PurchasedItemCollectionApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(PurchasedItemCollectionApiFacade instance) {
    // The provider is read at this point, not when the injector is created, so each instance gets
    // whatever the provider yields at injection time.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(PurchasedItemCollectionApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
