/*
 * Downloads a message photo's bytes; use closes the response body even when reading fails.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient

/** Photos of chat messages. */
class ImageApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getImage(messageUuid: String): ByteArray =
        closerApiClient.execute(closerApiClient.api.getImage(messageUuid)).use { it.bytes() }
}
