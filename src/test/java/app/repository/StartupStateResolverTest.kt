/*
 * Checks StartupStateResolver, built on the graph's EventRepository and an EventConfigBridge, as
 * it decides which event the app starts with. For a stored id, loadStartupEvent must return that
 * event, select it in PreferenceHolder and apply its flags and colours. A removed event or an
 * empty first page must give StartupComplete.instance, and a delayed server must fall back to the
 * stored copy. Several tests first load an event once so that it is stored, then change the server
 * with removeEvent or setDelayMillis and load again.
 */
package app.repository

import app.bridge.EventConfigBridge
import app.cyrato.sync.StartupStateResolver
import app.dispatch2.HeaderButtonColors
import app.dispatch2.StartupComplete
import app.flags.AppFlags
import app.preferences.PreferenceHolder
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.HeaderButtonColor
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupStateResolverTest {
    private val graph = StandInGraph()
    private val resolver = StartupStateResolver(graph.eventRepository, EventConfigBridge())

    @After
    fun tearDown() = graph.close()

    @Test
    fun storedEventIsLoadedAndSelected() = runBlocking {
        val state = resolver.loadStartupEvent(101)

        assertEquals(101L, (state as StartupState.EventApp).event.id)
        assertEquals(101L, PreferenceHolder.eventId)
        assertTrue(AppFlags.isEnabled(Feature.LIVE_TRACKING))
        assertEquals("City Marathon", graph.eventRepository.getEvent(101)?.name)
    }

    @Test
    fun goneEventGivesTheDefaultStateAndForgetsTheStoredId() = runBlocking {
        resolver.loadStartupEvent(104)
        // The first load stored event 104, so after its removal on the server the second load
        // finds it gone and must also clear the stored id.
        graph.server.removeEvent(104)

        val state = resolver.loadStartupEvent(104)

        assertSame(StartupComplete.instance, state)
        assertNull(PreferenceHolder.eventId)
    }

    @Test
    fun slowServerFallsBackToTheStoredCopyOrTheDefaultState() = runBlocking {
        resolver.loadStartupEvent(102)
        // A 3500 ms delay is expected to outlast the resolver's wait, so event 102, stored by the
        // first load, must come from the local copy.
        graph.server.setDelayMillis(3500)

        assertEquals(102L, (resolver.loadStartupEvent(102) as StartupState.EventApp).event.id)
        assertSame(StartupComplete.instance, resolver.loadFirstPageEvent())
    }

    @Test
    fun withoutStoredEventTheFirstPageEventIsShown() = runBlocking {
        val state = resolver.loadFirstPageEvent()

        assertEquals(101L, (state as StartupState.EventApp).event.id)
    }

    @Test
    fun emptyFirstPageGivesTheDefaultState() = runBlocking {
        (101L..105L).forEach { graph.server.removeEvent(it) }

        // Events 101 through 105 were all removed above, so the first page the server offers is
        // empty.
        assertSame(StartupComplete.instance, resolver.loadFirstPageEvent())
    }

    @Test
    fun headerButtonsTakeTheLoadedEventsColours() = runBlocking {
        resolver.loadStartupEvent(101)
        val red = android.graphics.Color.parseColor("#C62828")
        assertEquals(red, HeaderButtonColors.headerButtonTint(HeaderButtonColor.PRIMARY).defaultColor)
        assertEquals(red, HeaderButtonColors.headerButtonTint(null).defaultColor)
        assertEquals(android.graphics.Color.parseColor("#1B5E20"), HeaderButtonColors.backgroundColor(RuntimeEnvironment.getApplication(), HeaderButtonColor.SECONDARY))
        // TRANSPARENT maps to a tint of 0, the fully transparent colour, whatever colours the
        // event brings.
        assertEquals(0, HeaderButtonColors.headerButtonTint(HeaderButtonColor.TRANSPARENT).defaultColor)

        // An event without colours brings back the app's own.
        resolver.loadStartupEvent(102)
        assertEquals(AppFlags.DEFAULT_PRIMARY_COLOR, HeaderButtonColors.headerButtonTint(HeaderButtonColor.DEFAULT).defaultColor)
    }
}
