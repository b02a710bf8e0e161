/*
 * Sets the closerApiClient field on PaymentApiFacade instances, either from the stored provider
 * via injectMembers or from a caller-supplied client via the static injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentApiFacade_MembersInjector implements MembersInjector<PaymentApiFacade> {
  // Held for the injector's lifetime; get is called once per injected instance, never in the
  // constructor.
  private final Provider<CloserApiClient> closerApiClientProvider;

  public PaymentApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<PaymentApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new PaymentApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(PaymentApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(PaymentApiFacade instance,
      CloserApiClient closerApiClient) {
    // Neither argument is checked; a null instance throws NullPointerException here.
    instance.closerApiClient = closerApiClient;
  }
}
