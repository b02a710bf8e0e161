/*
 * Supplies an OnboardingApiFacade with its CloserApiClient: the injector keeps a provider, and
 * each injectMembers call takes one client from it and stores it through injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingApiFacade_MembersInjector implements MembersInjector<OnboardingApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public OnboardingApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<OnboardingApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new OnboardingApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(OnboardingApiFacade instance) {
    // Calling this twice on one instance replaces the field with whatever the provider returns the
    // second time.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(OnboardingApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
