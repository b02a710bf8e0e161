/*
 * Fetches a timetable by its uuid in a blocking call; failures surface as CloserApiException.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import entities.Timetable

/** Timetable cards. */
class TimetableApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getTimetable(uuid: String): Timetable = closerApiClient.execute(closerApiClient.api.getTimetable(uuid))
}
