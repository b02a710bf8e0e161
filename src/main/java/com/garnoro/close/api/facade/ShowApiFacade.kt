/*
 * Fetches one show by id in a blocking call through the assigned client.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import entities.Show

/** Shows (events) of chats. */
class ShowApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getShow(showId: Long): Show = closerApiClient.execute(closerApiClient.api.getShow(showId))
}
