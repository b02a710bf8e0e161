/*
 * Tests the edit-profile view model's form loading and each save action against the graph's
 * profile repository. The constructor stores a profile from refreshProfile before every test.
 * viewModel() waits for awaitInitialLoad, so the form fields are filled before any assertion. Each
 * save is a Job run through saved(), which waits for it to finish, checks that loading ended
 * false, and reads back the stored profile. Success is read from uploadStatus: true after a save
 * that went through, and still null after a refused one.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.repository.StandInGraph
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.model.Gender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.editprofile.EditProfileAnalytics

@RunWith(RobolectricTestRunner::class)
class SettingsEditProfileViewModelTest {
    private val graph = StandInGraph()
    /**
     * All tests read and write through this one repository, which is also handed to the view
     * model.
     */
    private val repository = graph.profileRepository

    init {
        // Runs once per test instance, before any view model exists, so every test starts with a
        // stored profile.
        runBlocking { repository.refreshProfile() }
    }

    @After
    fun tearDown() = graph.close()

    /**
     * The initial load is awaited inside the view model's own scope, so the fields are filled when
     * this returns.
     */
    private fun viewModel() = SettingsEditProfileViewModel(
        repository,
        EditProfileAnalytics(graph.component.analytics.get() as Analytics),
    ).also { vm -> vm.runToEnd { vm.awaitInitialLoad() } }

    /** Runs [block] in the ViewModel's scope and waits for it, letting the main looper run. */
    private fun SettingsEditProfileViewModel.runToEnd(block: suspend () -> Unit) = finish(viewModelScope.launch { block() })

    /**
     * Idles the main looper on each pass so continuations dispatched to it can run, for up to 10
     * s. It fails the test if the job has not completed by then.
     */
    private fun finish(job: Job) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(job.isCompleted)
    }

    /** Starts a save, waits for it, and gives the stored profile. */
    private fun SettingsEditProfileViewModel.saved(save: SettingsEditProfileViewModel.() -> Job): Profile {
        finish(save(this))
        // loading must be false again once the save's job is done.
        assertEquals(false, loading.value)
        // The double-bang fails the test if no profile is stored after the save.
        return runBlocking { repository.loadProfileOnce() }!!
    }

    @Test
    fun theStoredProfileFillsTheForm() {
        runBlocking {
            // Writes server-style keys, including a nested event_settings map carrying the role,
            // into the stored profile before the view model reads it.
            repository.updateEventSettings(
                mapOf(
                    "first_name" to "Anna", "last_name" to "Jansen", "email" to "anna@example.org",
                    "date_of_birth" to "1990-03-05", "gender" to "female", "country" to "NL",
                    "event_settings" to mapOf("role" to "supporter"),
                )
            )
        }
        val viewModel = viewModel()
        // Each assertion pairs a form LiveData, under its name as it stands, with the stored field
        // it is filled from.
        assertEquals("Anna", viewModel.mutableNameStatus.value)
        assertEquals("Jansen", viewModel.mutableEmailStatus.value)
        assertEquals("anna@example.org", viewModel.mutablePhoneStatus.value)
        assertEquals(LocalDate.of(1990, 3, 5), viewModel.birthdayStatus.value)
        assertEquals(Gender.FEMALE, viewModel.genderStatus.value)
        assertEquals("NL", viewModel.countryCode.value)
        assertEquals("supporter", viewModel.exportStatus.value)
    }

    @Test
    fun bothNamesAreSavedTogether() {
        val viewModel = viewModel()
        // Both fields are set before one saveName call, which stores first and last name together.
        viewModel.mutableNameStatus.value = "Piet"
        viewModel.mutableEmailStatus.value = "de Vries"
        val profile = viewModel.saved { saveName() }
        assertEquals("Piet" to "de Vries", profile.firstName to profile.lastName)
        // true marks that the save went through.
        assertEquals(true, viewModel.uploadStatus.value)
    }

    @Test
    fun emailIsSaved() {
        val viewModel = viewModel()
        viewModel.mutablePhoneStatus.value = "piet@example.org"
        assertEquals("piet@example.org", viewModel.saved { saveEmail() }.email)
    }

    @Test
    fun genderIsSavedByItsKey() {
        val viewModel = viewModel()
        viewModel.mutableGenderStatus.value = Gender.OTHER
        assertEquals(Gender.OTHER, viewModel.saved { saveGender() }.gender)
    }

    @Test
    fun birthDateIsSaved() {
        val viewModel = viewModel()
        viewModel.mutableBirthdayStatus.value = LocalDate.of(1985, 12, 1)
        assertEquals(LocalDate.of(1985, 12, 1), viewModel.saved { saveBirthdate() }.dateOfBirth)
    }

    @Test
    fun countryIsSavedByItsCode() {
        val viewModel = viewModel()
        // A lower-case code is stored as "BE", so the value is upper-cased somewhere between the
        // form and the stored profile.
        viewModel.mutableCountryCode.value = "be"
        assertEquals("BE", viewModel.saved { saveCountry() }.country)
    }

    @Test
    fun avatarIsUploadedFromThePickedImage() {
        // The file must be a real decodable image, so an 8x8 bitmap is written as PNG into the
        // cache dir before its file Uri is handed over.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val viewModel = viewModel()
        val profile = viewModel.saved { saveAvatar(Uri.fromFile(file)) }
        // The stored avatar URL is expected to contain the image path with this profile's id.
        assertTrue(profile.avatarUrl!!.contains("profile/image/${profile.id}"))
    }

    @Test
    fun eventRoleIsSavedInTheEventSettings() {
        val viewModel = viewModel()
        viewModel.mutableExportStatus.value = "volunteer"
        assertEquals("volunteer", viewModel.saved { saveRole() }.eventSettings!!.role)
        assertEquals(true, viewModel.uploadStatus.value)
    }

    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        val viewModel = viewModel()
        // The test puts the current password into mutableSaveStatus and the new one into
        // mutableLogoutStatus. An empty current password is accepted for this first change.
        viewModel.mutableSaveStatus.value = ""
        viewModel.mutableLogoutStatus.value = "first secret"
        viewModel.saved { savePassword() }
        assertEquals(true, viewModel.uploadStatus.value)

        // A wrong current password is refused: nothing is marked saved.
        val refused = viewModel()
        refused.mutableSaveStatus.value = "guess"
        refused.mutableLogoutStatus.value = "second secret"
        refused.saved { savePassword() }
        // null, not false: a refused change leaves uploadStatus untouched.
        assertNull(refused.uploadStatus.value)

        // With the password set by the first change as the current one, the same view model's save
        // now goes through.
        refused.mutableSaveStatus.value = "first secret"
        refused.saved { savePassword() }
        assertEquals(true, refused.uploadStatus.value)
    }
}
