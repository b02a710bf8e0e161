/*
 * Builds the application's dependency graph against an ApiStandIn server for one test. The server
 * starts on port 0, so a free port is used. Its API and GPS base URLs go into system properties,
 * and only then is the Hilt component taken from the Robolectric application. Tests take
 * repositories from the component and drive main-looper work with waitFor. They must call close
 * after each test to stop the server and clear both properties.
 */
package app.repository

import app.config.ApiHosts
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import stubserver.ApiStandIn

/** The application's graph (as ServiceFactory builds it), pointed at a stand-in server started on a free port. */
class StandInGraph {
    val server: ApiStandIn = ApiStandIn(ApiStandIn.defaultSeed()).start(0)
    val component: AppComponent

    init {
        System.setProperty(ApiHosts.API_PROPERTY, server.apiUrl())
        System.setProperty(ApiHosts.GPS_PROPERTY, server.gpsUrl())
        component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    val eventRepository get() = component.eventRepository.get() as EventRepository
    val participantRepository get() = component.participantRepository.get() as ParticipantRepository
    val profileRepository get() = component.profileRepository.get() as ProfileRepository
    val passingRepository get() = component.passingRepository.get() as PassingRepository
    val gpsSessionRepository get() = component.gpsSessionRepository.get() as GpsSessionRepository
    val timelineRepository get() = component.timelineRepository.get() as TimelineRepository
    val sponsorRepository get() = component.sponsorRepository.get() as SponsorRepository

    /** Runs the main looper's work until [done] holds, or 10 s have passed. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling runs only the tasks already posted, and the 10 ms sleep lets background
            // threads post more before done is checked again.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun close() {
        server.stop()
        System.clearProperty(ApiHosts.API_PROPERTY)
        System.clearProperty(ApiHosts.GPS_PROPERTY)
    }
}
