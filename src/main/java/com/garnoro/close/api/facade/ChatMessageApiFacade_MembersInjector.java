/*
 * Injects a CloserApiClient into a ChatMessageApiFacade after construction; create and the
 * constructor only store the provider, and nothing is fetched from it until injectMembers runs.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMessageApiFacade_MembersInjector implements MembersInjector<ChatMessageApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ChatMessageApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ChatMessageApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ChatMessageApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ChatMessageApiFacade instance) {
    // Asks the provider for a client at each injection and delegates to the static setter, so both
    // paths assign the field the same way.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ChatMessageApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
