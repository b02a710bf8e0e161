package app.repository

import app.preferences.PreferenceHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {
    private val graph = StandInGraph()
    private val repository = graph.profileRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun refusedProfileIsCreatedAnewThenUpdated() = runBlocking {
        // No session yet: the server answers 403, so a new profile is created and stored.
        val created = repository.refreshProfile()
        assertEquals(Status.SUCCESS, created.status)
        // Creating the profile also stores a session token.
        assertNotNull(PreferenceHolder.sessionToken)
        assertEquals(created.data, repository.loadProfileOnce())

        val updated = repository.setEventSettings(notitificationEnabled = false, liveActivityNotificationEnabled = true)
        // Same id: the settings update changed the existing profile rather than creating another.
        assertEquals(created.data!!.id, updated.data!!.id)
        // notitificationEnabled false shows up as generalUpdates false.
        assertEquals(false, repository.loadProfileOnce()!!.eventSettings!!.generalUpdates)
    }

    @Test
    fun settingsAndContactInfoComeFromTheServer() = runBlocking {
        val users = graph.component.userSettingsRepository.get() as UserSettingsRepository
        assertEquals(false, EventSettingsSaveContinuation(users, mapOf("general_updates" to false)).run().generalUpdates)
        // Saving only newsletter keeps the earlier generalUpdates false, so each save changes just
        // its own keys.
        val settings = EventSettingsSaveContinuation(users, mapOf("newsletter" to true)).run()
        assertEquals(false, settings.generalUpdates)
        assertEquals(true, settings.newsletter)

        PreferenceHolder.eventId = 101
        // Contact info is read for event 101, set just above.
        assertEquals("Amsterdam", repository.ContactInfoSave().address!!.city)
    }

    @Test
    fun newsletterSignUpWhileOfflineGivesAnErrorResult() = runBlocking {
        // With the server stopped, the call returns a result carrying an error instead of
        // throwing.
        graph.server.stop()

        assertNotNull(repository.setNewsletter(true).error)
    }

    @Test
    fun profileIsReloadedAndItsPictureUploaded() = runBlocking {
        repository.refreshProfile()
        val reloaded = ProfileSaveContinuation(repository).run()
        assertEquals(reloaded, repository.loadProfileOnce())

        // 1234 bytes; the returned avatar URL ends with that size, and the stored profile carries
        // the same URL.
        val withPicture = ProfileImageUploadContinuation(ByteArray(1234), repository).run()
        assertTrue(withPicture.avatarUrl!!.endsWith("size=1234"))
        assertEquals(withPicture.avatarUrl, repository.loadProfileOnce()!!.avatarUrl)
    }
}
