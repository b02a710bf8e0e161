package app.repository

import app.config.ApiHosts
import app.di2.AppComponent
import app.di2.AppModule
import org.robolectric.RuntimeEnvironment
import stubserver.ApiStandIn

/** The app graph as ServiceFactory builds it, pointed at a stand-in server started on a free port. */
class StandInGraph {
    val server: ApiStandIn = ApiStandIn(ApiStandIn.defaultSeed()).start(0)
    val component: AppComponent

    init {
        System.setProperty(ApiHosts.API_PROPERTY, server.apiUrl())
        System.setProperty(ApiHosts.GPS_PROPERTY, server.gpsUrl())
        component = AppComponent(AppModule(RuntimeEnvironment.getApplication()))
    }

    val eventRepository get() = component.eventRepository.get() as EventRepository
    val participantRepository get() = component.participantRepository.get() as ParticipantRepository
    val profileRepository get() = component.profileRepository.get() as ProfileRepository
    val passingRepository get() = component.passingRepository.get() as PassingRepository
    val gpsSessionRepository get() = component.gpsSessionRepository.get() as GpsSessionRepository
    val timelineRepository get() = component.timelineRepository.get() as TimelineRepository
    val sponsorRepository get() = component.sponsorRepository.get() as SponsorRepository

    fun close() {
        server.stop()
        System.clearProperty(ApiHosts.API_PROPERTY)
        System.clearProperty(ApiHosts.GPS_PROPERTY)
    }
}
