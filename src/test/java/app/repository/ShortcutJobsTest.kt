/*
 * Checks the shortcut jobs for event 101 against the server's default seed.
 * ShortcutListContinuation must return only the published shortcuts, in order, and store exactly
 * that list in shortcutDao. ShortcutRemovalContinuation must fetch one shortcut by id and keep it
 * in userDao, and it must fail with HTTP 404 for the unpublished one.
 */
package app.repository

import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Shortcut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ShortcutJobsTest {
    private val graph = StandInGraph()
    private val shortcuts = graph.component.shortcutRepository.get() as ShortcutRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun publishedShortcutsAreFetchedInOrderAndStored() = runBlocking {
        app.preferences.PreferenceHolder.eventId = 101
        // The third shortcut of the event is published in 2099: it is left out, and cannot be fetched alone.
        val list = ShortcutListContinuation(shortcuts, 101).run()
        assertEquals(listOf("Parking", "Results"), list.map { (it as Shortcut).title })
        assertEquals(list, shortcuts.shortcutDao.getShortcuts(101)!!.items)

        assertEquals("Parking", ShortcutRemovalContinuation(shortcuts, 802).run().title)
        assertEquals("Where to park", shortcuts.userDao.getShortcut(802)!!.description)
        val unpublished = runCatching { ShortcutRemovalContinuation(shortcuts, 803).run() }.exceptionOrNull()
        assertEquals(404, (unpublished as HttpException).code())
    }
}
