/*
 * Gives ShopProductApiFacade its CloserApiClient by field assignment; the injector owns a provider
 * and resolves it on every injectMembers call before delegating to injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopProductApiFacade_MembersInjector implements MembersInjector<ShopProductApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ShopProductApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ShopProductApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ShopProductApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ShopProductApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ShopProductApiFacade instance,
      CloserApiClient closerApiClient) {
    // Usable on its own to set a specific client, bypassing the provider; it overwrites any client
    // already in the field.
    instance.closerApiClient = closerApiClient;
  }
}
