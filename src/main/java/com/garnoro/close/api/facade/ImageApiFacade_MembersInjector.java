/*
 * Assigns an ImageApiFacade its CloserApiClient through field injection, using a provider captured
 * at construction and read only when injectMembers is called.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageApiFacade_MembersInjector implements MembersInjector<ImageApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ImageApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ImageApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ImageApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ImageApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ImageApiFacade instance,
      CloserApiClient closerApiClient) {
    // The target field must be visible from this package for this write to compile; any earlier
    // value is overwritten.
    instance.closerApiClient = closerApiClient;
  }
}
