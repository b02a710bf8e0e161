package com.garnoro.close.api;

import dm.OneArgFunction;

import vx.ApiCall;

/**
 * Holds only a static helper, and each call wraps its handlers in a fresh callback.
 */
public final class CloserApiCallbackBinder {
  // Enqueues the call with a callback that routes results to the success and error handlers.
  public static void bindCallback(OneArgFunction success,
      OneArgFunction error, ApiCall flow) {
    // A new callback per call keeps each request's handlers separate.
    flow.enqueue(new CloserApiCallback<>(success, error));
  }
}
