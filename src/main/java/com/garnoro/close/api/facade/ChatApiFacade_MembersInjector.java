/*
 * Fills the closerApiClient field of a ChatApiFacade: injectMembers pulls a client from the held
 * provider on each call and hands it to the static setter, which can also be called directly with
 * a ready client.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatApiFacade_MembersInjector implements MembersInjector<ChatApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ChatApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ChatApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ChatApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ChatApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ChatApiFacade instance,
      CloserApiClient closerApiClient) {
    // Plain field write with no null check, so a null client is stored as is.
    instance.closerApiClient = closerApiClient;
  }
}
