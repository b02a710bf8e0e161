/*
 * Field injection for UserApiFacade: a stored provider supplies a CloserApiClient whenever
 * injectMembers is called, and the static injectCloserApiClient performs the actual assignment.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserApiFacade_MembersInjector implements MembersInjector<UserApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public UserApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<UserApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new UserApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(UserApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(UserApiFacade instance,
      CloserApiClient closerApiClient) {
    // Requires a field reachable from this package; it replaces any existing client and accepts
    // null.
    instance.closerApiClient = closerApiClient;
  }
}
