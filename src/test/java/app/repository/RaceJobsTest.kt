/*
 * Checks the race and timetable jobs of the repositories built by StandInGraph, against the
 * ApiStandIn server's default seed, in one ordered test. Each job's result is compared with what
 * the matching flow or DAO reads back afterwards, so a job that returns data without storing it
 * fails here. The repositories come from the graph's providers and are cast to their concrete
 * types so the test can reach members such as timetableDao.
 */
package app.repository

import app.di2.AppComponent
import app.preferences.PreferenceHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class RaceJobsTest {
    private val graph = StandInGraph()
    private val races = graph.component.raceRepository.get() as RaceRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun racesByEventKeyRaceDetailPoisAndTimetable() = runBlocking {
        assertEquals(listOf(201L, 202L), races.RaceSync(101, "city-marathon-2020", true).map { it.id })
        assertEquals(listOf(201L, 202L), races.observeRaces().first().map { it.id })
        // A key the server does not pair with event 101 must surface as an HttpException with code
        // 404, not as an empty list.
        val wrongKey = runCatching { races.RaceSync(101, "night-run", true) }.exceptionOrNull()
        assertEquals(404, (wrongKey as HttpException).code())

        assertEquals("Tour 120K", RaceFetchLambda(races, 203)().name)
        assertEquals("Tour 120K", races.getRaceFlow(203).first()!!.name)

        assertEquals(2, PoiCacheLambda(races, 101)().size)
        PreferenceHolder.eventId = 101
        assertEquals(listOf("Water station", "First aid"), races.observePoiCache(0).first()!!.pois.map { it.name })

        val timetables = graph.component.timetableRepository.get() as TimetableRepository
        assertEquals(3, SnapshotSaveLambda(timetables, 201)().size)
        assertEquals(3, timetables.timetableDao.getTimetable(201)!!.items.size)
    }
}
