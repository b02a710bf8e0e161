package com.garnoro.close.api;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * Holds only a static helper, and each call wraps its handlers in a fresh callback.
 */
public final class CloserApiCallbackBinder {
  // Enqueues the call with a callback that routes results to the success and error handlers.
  public static void bindCallback(Function1 success,
      Function1 error, Call flow) {
    // A new callback per call keeps each request's handlers separate.
    flow.enqueue(new CloserApiCallback<>(success, error));
  }
}
