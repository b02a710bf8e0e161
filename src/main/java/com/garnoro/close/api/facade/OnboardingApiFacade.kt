/*
 * Sends the device description in a blocking call and returns the backend's registration; an
 * unassigned closerApiClient throws on first access.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.model.transfer.AppUserRegistration

/** Registers the app user with the chat backend. */
class OnboardingApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun registerAppUser(deviceDescription: String): AppUserRegistration =
        closerApiClient.execute(closerApiClient.api.registerAppUser(AppUserRegistration(deviceDescription)))
}
